/*
 * Hosts a two-page ViewPager for a business-card template. Page 0 is an editable fragment, and
 * page 1 shows a barcode schema built from page 0's fields. The template and an optional Barcode
 * arrive as Gson JSON, either in saved state or in intent extras, and are shared by every method
 * through _templateItem and barcode. Saving writes the template JSON into the barcode's text and
 * stores it through the DAO. It then opens the result screen with both fragments' bitmaps. Page 0
 * reports its undo and redo state back through onRevokeEnable and onRecoveryEnable.
 */
package com.evdanor.scanner.ui.businesscard.edit

import ad.callback.AdListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup.MarginLayoutParams
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityBusinessCardEditBinding
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.model.BarcodeFormat
import com.evdanor.scanner.model.schema.BarcodeSchema
import com.evdanor.scanner.model.schema.Email
import com.evdanor.scanner.model.schema.Other
import com.evdanor.scanner.model.schema.Url
import com.evdanor.scanner.model.schema.VCard
import com.evdanor.scanner.model.schema.Wifi
import com.evdanor.scanner.network.entity.resp.ContentType
import com.evdanor.scanner.network.entity.resp.TemplateItem
import com.evdanor.scanner.network.entity.resp.TemplateLayout
import com.evdanor.scanner.network.entity.resp.TemplateType
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.repository.FunctionUseRepository
import com.evdanor.scanner.ui.businesscard.BusinessCardListActivity
import com.evdanor.scanner.ui.businesscard.BusinessCardResultActivity
import com.evdanor.scanner.utils.DisplayUtil
import com.evdanor.scanner.utils.EdgeToEdge
import com.evdanor.scanner.utils.dp2px
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewclick.onClick

class BusinessCardEditActivity : BaseActivity() {
    lateinit var binding: ActivityBusinessCardEditBinding
    private var _templateItem: TemplateItem? = null
    /**
     * Throws if read while _templateItem is null. onCreate finishes and returns before any user of
     * it runs when no template could be parsed.
     */
    val template get() = _templateItem!!
    /**
     * Null when a new card is being created. The first save replaces it with the stored row.
     */
    var barcode: Barcode? = null

    /**
     * Both fragments are built eagerly and handed out by the pager adapter by index. Index 0
     * supplies the edited fields and the front bitmap, and index 1 receives the schema and
     * supplies the back bitmap.
     */
    val fragment = arrayListOf(
        BusinessCardEditFragment.newInstance(true),
        BusinessCardEditFragment.newInstance(false)
    )

    /**
     * Stays 0.0 until initViewPager computes it from the screen size and the template's aspect
     * ratio.
     */
    private var pagerWidth = 0.0
    val pageWidth get() = pagerWidth

    /**
     * Turns the fields of fragment 0 into a schema chosen by template type. Each schema field
     * takes the content of the first view with the matching ContentType, or null if there is none.
     */
    fun checkShowBarcode() {
        val info = fragment.first().views.let {
            val schema = if (_templateItem!!.type == TemplateType.Contact.value) {
                VCard(
                    fullName = it.firstOrNull { v -> v.type == ContentType.NAME }?.content,
                    email = it.firstOrNull { v -> v.type == ContentType.EMAIL }?.content,
                    phone = it.firstOrNull { v -> v.type == ContentType.PHONE }?.content,
                    url = it.firstOrNull { v -> v.type == ContentType.COMPANY_WEBSITE }?.content,
                    addressLabel = it.firstOrNull { v -> v.type == ContentType.ADDRESS }?.content,
                )
            } else if (_templateItem!!.type == TemplateType.Email.value) {
                Email(
                    address = it.firstOrNull { v -> v.type == ContentType.EMAIL }?.content,
                    subject = it.firstOrNull { v -> v.type == ContentType.NAME }?.content,
                )
            } else if (_templateItem!!.type == TemplateType.Wifi.value) {
                // For Wi-Fi, the password is the first view that is not NAME, whatever its type.
                Wifi(
                    ssid = it.firstOrNull { v -> v.type == ContentType.NAME }?.content,
                    password = it.firstOrNull { v -> v.type != ContentType.NAME }?.content,
                    compression = true
                )
            } else {
                // If no non-NAME view exists, the content becomes "", so Url or Other never
                // receives null.
                val content =
                    it.firstOrNull { v -> v.type != ContentType.NAME }?.content ?: ""
                if (_templateItem!!.type == TemplateType.WebUrl.value) {
                    Url(content)
                } else Other(content)
            }
            schema
        }
        // The back fragment's onSelect runs on the IO dispatcher.
        lifecycleScope.launch(Dispatchers.IO) {
            fragment[1].onSelect(info)
        }
    }

    private fun initData(savedInstanceState: Bundle?) {
        // Saved state wins over the intent, so a recreated activity gets back the template and
        // barcode written in onSaveInstanceState.
        val bundle = savedInstanceState ?: intent?.extras
        val barcodeStr = bundle?.getString(KEY_BARCODE)
        barcode = if (!TextUtils.isEmpty(barcodeStr)) {
            GsonUtils.getGson()
                .fromJson(barcodeStr, object : TypeToken<Barcode>() {}.type)
        } else null

        // Falls back to the barcode's text because saving stores the template JSON as that text,
        // so reopening a saved card needs only the barcode.
        var templateStr = bundle?.getString(KEY_TEMPLETE)
        if (TextUtils.isEmpty(templateStr)) {
            templateStr = barcode?.text
        }

        if (!TextUtils.isEmpty(templateStr)) {
            _templateItem =
                GsonUtils.getGson()
                    .fromJson(templateStr, object : TypeToken<TemplateItem>() {}.type)
        }
        // onCreate repeats this null check and returns, so no later setup runs without a template.
        if (_templateItem == null) {
            finish()
        }
    }

    private fun initViewPager(binding: ActivityBusinessCardEditBinding) {

        // Horizontal cards fill the screen width, vertical ones take 60% of the screen height
        if (_templateItem!!.layout == TemplateLayout.Hor.value || _templateItem!!.layout == 0) {
            val margin = dp2px(16)
            pagerWidth = DisplayUtil.getScreenWidth() - margin * 2.0

            // Aspect ratio of width over height. For example, with a 1080px screen and a 48px
            // margin, pagerWidth is 984. A 900x500 template gives a ratio of 1.8 and a height of
            // 546.
            val radio = _templateItem!!.width.toFloat() / _templateItem!!.height

            val viewPagerHeight = pagerWidth.toFloat() / radio

            val layoutParams = binding.flViewpager.layoutParams as MarginLayoutParams
            layoutParams.height = viewPagerHeight.toInt()
            binding.flViewpager.layoutParams = layoutParams

            val viewPagerLayoutParams = binding.viewPager.layoutParams as MarginLayoutParams
            viewPagerLayoutParams.marginStart = margin
            viewPagerLayoutParams.marginEnd = margin
            viewPagerLayoutParams.height = viewPagerHeight.toInt()
            binding.viewPager.layoutParams = viewPagerLayoutParams

        } else {
            // For example, a 2000px-high screen gives a 1200px pager. A 500x900 template, with
            // ratio 0.556, then gets a width of about 667.
            val viewPagerHeight = DisplayUtil.getScreenHeight() * 0.6

            val radio = _templateItem!!.width.toFloat() / _templateItem!!.height

            pagerWidth = viewPagerHeight * radio

            val layoutParams = binding.flViewpager.layoutParams as MarginLayoutParams
            layoutParams.height = viewPagerHeight.toInt()
            binding.flViewpager.layoutParams = layoutParams

            val viewPagerLayoutParams = binding.viewPager.layoutParams as MarginLayoutParams

            // Equal start and end margins centre the narrower pager. On a 1080px-wide screen that
            // is (1080 - 667) / 2, or 206px each.
            val margin = ((DisplayUtil.getScreenWidth() - pagerWidth) / 2).toInt()
            viewPagerLayoutParams.marginStart = margin

            viewPagerLayoutParams.marginEnd = margin
            viewPagerLayoutParams.width = pagerWidth.toInt()
            binding.viewPager.layoutParams = viewPagerLayoutParams
        }

        binding.viewPager.adapter =
            object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getCount(): Int {
                    return fragment.size
                }

                override fun getItem(position: Int): Fragment = fragment[position]
            }

        // Keeps both pages loaded, so both fragments can produce bitmaps at save time.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.pageMargin = dp2px(8)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Each page change rebuilds the schema for the back page. Undo and redo act only on
            // fragment 0, so they are shown only on page 0.
            override fun onPageSelected(position: Int) {
                binding.bottomBar.setSelectedDot(position)
                checkShowBarcode()

                binding.ivRecovery.isVisible = position == 0
                binding.ivRevoke.isVisible = position == 0
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    private fun setListener(binding: ActivityBusinessCardEditBinding) {
        // Back press logs an event and shows an interstitial ad. The activity finishes on either
        // close or failure of the ad, and ivClose routes through this same callback.
        val callback = onBackPressedDispatcher.addCallback {
            EventReport.track("Business_Edit_Close_Click", "ID" to _templateItem?.id.toString())
            AdControl.showInter(this@BusinessCardEditActivity, "BusinessCard_Edit_Back",
                object : AdListenerAdapter() {
                    override fun onClose() {
                        super.onClose()
                        finish()
                    }

                    override fun onFail() {
                        super.onFail()
                        finish()
                    }
                })
        }

        binding.ivClose.onClick { callback.handleOnBackPressed() }
        binding.tvEdit.onClick {
            EventReport.track("Business_Edit_Edit_Click", "ID" to _templateItem?.id.toString())
            // Switches to the editable page before asking it to enter edit mode.
            binding.viewPager.setCurrentItem(0)
            fragment[0].gotoEdit()
        }
        // Save stays disabled for 2 seconds, unless initComplete re-enables it sooner.
        binding.tvSave.isEnabled = false
        lifecycleScope.launch {
            delay(2000)
            binding.tvSave.isEnabled = true
        }
        binding.tvSave.onClick {
            EventReport.track("Business_Edit_Save_Click", "ID" to _templateItem?.id.toString())

            lifecycleScope.launch(Dispatchers.IO) {

                val templateStr = GsonUtils.toJson(template)
                // Source is read back from its ordinal, as put by start. A missing extra gives
                // index 0.
                val type =
                    BusinessCardListActivity.Source.values()[intent.getIntExtra(
                        BusinessCardListActivity.KEY_SOURCE,
                        0
                    )]

                if (barcode == null) {
                    // Only Source.MyCard maps to BUSINESSCARD_MY, and every other source maps to
                    // BUSINESSCARD.
                    val schema = when (type) {
                        BusinessCardListActivity.Source.MyCard -> BarcodeSchema.BUSINESSCARD_MY
                        else -> BarcodeSchema.BUSINESSCARD
                    }
                    barcode = Barcode(
                        format = BarcodeFormat.QR_CODE,
                        schema = schema,
                        date = System.currentTimeMillis(),
                        isFavorite = false,
                        isGenerated = true,
                        text = templateStr,
                        formattedText = templateStr,
                    )
                } else {
                    // An existing barcode keeps its record and only its text is replaced with the
                    // current template JSON.
                    barcode?.text = templateStr
                }

                // The reload after save turns barcode into the stored row for the returned id,
                // which is the one passed to the result screen and kept in saved state.
                val id = DataDatabase.getInstance().barcodeDao().save(barcode!!)
                barcode = DataDatabase.getInstance().barcodeDao().find(id).firstOrNull()

                // Bitmaps are read on the IO thread, after the database write.
                val frontImage = fragment[0].bitmap
                val backImage = fragment[1].bitmap

                withContext(Dispatchers.Main) {
                    // The result screen opens and this activity finishes only when both bitmaps
                    // exist. Otherwise the screen stays open, although the record is already
                    // saved.
                    if (frontImage != null && backImage != null) {
                        BusinessCardResultActivity.launch(
                            this@BusinessCardEditActivity,
                            barcode!!,
                            frontImage,
                            backImage
                        )
                        finish()
                    }
                }
            }
        }
        binding.ivRecovery.onClick {
            fragment[0].clickRecovery()
        }
        binding.ivRevoke.onClick {
            fragment[0].clickRevoke()
        }
    }

    override fun observe() {
    }

    /**
     * Enables saving without waiting for the 2-second delay set in setListener.
     */
    fun initComplete() {
        binding.tvSave.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBusinessCardEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData(savedInstanceState)
        if (_templateItem == null) {
            finish()
            return
        }

        // Set to true for this activity's lifetime and reset to false in onDestroy.
        ScanApp.setFilterToForegroundSplash(true)

        FunctionUseRepository.recordUse("entranceCreateCard")
        EventReport.track("Business_Edit_Show", "ID" to _templateItem?.id.toString())

        // Undo and redo start disabled and are enabled only through onRevokeEnable and
        // onRecoveryEnable.
        binding.ivRevoke.isEnabled = false
        binding.ivRecovery.isEnabled = false
        initViewPager(binding)
        setListener(binding)
        EdgeToEdge.navigationByHeight(binding.navigationBar)
        AdControl.showBanner(binding.viewBanner, "BusinessCard_Edit")

        statusBarsByHeight(binding.statusBar, 16)
    }


    override fun onDestroy() {
        super.onDestroy()
        ScanApp.setFilterToForegroundSplash(false)
    }

    /**
     * Writes the same keys that initData reads first, so edits to the template and a barcode
     * created by saving survive recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        _templateItem?.let { outState.putString(KEY_TEMPLETE, GsonUtils.toJson(it)) }
        barcode?.let { outState.putString(KEY_BARCODE, GsonUtils.toJson(it)) }
    }

    /**
     * canRedo drives the recovery button, and onRevokeEnable below maps canUndo to the revoke
     * button.
     */
    fun onRecoveryEnable(canRedo: Boolean) {
        binding.ivRecovery.isEnabled = canRedo
    }

    fun onRevokeEnable(canUndo: Boolean) {
        binding.ivRevoke.isEnabled = canUndo
    }

    companion object {
        private const val KEY_TEMPLETE = "key_template"
        private const val KEY_BARCODE = "key_barcode"

        /**
         * Adds the template and barcode only when they are non-null. The source is stored as an
         * ordinal, which the save handler turns back into an enum by index.
         */
        fun start(
            context: Context,
            templateItem: TemplateItem?,
            barcode: Barcode?,
            source: BusinessCardListActivity.Source
        ) {
            context.startActivity(
                Intent(context, BusinessCardEditActivity::class.java)
                    .also {
                        if (barcode != null) {
                            it.putExtra(KEY_BARCODE, GsonUtils.toJson(barcode))
                        }
                        if (templateItem != null) {
                            it.putExtra(KEY_TEMPLETE, GsonUtils.toJson(templateItem))
                        }

                        it.putExtra(BusinessCardListActivity.KEY_SOURCE, source.ordinal)
                    }
            )
        }
    }
}
