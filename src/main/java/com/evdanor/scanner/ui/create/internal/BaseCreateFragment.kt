/*
 * Base for the barcode-creation screens. Each subclass supplies the content through onSchema.
 * create() shows an interstitial, then builds a Barcode from that schema, saves it on the IO
 * dispatcher, reads it back by id and opens the result screen. The create-button state is kept in
 * createBtnEnable and posted on the flow bus whenever it changes, and again on every resume. The
 * item type is read lazily from the arguments bundle that newInstance fills in.
 */
package com.evdanor.scanner.ui.create.internal

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import ad.callback.AdListenerAdapter
import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.FlowBusStoreOwner
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseFragment
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.model.save
import com.evdanor.scanner.model.schema.Schema
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.bus.CreateEnableEvent
import com.evdanor.scanner.ui.create.CreateGroupType
import com.evdanor.scanner.ui.create.CreateItemType
import com.evdanor.scanner.ui.result.CreateResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseCreateFragment : BaseFragment() {

    /**
     * Starts false, so the host sees a disabled button until a subclass reports usable input.
     */
    private var createBtnEnable = false
        private set

    /**
     * Resolved on first access from the arguments; it stays null when no valid type name was
     * stored.
     */
    val type: CreateItemType? by lazy { getTypeFromArguments(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventReport.track(
            "cjym_bjym_zs",
            "Classify" to (CreateGroupType.getCategory(type)?.eventStr ?: ""),
            "Function" to (type?.eventStr ?: "")
        )
    }

    override fun onResume() {
        super.onResume()
        // Re-broadcast the current button state to the host
        (FlowBusStoreOwner.getEventBus() as EventBusCore).postEvent(
            CreateEnableEvent(createBtnEnable),
            CreateEnableEvent::class.java.name
        )
    }

    fun changeCreateBtnEnable(enable: Boolean) {
        // Posts only when the value actually changes, so calling with true twice sends one event;
        // the field is still written every time.
        if (createBtnEnable != enable) {
            (FlowBusStoreOwner.getEventBus() as EventBusCore).postEvent(
                CreateEnableEvent(enable),
                CreateEnableEvent::class.java.name
            )
        }
        createBtnEnable = enable
    }

    abstract fun onSchema(): Schema?

    fun create() {
        // onClose and onFail both lead to the same createBarcode call, so a failed ad does not
        // block creation. onSchema is read inside the callback, so it captures the input as it is
        // when the ad finishes.
        AdControl.checkShowInter(requireActivity() as AppCompatActivity, "Is_007", object :
            AdListenerAdapter() {
            override fun onClose() {
                super.onClose()
                createBarcode(type, onSchema(), true);
            }

            override fun onFail() {
                super.onFail()
                createBarcode(type, onSchema(), true);
            }
        })
    }

    private fun createBarcode(type: CreateItemType?, schema: Schema?, finish: Boolean) {
        // If either the schema or the type is null, nothing is saved and no screen opens.
        if (schema != null && type != null) {
            val barcode = Barcode(
                text = schema.toBarcodeText(),
                formattedText = schema.toFormattedText(),
                format = type.format,
                schema = schema.schema,
                date = System.currentTimeMillis(),
                isGenerated = true
            )
            EventReport.track(
                "cjym_djcj",
                "Classify" to (CreateGroupType.getCategory(type)?.eventStr ?: ""),
                "Function" to type.eventStr
            )

            val barcodeDao = DataDatabase.getInstance().barcodeDao()

            // The save, the read-back and the navigation run in lifecycleScope, so they are
            // cancelled if the fragment's lifecycle is destroyed first.
            lifecycleScope.launch(Dispatchers.IO) {
                // The id returned by save is used straight away to reload the stored row, and that
                // row is what the result screen receives.
                val barcodeId = barcodeDao.save(barcode, false)
                val barcodeQuery = barcodeDao.find(barcodeId)
                withContext(Dispatchers.Main) {
                    // requireContext and requireActivity throw once the fragment is detached, and
                    // first() throws on an empty query result. The catch drops these cases, so the
                    // result screen just does not open.
                    try {
                        CreateResultActivity.start(requireContext(), barcodeQuery.first(), false)
                        if (finish) {
                            requireActivity().finish()
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    companion object {

        private const val KEY_TYPE = "KEY_TYPE"

        /**
         * Returns null when there are no arguments or no KEY_TYPE entry, or when valueOf rejects
         * the stored name.
         */
        private fun getTypeFromArguments(fragment: BaseCreateFragment): CreateItemType? {
            return try {
                fragment.arguments?.getString(KEY_TYPE)?.let {
                    CreateItemType.valueOf(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Creates the fragment class named by the type through its no-arg constructor and stores
         * type.name under KEY_TYPE for the type property to read back. A null type or any
         * reflection failure gives null.
         */
        fun newInstance(type: CreateItemType?): BaseCreateFragment? =
            try {
                type?.targetFragmentClazz?.getConstructor()?.newInstance()?.apply {
                    arguments = Bundle().apply {
                        putString(KEY_TYPE, type.name)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

    }

}
