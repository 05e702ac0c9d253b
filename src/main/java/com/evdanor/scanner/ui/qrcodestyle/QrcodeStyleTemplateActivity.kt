/*
 * Lets the user pick a visual style template for a barcode passed in through the launching intent,
 * and saves that choice on the barcode. The intent extras are read first, then the template list
 * is loaded from QrcodeStyleTemplateRepository, which either fills a two-column grid or triggers
 * the failure path. Confirming, or going back from a barcode with no template, writes the selected
 * template id to the shared mBarcode on the IO dispatcher. Back on the main thread it either opens
 * CreateResultActivity or, when launched with fromResult, returns the id to the caller.
 */
package com.evdanor.scanner.ui.qrcodestyle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import viewclick.ViewClickBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityQrcodeStyleTemplateBinding
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.model.schema.getCreateItemType
import com.evdanor.scanner.network.entity.resp.QrcodeStyleTemplate
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.create.CreateGroupType
import com.evdanor.scanner.ui.result.CreateResultActivity

class QrcodeStyleTemplateActivity : BaseActivity() {

    private lateinit var binding: ActivityQrcodeStyleTemplateBinding
    private var mAdapter: QrcodeStyleTemplateAdapter? = null
    /**
     * Holds the barcode read from the intent and updated in place with the chosen template id
     * before it is persisted.
     */
    var mBarcode: Barcode? = null

    /**
     * Template shown as selected when the grid is first built; it must be set before initAdapter
     * runs.
     */
    private var mInitTemplate: QrcodeStyleTemplate? = null
    var mIsHistory = false

    /**
     * Chooses the exit path: true returns a result to the caller, false opens
     * CreateResultActivity.
     */
    var mFromCreateResult = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before inflation and the report call, because report reads mBarcode and the flag
        // decides whether to report at all.
        obtainParams()
        binding = ActivityQrcodeStyleTemplateBinding.inflate(layoutInflater)
        if (!mFromCreateResult) {
            report("cj_xzys_zs")
        }
        setContentView(binding.root)
        // Without a barcode nothing can be styled, so the screen closes right after the content
        // view is set.
        if (mBarcode == null) {
            finish()
            return
        } else {
            initData()
            initView()
        }
    }

    override fun observe() {

    }

    private fun checkSelectData(data: List<QrcodeStyleTemplate>) {
        // If the barcode's stored styleTemplateId is known to the repository, that template is
        // used; otherwise the first loaded template is used, so data must not be empty in that
        // case.
        mInitTemplate = if (QrcodeStyleTemplateRepository.getTemplateById(mBarcode!!.styleTemplateId) != null) {
            QrcodeStyleTemplateRepository.getTemplateById(mBarcode!!.styleTemplateId)
        } else {
            data[0]
        }
    }

    private fun initAdapter(data: List<QrcodeStyleTemplate>) {
        binding.run {
            mAdapter = QrcodeStyleTemplateAdapter()
            // The double-bang on mInitTemplate relies on checkSelectData having run just before,
            // as initData's success callback does.
            mAdapter!!.setData(data, mBarcode!!, mInitTemplate!!)
            rvList.layoutManager = GridLayoutManager(this@QrcodeStyleTemplateActivity, 2)
            rvList.adapter = mAdapter
            mAdapter?.notifyDataSetChanged()
            // A value of -1 means no item is selected, so no scroll happens; any other index
            // scrolls the grid so the preselected template is visible.
            val position = mAdapter?.jumpSelectItemIndex() ?: -1
            if (position != -1) {
                rvList.scrollToPosition(position)
            }
        }
    }

    private fun initData() {
        QrcodeStyleTemplateRepository.obtainStyleTemplateData(
            this,
            { data ->
                runOnUiThread {
                    checkSelectData(data)
                    showContentView()
                    initAdapter(data)
                }
            },
            {
                runOnUiThread {
                    showFailView()
                }
            }
        )
    }

    private fun onConfirmClick(v: View) {
        // Does nothing until the adapter reports a selected template.
        if (mAdapter?.getSelectItem() != null) {
            mBarcode?.run {
                styleTemplateId = mAdapter!!.getSelectItem()!!.id
            }
            report("cj_xzys_qrys_dj", "ID" to mBarcode!!.styleTemplateId.toString())
            // The barcode is saved off the main thread, and navigation waits until the save has
            // finished.
            lifecycleScope.launch(Dispatchers.IO) {
                QrcodeStyleTemplateRepository.updateBarcode(mBarcode!!)
                withContext(Dispatchers.Main) {
                    if (!mFromCreateResult) {
                        CreateResultActivity.startCreateResult(this@QrcodeStyleTemplateActivity, mBarcode!!, mIsHistory)
                    } else {
                        val intent = Intent()
                        // The caller reads the chosen id from the styleTemplateId extra together
                        // with RESULT_OK.
                        intent.putExtra("styleTemplateId", mBarcode!!.styleTemplateId)
                        setResult(RESULT_OK, intent)
                    }
                    finish()
                }
            }
        }
    }

    private fun showContentView() {
        binding.run {
            rvList.visibility = View.VISIBLE
            llBottomConfirm.visibility = View.VISIBLE
            llFailContainer.visibility = View.GONE
        }
    }

    private fun showFailView() {
        binding.run {
            if(mFromCreateResult) {
                rvList.visibility = View.GONE
                llFailContainer.visibility = View.VISIBLE
                llBottomConfirm.visibility = View.GONE
            } else {
                // Outside the result flow a load failure skips template choice: it opens the
                // result screen unless an instance is already tracked by CtxActivityManger,
                // passing false for the history flag, then closes.
                if(!CtxActivityManger.hasAct(CreateResultActivity::class.java.name)) {
                    CreateResultActivity.startCreateResult(this@QrcodeStyleTemplateActivity, mBarcode!!, false)
                }
                finish()
            }
        }
    }

    private fun initView() {
        binding.run {
            statusBarsByHeight(statusBar)
            navigationBarsByHeight(navigationBar)
            // On back, a barcode without a template keeps the currently selected one
            val callback = onBackPressedDispatcher.addCallback {
                // If the barcode already has a template, or nothing is selected, back closes the
                // screen without saving. In the result flow the save path calls no setResult, so
                // the caller receives the default cancelled result.
                if (mBarcode?.styleTemplateId == null && mAdapter?.getSelectItem() != null) {
                    mBarcode?.run {
                        styleTemplateId = mAdapter!!.getSelectItem()!!.id
                    }
                    lifecycleScope.launch(Dispatchers.IO) {
                        QrcodeStyleTemplateRepository.updateBarcode(mBarcode!!)
                        withContext(Dispatchers.Main) {
                            if (!mFromCreateResult) {
                                CreateResultActivity.startCreateResult(
                                    this@QrcodeStyleTemplateActivity,
                                    mBarcode!!,
                                    mIsHistory
                                )
                            }
                            finish()
                        }
                    }
                } else {
                    finish()
                }
            }
            // The back icon goes through the same callback, so it saves exactly as the system back
            // action does.
            ViewClickBinder.bindClick(ivBack) {
                callback.handleOnBackPressed()
            }
            tvConfirm.setOnClickListener {
                onConfirmClick(it)
            }
        }
    }

    private fun obtainParams() {
        mIsHistory = intent.getBooleanExtra("key_is_history", false)
        mBarcode = intent?.getSerializableExtra("key_code") as? Barcode
        mFromCreateResult = intent.getBooleanExtra("fromResult", false)
    }

    private fun report(eventId:String, pair: Pair<String, String>? = null) {
        // Nothing is tracked without a barcode. Classify and Function come from the barcode
        // schema's create item type and fall back to empty strings, and the optional pair is sent
        // as a third parameter.
        val barcode = mBarcode ?: return
        val type = barcode.schema.getCreateItemType()
        if (pair != null) {
            EventReport.track(
                eventId,
                Pair("Classify", CreateGroupType.getCategory(type)?.eventStr ?: ""),
                Pair("Function", type?.eventStr ?: ""),
                pair
            )
        } else {
            EventReport.track(
                eventId,
                Pair("Classify", CreateGroupType.getCategory(type)?.eventStr ?: ""),
                Pair("Function", type?.eventStr ?: ""),
            )
        }
    }

    companion object {
        /**
         * Uses the same extra keys that obtainParams reads, so the two must stay in sync.
         */
        fun start(
            context: Context,
            barcode: Barcode,
            isHistory:Boolean = false,
            fromResult:Boolean = false
        ) {
            val intent = Intent(context, QrcodeStyleTemplateActivity::class.java)
            intent.putExtra("key_code", barcode)
            intent.putExtra("key_is_history", isHistory)
            intent.putExtra("fromResult", fromResult)
            context.startActivity(intent)
        }

        /**
         * Same extras as start, but launched through the given launcher so the caller can receive
         * the RESULT_OK intent.
         */
        fun launchForResult(
            context: Context,
            launchForResult: ActivityResultLauncher<Intent>,
            barcode: Barcode,
            isHistory: Boolean = false,
            fromResult: Boolean = false
        ) {
            val intent = Intent(context, QrcodeStyleTemplateActivity::class.java)
            intent.putExtra("key_code", barcode)
            intent.putExtra("key_is_history", isHistory)
            intent.putExtra("fromResult", fromResult)
            launchForResult.launch(intent)
        }
    }

}
