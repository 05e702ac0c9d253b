/*
 * Shows the result screen for a newly created or history code and lets the user save, share,
 * restyle, favourite, recreate or delete it. The companion entry points choose the screen: plain
 * barcodes and history entries open this activity, and other new codes open the style template
 * screen first. onCreate inflates the binding, switches between the barcode and QR layouts,
 * renders the inherited barcode and originalBarcode, wires the click handlers, builds the action
 * row and requests a native ad. The template screen returns a style id through startForResult,
 * which updates originalBarcode and redraws the content. Back presses go through an interstitial
 * ad check before finishing.
 */
package com.evdanor.scanner.ui.result

import ad.callback.AdListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.lifecycleScope
import viewclick.onClick as clickWithTrigger
import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.FlowBusStoreOwner
import com.evdanor.scanner.R
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.databinding.ActivityCreateResultBinding
import com.evdanor.scanner.databinding.ItemResultActionBinding
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.extension.resToDrawable
import com.evdanor.scanner.extension.resToDrawableTintColor
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.model.schema.BarcodeSchema
import com.evdanor.scanner.model.schema.getCreateItemType
import com.evdanor.scanner.notify.RetentionPush
import com.evdanor.scanner.repository.CodeResultAction
import com.evdanor.scanner.scan.BarcodeImageProduct
import com.evdanor.scanner.ui.bus.StaringShow
import com.evdanor.scanner.ui.create.CreateBarcodeActivity
import com.evdanor.scanner.ui.create.CreateMYQRActivity
import com.evdanor.scanner.ui.qrcodestyle.QrcodeStyleTemplateActivity
import com.evdanor.scanner.ui.qrcodestyle.QrcodeStyleTemplateRepository
import com.evdanor.scanner.utils.BitmapUtils
import com.evdanor.scanner.utils.DimensUtil
import com.evdanor.scanner.utils.dipToPixels as dpToPx
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.core.NativeType
import poly.ad.model.Platform

class CreateResultActivity : BaseResultActivity() {

    /**
     * Assigned first thing in onCreate; every other method reads it, so none of them may run
     * before onCreate.
     */
    private lateinit var binding: ActivityCreateResultBinding
    /**
     * Registered in onCreate, which the Activity Result API requires before the activity is
     * started, and unregistered in onDestroy.
     */
    private lateinit var startForResult: ActivityResultLauncher<Intent>
    /**
     * Gives a 24-hour "year.month.day hour:minute" stamp with English locale digits; it is only
     * used from showContent on the main thread, because SimpleDateFormat is not thread-safe.
     */
    private val dateFormatter = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.ENGLISH)

    companion object {
        // Plain barcodes, and any code reopened from history, skip the template chooser and open
        // the result screen directly.
        fun start(
            context: Context,
            barcode: Barcode,
            isHistory: Boolean = false,
        ) {
            if (barcode.schema == BarcodeSchema.BARCODE || isHistory) {
                startCreateResult(context, barcode, isHistory)
            } else {
                QrcodeStyleTemplateActivity.start(context, barcode, isHistory)
            }
        }

        // Finishes any open CreateResultActivity through CtxActivityManger before starting a new
        // one, then passes the barcode and history flag under "key_code" and "key_is_history".
        fun startCreateResult(
            context: Context,
            barcode: Barcode,
            isHistory: Boolean = false,
        ) {
            CtxActivityManger.finishActivity(CreateResultActivity::class.java)
            val intent = Intent(context, CreateResultActivity::class.java)
            intent.putExtra("key_code", barcode)
            intent.putExtra("key_is_history", isHistory)
            context.startActivity(intent)
        }
    }

    override fun observe() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Collect and delete are offered as on-screen buttons, so the toolbar copies are hidden.
        binding.toolbar.menu.findItem(R.id.item_collect).isVisible = false
        binding.toolbar.menu.findItem(R.id.item_delete).isVisible = false
        binding.toolbar.title = getString(R.string.activity_create_result_title)
        statusBarsByHeight(binding.statusBar)
        navigationBarsByHeight(binding.navigationBar)
        report("cjym_jgym_zs")

        RetentionPush.reset()
        // StaringShow is posted only for a freshly created code, not one reopened from history;
        // the event key is the class name.
        if (intent.getBooleanExtra("key_is_history", false).not()) {
            FlowBusStoreOwner.getViewModel<EventBusCore>()
                .postEvent(StaringShow(), StaringShow::class.java.name)
        }

        startForResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing result intent yields null rather than -1. Example: the current id is 1
                // and 3 comes back, so the id is stored and the view redrawn; -1 or 1 changes
                // nothing.
                val styleTemplateId = result.data?.getIntExtra("styleTemplateId", -1)
                if (styleTemplateId != -1 && styleTemplateId != originalBarcode!!.styleTemplateId) {
                    originalBarcode!!.styleTemplateId = styleTemplateId
                    showContent(binding)
                }
            }
        }
        // Visibility must be set before showContent so only the layout that matches the schema is
        // filled; the click handlers and action row come after.
        checkShowCodeTypeView()
        showContent(binding)
        initClick()
        // The back arrow is tinted with colour i1 and goes through the ad-gated onBackPressed
        // below.
        binding.toolbar.navigationIcon = R.drawable.svg_icon_line_arrow_left_small
            .resToDrawableTintColor(R.color.i1.resToColor())
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        initActionView(binding)
        checkNightMode()
        showNativeAd()
    }

    /**
     * Applies colour t1 as a filter on the style, delete and recreate icons.
     */
    private fun checkNightMode() {
        val color = R.color.t1.resToColor()
        binding.ivCodeStyle.setColorFilter(color)
        binding.ivDelete.setColorFilter(color)
        binding.ivResetCamera.setColorFilter(color)
    }

    /**
     * Shows either the barcode content with its bottom bar or the QR content with its bottom bar,
     * never both; it does nothing when barcode is null.
     */
    private fun checkShowCodeTypeView() {
        barcode?.let {
            if (it.schema == BarcodeSchema.BARCODE) {
                binding.scrollBarcodeContent.visibility = View.VISIBLE
                binding.scrollQrcodeContent.visibility = View.GONE
                binding.scrollLlBottomBarcode.visibility = View.VISIBLE
                binding.llBottomQrcode.visibility = View.GONE
            } else {
                binding.scrollQrcodeContent.visibility = View.VISIBLE
                binding.scrollBarcodeContent.visibility = View.GONE
                binding.scrollLlBottomBarcode.visibility = View.GONE
                binding.llBottomQrcode.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds one item per action that CodeResultAction lists for the schema. The build waits for
     * pre-draw, because the item width needs the measured width of the bottom bar.
     */
    private fun initActionView(binding: ActivityCreateResultBinding) {
        barcode?.let {
            val actions = CodeResultAction.getCreateActionList(it.schema)
            // Split the available width evenly between four action items
            binding.scrollLlBottomBarcode.doOnPreDraw { bottomView ->
                binding.llAction.removeAllViews()
                // Example: a 1080 px bar with 24 px start and end padding gives (1080-24-24)/4 =
                // 258 px per item.
                val itemWidth =
                    (bottomView.width - binding.llAction.paddingStart - binding.llAction.paddingEnd) / 4
                actions.forEach { action ->
                    val actionBinding = ItemResultActionBinding.inflate(LayoutInflater.from(this))
                    actionBinding.tvName.text = action.name
                    // A favourited code's Collect action uses highIconId untinted. Every other
                    // icon is tinted with iconTint, which Color.parseColor reads and which throws
                    // on a malformed colour string. mutate() keeps the tint from leaking to other
                    // users of the same drawable.
                    action.iconId?.let { iconId ->
                        if (action.type == CodeResultAction.ActionType.Collect &&
                            originalBarcode!!.isFavorite
                            && action.highIconId != null
                        ) {
                            ContextCompat.getDrawable(this, action.highIconId)
                                ?.mutate()
                                ?.let { drawable ->
                                    actionBinding.ivIcon.setImageDrawable(drawable)
                                }
                        } else {
                            ContextCompat.getDrawable(this, iconId)
                                ?.mutate()
                                ?.let { drawable ->
                                    action.iconTint?.let { color ->
                                        DrawableCompat.setTint(drawable, Color.parseColor(color))
                                    }
                                    actionBinding.ivIcon.setImageDrawable(drawable)
                                }
                        }
                    }
                    actionBinding.root.setBackgroundResource(R.drawable.ripple_c4_mask_radius8)
                    val layoutParams = LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
                    binding.llAction.addView(actionBinding.root, layoutParams)
                    // Only the Collect item hands its icon view to clickAction, so that icon can
                    // be changed after the tap; other actions pass null.
                    actionBinding.root.clickWithTrigger {
                        val ivCollect = if (action.type == CodeResultAction.ActionType.Collect) {
                            actionBinding.ivIcon
                        } else {
                            null
                        }
                        clickAction(action, ivCollect)
                    }
                }
            }
        }
    }

    /**
     * Every handler is registered only when barcode is non-null, and each captures that value as
     * parsedBarcode.
     */
    private fun initClick() {
        barcode?.let { parsedBarcode ->
            binding.tvSaveIntoAlbum.clickWithTrigger {
                report("cj_cjjgy_bcwtp_dj")
                if (parsedBarcode.schema == BarcodeSchema.BARCODE) {
                    saveBarcodeAsImage()
                } else {
                    // A QR code is saved as a snapshot of its rendered container, so the chosen
                    // style template is kept in the image.
                    saveBarcodeAsImage(BitmapUtils.viewToBitmap(binding.llQrcodeContent))
                }
            }
            binding.tvShare.clickWithTrigger {
                if (parsedBarcode.schema == BarcodeSchema.BARCODE) {
                    // The share layout is inflated off-screen and rendered to a bitmap that is one
                    // screen wide and 92 dp taller than the content. Example: a 600 px content at
                    // density 3 gives 276 + 600 = 876 px.
                    val shareView = LayoutInflater.from(this).inflate(R.layout.layout_share_code_result, null)
                    val ivContent = shareView.findViewById<ImageView>(R.id.iv_content)
                    ivContent.setImageBitmap(BitmapUtils.viewToBitmap(binding.llBarcodeContent))
                    val screenWidth = DimensUtil.getScreenWidth(this)
                    val height = binding.llBarcodeContent.height
                    share(BitmapUtils.getBitmapFromView(shareView, screenWidth, dpToPx(this, 92) + height))
                    report("cj_cjjgy_fx_dj")
                } else {
                    // The QR share stops when the overlay has not produced a bitmap yet.
                    if (binding.overlayQrcodeContent.bitmap == null) {
                        return@clickWithTrigger
                    }
                    val shareView = LayoutInflater.from(this).inflate(R.layout.layout_share_code_result, null)
                    val ivContent = shareView.findViewById<ImageView>(R.id.iv_content)
                    // The container background is removed for the QR share, so only the styled
                    // code bitmap is drawn.
                    shareView.findViewById<LinearLayout>(R.id.ll_container).background = null
                    ivContent.setImageBitmap(binding.overlayQrcodeContent.bitmap)
                    val screenWidth = DimensUtil.getScreenWidth(this)
                    val height = binding.llQrcodeContent.height
                    share(BitmapUtils.getBitmapFromView(shareView, screenWidth, dpToPx(this, 92) + height))
                    report("cjym_jgym_fxqrm_dj")
                }
            }
            // Opens the template chooser in result mode; the chosen id comes back to the
            // startForResult callback in onCreate.
            binding.rlCodeStyle.clickWithTrigger {
                report("cj_cjjgy_thys_dj")
                originalBarcode?.let { code ->
                    QrcodeStyleTemplateActivity.launchForResult(this, startForResult, code, isHistory, true)
                }
            }
            // Flips the flag in memory, saves it on the IO dispatcher and refreshes the icon at
            // once, without waiting for the database write.
            binding.rlCollect.clickWithTrigger {
                report("cj_cjjgy_sc_dj")
                originalBarcode?.let { code ->
                    code.isFavorite = !code.isFavorite
                    lifecycleScope.launch(Dispatchers.IO) {
                        DataDatabase.getInstance().barcodeDao().save(code)
                    }
                    updateFavorite(code.isFavorite)
                }
            }
            binding.rlResetCamera.clickWithTrigger {
                report("cj_cjjgy_cxcj_dj")
                // A schema that maps to a create item type reopens its creator: MYQR goes to
                // CreateMYQRActivity and the others go to CreateBarcodeActivity. A null schema or
                // an unmapped schema also falls back to CreateMYQRActivity.
                if (parsedBarcode.schema != null && getCreateItemType(parsedBarcode.schema) != null) {
                    if (parsedBarcode.schema == BarcodeSchema.MYQR) {
                        startActivity(Intent(this, CreateMYQRActivity::class.java))
                    } else {
                        CreateBarcodeActivity.start(this, getCreateItemType(parsedBarcode.schema)!!)
                    }
                } else {
                    startActivity(Intent(this, CreateMYQRActivity::class.java))
                }
            }
            binding.rlDelete.clickWithTrigger {
                report("cj_cjjgy_sc_dj2")
                doDelete()
            }
        }
    }

    /**
     * Renders originalBarcode at 2000 x 2000. Any exception during generation or assignment is
     * caught, and the image view keeps its previous content.
     */
    private fun showBarcode(binding: ActivityCreateResultBinding) {
        try {
            val bitmap = BarcodeImageProduct.productBitmap(originalBarcode!!, 2000, 2000, 0)
            binding.ivBarcode.setImageBitmap(bitmap)
        } catch (e: Exception) {
            // do nothing
        }
    }

    private fun showContent(binding: ActivityCreateResultBinding) {
        barcode?.let {
            if (it.schema == BarcodeSchema.BARCODE) {
                binding.tvDate.text = dateFormatter.format(it.date)
                getCreateItemType(it.schema)?.let { type ->
                    binding.ivItemIcon.setImageResource(type.subIconId)
                    binding.tvTitle.setText(type.titleId)
                }
                // Colour the label part ("label: ") of every line
                val spannString = SpannableString(it.formattedText)
                // start holds the offset of the current line within the whole text, and the +1
                // accounts for the removed newline. Example: in "Type: EAN\nValue: 123", the first
                // span is 0..4; start then becomes 10, and the second span is 10..15. A line
                // without ": " gets no span.
                var start = 0
                it.formattedText.split("\n").forEach { s ->
                    val colorSpan = ForegroundColorSpan(
                        ContextCompat.getColor(this@CreateResultActivity, R.color.t2),
                    )
                    val index = s.indexOf(": ")
                    if (index >= 0) {
                        spannString.setSpan(
                            colorSpan,
                            start,
                            start + index,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                        )
                    }
                    start += s.length + 1
                }
                binding.tvContent.text = spannString
                showBarcode(binding)
            } else {
                // A known template id renders the styled overlay; an unknown or unset id falls
                // back to the default view. The favourite icon is refreshed only in the QR branch.
                if (QrcodeStyleTemplateRepository.getTemplateById(originalBarcode!!.styleTemplateId) != null) {
                    binding.overlayQrcodeContent.updateView(
                        QrcodeStyleTemplateRepository.getTemplateById(originalBarcode!!.styleTemplateId)!!,
                        originalBarcode!!,
                    )
                } else {
                    binding.overlayQrcodeContent.showDefaultView(originalBarcode!!)
                }
                updateFavorite(originalBarcode!!.isFavorite)
            }
        }
    }

    /**
     * Requests native placement "Nt_010" into viewAd.v. isCanShow refuses once the activity is
     * finishing or destroyed, so a late ad is not shown on a dead screen.
     */
    private fun showNativeAd() {
        AdControl.showNative(
            binding.viewAd.v,
            NativeType.Native2,
            "Nt_010",
            { binding.viewAd.n.visibility = View.GONE },
            object : AdListenerAdapter() {
                override fun isCanShow(): Boolean {
                    return isFinishing.not() && isDestroyed.not()
                }

                override fun onStartShow() {
                    super.onStartShow()
                    binding.viewAd.n.visibility = View.VISIBLE
                }

                override fun onNoReady() {
                    super.onNoReady()
                    binding.viewAd.n.visibility = View.GONE
                }

                override fun onShowed(
                    platform: Platform,
                    adId: String,
                    revenue: Double,
                    reportPingBack: Boolean,
                    isReportAdImpression: Boolean,
                ) {
                    super.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)
                    binding.viewAd.u.visibility = View.GONE
                }
            },
        )
    }

    /**
     * A favourite gets the filled icon tinted c6; otherwise the outline icon is tinted t1. Both
     * drawables are mutated so the tint stays local to this view.
     */
    private fun updateFavorite(isFavorite: Boolean) {
        if (isFavorite) {
            R.drawable.svg_collect2_c5.resToDrawable()?.mutate()
                ?.let {
                    it.setTint(R.color.c6.resToColor())
                    binding.ivCollect.setImageDrawable(it)
                }
        } else {
            R.drawable.svg_collect.resToDrawable()?.mutate()
                ?.let {
                    it.setTint(R.color.t1.resToColor())
                    binding.ivCollect.setImageDrawable(it)
                }
        }
    }

    /**
     * The activity is not finished here; finish() runs only from the interstitial's onClose or
     * onFail callback.
     */
    override fun onBackPressed() {
        AdControl.checkShowInter(
            this,
            "Is_007_007",
            object : AdListenerAdapter() {
                override fun onClose() {
                    super.onClose()
                    finish()
                }

                override fun onFail() {
                    super.onFail()
                    finish()
                }
            },
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the launcher registered in onCreate.
        startForResult.unregister()
    }
}
