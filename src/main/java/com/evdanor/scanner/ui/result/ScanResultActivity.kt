/*
 * Shows the result of one scan, either as a food product card or as a plain QR or barcode result,
 * depending on the scan entry type. In onCreate, lazy view bindings are inflated and attached, the
 * action row, menu, ad slot and optional web lookup are set up, and a timed loading overlay may
 * hold the screen before auto-copy runs. Food data arrives as JSON on the original barcode and is
 * parsed into foodInfo before the food header binding is first read. Share and save rebuild the
 * visible content off screen in flShare, snapshot it after a layout pass, and wrap it in a shared
 * card layout. The companion start method reports the scan, stores the barcode bitmap in a static
 * soft reference, and launches this screen either at once or after an interstitial ad.
 */
package com.evdanor.scanner.ui.result

import ad.callback.AdListenerAdapter
import com.evdanor.scanner.utils.DisplayUtil as CommonUtils
import app.utils.CommonUtils as StatusBarUtils
import viewclick.onClick as click
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.FlowBusStoreOwner
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.databinding.ActivityScanResultBinding
import com.evdanor.scanner.databinding.DialogFoodsDetailsBinding
import com.evdanor.scanner.databinding.LayoutFoodsInfoBinding
import com.evdanor.scanner.databinding.LayoutScanCodeBottomResultBinding
import com.evdanor.scanner.databinding.LayoutScanCodeTopResultBinding
import com.evdanor.scanner.databinding.LayoutScanResultContentBinding
import com.evdanor.scanner.databinding.ItemResultActionBinding
import com.evdanor.scanner.extension.dpToPx
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.extension.resToDrawable
import com.evdanor.scanner.extension.resToDrawableTintColor
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.model.BarcodeFormat
import com.evdanor.scanner.model.schema.BarcodeSchema
import com.evdanor.scanner.model.schema.getCreateItemType
import com.evdanor.scanner.network.entity.resp.Product
import com.evdanor.scanner.notify.RetentionPush
import com.evdanor.scanner.report.FirebaseHelper
import com.evdanor.scanner.repository.CodeResultAction
import com.evdanor.scanner.repository.FunctionUseRepository
import com.evdanor.scanner.scan.BarcodeImageProduct
import com.evdanor.scanner.ui.bus.StaringShow
import com.evdanor.scanner.ui.create.CreateItemType
import com.evdanor.scanner.ui.foodinfo.FoodInfoRepository
import com.evdanor.scanner.ui.result.dialog.FoodsDetailsDialog
import com.evdanor.scanner.ui.scanning.ScanCodeActivity
import com.evdanor.scanner.ui.widget.FoodInfoView
import com.evdanor.scanner.utils.BarCodeUtil
import com.evdanor.scanner.utils.BitmapUtils
import com.evdanor.scanner.utils.DimensUtil
import com.evdanor.scanner.utils.NetTime
import com.evdanor.scanner.utils.UserControl
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.http.SslError
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.SoftReference
import java.text.SimpleDateFormat
import java.util.Locale
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

/**
 * 扫码结果页
 */
class ScanResultActivity : BaseResultActivity() {

    /**
     * Assigned first thing in onCreate; every lazy binding below reads it while initialising, so
     * none of them may be touched before that assignment.
     */
    internal lateinit var binding : ActivityScanResultBinding

    /**
     * Formats the scan timestamp as year.month.day hour:minute; the English locale keeps the
     * digits and separators the same on every device language.
     */
    private val dateFormatter = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.ENGLISH)

    /**
     * 二维码/条形码扫描结果展示
     */
    private val scanBarcode by lazy {
        // On first access this inflates the content block and, in food mode, attaches it to
        // flFoodBottom; in code mode it hides that container and leaves the block detached.
        LayoutScanResultContentBinding.inflate(layoutInflater).apply {
            if (ScanApp.flavor.forceDarkTheme()){
                tvContent.setTextColor(R.color.white80.resToColor())
            }
            if (showFood()){
                binding.flFoodBottom.addView(root)
            }else{
                binding.flFoodBottom.isVisible = false
            }
        }
    }

    /**
     * 非食品二维码顶部信息展示
     */
    private val topCodeContainer by lazy {
        // Mirror of the food logic: it attaches to flCodeTopContainer only outside food mode and
        // hides the container otherwise.
        LayoutScanCodeTopResultBinding.inflate(layoutInflater).apply {
            if (ScanApp.flavor.forceDarkTheme()){
                tvTitle.setTextColor(R.color.white.resToColor())
                tvDate.setTextColor(R.color.white50.resToColor())
                tvContent.setTextColor(R.color.white.resToColor())
            }
            if (!showFood()) {
                binding.flCodeTopContainer.addView(root)
            }else{
                binding.flCodeTopContainer.isVisible = false
            }
        }
    }

    /**
     * 非食品条形码容器底部信息展示
     */
    private val bottomCodeContainer by lazy {
        // Holds the generated code image and, for non-QR formats, the parsed text; attached to
        // flCodeBottom only outside food mode.
        LayoutScanCodeBottomResultBinding.inflate(layoutInflater).apply {
            if (ScanApp.flavor.forceDarkTheme()){
                tvContent.setTextColor(R.color.white80.resToColor())
            }
            if (!showFood()) {
                binding.flCodeBottom.addView(root)
            }else{
                binding.flCodeBottom.isVisible = false
            }
        }
    }

    /**
     * 食品信息容器头部内容展示
     * 食品信息展示
     */
    private val scanFoods by lazy {
        // Reads foodInfo while initialising, so onCreate parses the JSON into foodInfo before
        // first touching scanFoods; reading it earlier would leave every field empty.
        LayoutFoodsInfoBinding.inflate(layoutInflater).apply {
            if (barcode != null) {
                tvName.text = foodInfo?.productName
                val ingredients = foodInfo?.ingredientsText
                // The string template turns a missing part into the text null, so quantity 500
                // with no unit gives 500null; the visibility check below only tests the quantity
                // itself.
                val foodNum = "${foodInfo?.productQuantity}${foodInfo?.productQuantityUnit}"
                // Compares against the literal text null as well as empty, because the parsed JSON
                // can carry that word as a value; either case hides the ingredients row.
                if (ingredients != "null" && !TextUtils.isEmpty(ingredients)) {
                    val foodText = "<strong>${getString(R.string.App_Food1)}</strong>"
                    tvIngredients.text = Html.fromHtml(foodText + ingredients)
                } else {
                    tvIngredients.isVisible = false
                }
                if (foodInfo?.productQuantity != "null" && !TextUtils.isEmpty(foodInfo?.productQuantity)) {
                    val foodText = "<strong>${getString(R.string.App_Food2)}</strong>"
                    tvNumber.text = Html.fromHtml(foodText + foodNum)
                } else {
                    tvNumber.isVisible = false
                }
                
                // The front thumbnail is tried first and the generic image URL is the fallback; if
                // both are missing the cover view is hidden.
                val url = foodInfo?.imageFrontThumbUrl ?: foodInfo?.imageUrl
                if (TextUtils.isEmpty(url)) {
                    ivCover.isVisible = false
                }else{
                    // 缩略图加载完成后再加载大图
                    showCover(url) {
                        // This second load passes no callback, so the chain stops once the full
                        // image arrives; foodsBitmap then holds the larger image for sharing.
                        showCover(foodInfo?.imageFrontUrl ?: foodInfo?.imageUrl)
                    }
                }
            }
            // Opens the full details dialog only when foodInfo parsed; barcode must be non-null
            // here because the dialog takes its text.
            tvMore.click {
                reportScanResult("sm_smjgy_ckgd_dj")
                foodInfo?.let {
                    FoodsDetailsDialog(
                        it,
                        barcode!!.text
                    ).showSingleDialog(
                        supportFragmentManager
                    )
                }
            }
        }
    }

    /**
     * Filled from the original barcode's JSON in food mode only; share and save use it both as the
     * food content and, in menuAction, as the switch between food and code sharing.
     */
    private var foodInfo: Product? = null

    /**
     * Food mode is chosen only by the scan entry type string, not by whether food data is present.
     */
    private fun showFood(): Boolean {
        return scanType == "entranceFoods"
    }

    /**
     * Reports the event and routes through the interstitial check, which finishes the activity
     * itself once the ad closes or fails.
     */
    override fun onBackPressed() {
        reportScanResult("sm_smjgy_wlfhj_dj")
        onBackPressedCheckShowInter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before the status bar handling because both branches adjust the header view's
        // top margin.
        binding = ActivityScanResultBinding.inflate(layoutInflater)
        val forceDark = ScanApp.flavor.forceDarkTheme()
        // In forced dark mode a transparent status bar is painted with the dark background colour
        // and the header is pushed below it; otherwise only a status bar margin is added.
        if (forceDark) {
            val topBarColor = R.color.dark_bg.resToColor()
            StatusBarUtils.setTransparentStatusBar(window)
            StatusBarUtils.ensureStatusBarView(window, topBarColor)
            StatusBarUtils.applyStatusBarTopMargin(binding.rlHeader)
        } else {
            fitStatusBarsMargin(binding.rlHeader, 0)
        }
        setContentView(binding.root)
        reportScanResult("sm_smjgy_zs")
        // Resets the retention push state each time a result is shown.
        RetentionPush.reset()
        initWebView()
        initToolBarView()
        // Clears the record for this scene so the back-press check in onBackPressedCheckShowInter
        // starts without it on every new result screen.
        AdControl.removeShowScened("ScannerResult_WEB_Back")
        // The StaringShow event is posted only for fresh scans, never when opening a history
        // record.
        if (!isHistory) {
            (FlowBusStoreOwner.getEventBus() as EventBusCore).postEvent(StaringShow(), StaringShow::class.java.name)
        }
        // Runs before the visibility flags below; it may show a loading overlay and disable the
        // action row for a few seconds.
        checkShowResultWait()
        // The four containers split by mode: the food header and bottom show only in food mode,
        // the code header and bottom only otherwise.
        binding.llFoodTopContainer.isVisible = showFood()
        binding.flFoodBottom.isVisible = showFood()
        binding.flCodeTopContainer.isVisible = !showFood()
        binding.flCodeBottom.isVisible = !showFood()
        // Picks the native ad scene key by code type; the same choice is repeated in showNativeAd
        // for the non-food case.
        val nativeScene = if (getCreateItemType(barcode!!.schema) == CreateItemType.BAR_CODE) "Nt_004" else "Nt_003"
        // The rescan button starts visible only for non-food results when the user is VIP or no
        // native ad can show; showNativeAd hides it again once an ad is actually shown.
        binding.tvResetScan.isVisible =
            !showFood() &&
                    (UserControl.isVip() ||
                            !AdControl.isCanShow(
                                ADType.NATIVE,
                                nativeScene
                            ))
        if (showFood()) {
            initActionView(binding.hsAction, binding.llAction)
            // Must come before scanFoods is first read on the next line, since its initializer
            // fills the views from foodInfo.
            foodInfo = GsonUtils.getGson().fromJson(originalBarcode!!.foods, object : TypeToken<Product>() {}.type)
            binding.flTop.addView(scanFoods.root)
            if (ScanApp.flavor.forceDarkTheme()) {
                binding.viewFoodInfo.updateItemBg(R.drawable.bg_radius10_white3)
            } else {
                binding.viewFoodInfo.updateBgResId(R.drawable.bg_radius10_c7_3)
            }
            binding.viewFoodInfo.updateAdLayout(ScanApp.flavor.getCurrencyDetailItemAdLayout())
            // Hands the activity, source tag, cached recommendation page number and theme flag to
            // the food info view, which manages its own list and ads.
            binding.viewFoodInfo.attach(
                this, FoodInfoView.SOURCE_SCAN_RESULT,
                FoodInfoRepository.getCacheRecommendPageNo(), ScanApp.flavor.forceDarkTheme()
            )
            // Every scroll gives the food view a chance to show an ad that has scrolled into view.
            binding.scrollContainer.setOnScrollChangeListener { _, _, _, _, _ ->
                binding.viewFoodInfo.checkShowAdFromScroll(binding.scrollContainer)
            }
            // Posted so the first ad check runs after layout, when the view's position inside the
            // scroll container is known.
            binding.viewFoodInfo.post {
                binding.viewFoodInfo.checkShowAdFromScroll(binding.scrollContainer)
            }
            //展示 条形码和二维码
            scanBarcode.apply {
                showBarcode(ivBarcode)
                showContent(tvContent)
            }
        } else {

            //非食品头部
            topCodeContainer.apply {
                // Fills the date, parsed content, type icon and title; an unknown schema leaves
                // the layout's default icon and title.
                barcode?.let {
                    tvDate.text = dateFormatter.format(it.date)
                    showContent(tvContent)
                    getCreateItemType(it.schema)?.let { type ->
                        ivItemIcon.setImageResource(type.subIconId)
                        tvTitle.setText(type.titleId)
                    }
                    // In code mode the action row lives inside the top container rather than the
                    // activity layout.
                    initActionView(hsAction, llAction)
                }
            }

            //非食品底部
            bottomCodeContainer.apply {
                showBarcode(ivBarcode)
                // A QR image shows only the picture; other formats add the parsed text under the
                // image.
                if (barcode?.format == BarcodeFormat.QR_CODE){
                    tvContent.isVisible = false
                }else{
                    tvContent.isVisible = true
                    showContent(tvContent)
                }
            }
        }

        menuAction()

        // Ad loading starts after the layout is set up because the listener toggles views filled
        // above.
        showNativeAd()

        //再扫一次按钮
        binding.tvResetScan.click {
            // The result screen finishes first and a new scanner opens with the same entry type,
            // so the user returns to the same scan mode.
            finish()
            ScanCodeActivity.launch(this, scanType)
        }
    }

    /**
     * Auto-copy waits behind a loading overlay for three seconds unless the screen is a history
     * record, a native ad is already loaded, or the user is VIP, in which case it runs at once.
     */
    private fun checkShowResultWait() {
        CodeResultAction.syncConfig()
        if (isHistory || AdControl.isReady(ADType.NATIVE) || UserControl.isVip()) {
            //历史记录、广告已准备好或者是VIP
            checkSetting()
        }else{
            showScanResultWait(true)
            lifecycleScope.launch {
                // The delay is tied to lifecycleScope, so leaving the screen within the three
                // seconds cancels the overlay removal and the copy.
                delay(3000)
                showScanResultWait(false)
                checkSetting()
            }
        }
    }

    /**
     * 判断一次扫码时自动复制的内容
     */
    private fun checkSetting() {
        // History records never auto-copy; fresh scans copy the raw barcode text when the copy
        // setting is on.
        if (isHistory) return
        if (CacheControl.copy) {
            copyToClipboard(barcode!!.text)
        }
    }

    /**
     * 初始化操作按钮
     */
    private fun initActionView(hsAction: HorizontalScrollView, llAction: LinearLayout) {
        // The action list depends on the barcode schema and the theme, so dark mode can get
        // different icons or tints.
        val actionList = CodeResultAction.getScanActionList(
            barcode!!.schema,
            ScanApp.flavor.forceDarkTheme()
        )
        // Runs just before drawing, because the scroll view's width is zero until layout and the
        // item width is derived from it.
        hsAction.doOnPreDraw {
            llAction.removeAllViews()
            // Up to four actions split the width evenly, e.g. 1080 px with 3 actions gives 360 px
            // each; with more, each takes a fifth plus 10 dp, e.g. 216 + 30 px at density 3, so
            // the row overflows and scrolls.
            val width = if (actionList.size <= 4) {
                hsAction.width / actionList.size
            } else {
                (hsAction.width / 5 + 10.0f.dpToPx(this)).toInt()
            }
            for (item in actionList) {
                // Each action gets its own inflated item added with the computed fixed width and
                // wrap-content height.
                val actionBinding = ItemResultActionBinding.inflate(LayoutInflater.from(this))
                actionBinding.tvName.text = item.name
                if (ScanApp.flavor.forceDarkTheme()){
                    actionBinding.tvName.setTextColor(R.color.white90.resToColor())
                }
                item.iconId?.let {
                    // A favourited barcode shows the highlighted collect icon tinted with colour
                    // c6, when a highlighted icon exists; every other case uses the normal icon
                    // with its optional tint.
                    if (item.type == CodeResultAction.ActionType.Collect && originalBarcode!!.isFavorite && item.highIconId != null) {
                        // mutate gives this view its own drawable state, so tinting it does not
                        // recolour the same resource shown elsewhere.
                        ContextCompat.getDrawable(this,item.highIconId!!)?.mutate()?.let { drawable ->
                            drawable.setTint(R.color.c6.resToColor())
                            actionBinding.ivIcon.setImageDrawable(drawable)
                        }
                    }else{
                        ContextCompat.getDrawable(this,it)?.mutate()?.let { drawable ->
                            item.iconTint?.let { tint ->
                                DrawableCompat.setTint(drawable, Color.parseColor(tint))
                            }
                            actionBinding.ivIcon.setImageDrawable(drawable)
                        }
                    }
                }
                // A remote icon URL, when present, is loaded over any local icon set above.
                if (!TextUtils.isEmpty(item.icon)) {
                    Glide.with(actionBinding.ivIcon).load(item.icon).into(actionBinding.ivIcon)
                }
                actionBinding.root.setBackgroundResource(R.drawable.ripple_c4_mask_radius8)
                llAction.addView(
                    actionBinding.root,
                    LinearLayout.LayoutParams(
                        width, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                actionBinding.root.click {
                    // Clicks are ignored while the activity-level action row is disabled, which
                    // showScanResultWait does during the loading overlay.
                    if (!binding.llAction.isEnabled) return@click
                    // The collect action receives its icon view so the icon can be updated after
                    // toggling; other actions receive null.
                    clickAction(item, if (item.type == CodeResultAction.ActionType.Collect) actionBinding.ivIcon else null)
                }
            }
        }
    }

    /**
     * 初始化tootBar
     */
    private fun initToolBarView() {
        binding.tvTitle.setText(R.string.App_Create69)
        if (ScanApp.flavor.forceDarkTheme()) {
            binding.tvTitle.setTextColor(R.color.white.resToColor())
            binding.rlHeader.setBackgroundColor(R.color.dark_bg.resToColor())
                // Each toolbar icon is mutated before the white colour filter so the shared
                // resource keeps its normal colour on other screens.
                binding.ivDelete.setImageDrawable(
                    R.drawable.svg_rubbish.resToDrawable().apply {
                        this?.mutate()?.setColorFilter(
                            android.graphics.Color.WHITE,
                            PorterDuff.Mode.SRC_IN
                        )
                    })
                binding.ivShare.setImageDrawable(
                    R.drawable.svg_scanresult_share.resToDrawable().apply {
                        this?.mutate()?.setColorFilter(
                            android.graphics.Color.WHITE,
                            PorterDuff.Mode.SRC_IN
                        )
                    })
                binding.ivBack.setImageDrawable(
                    R.drawable.svg_scan_result_back
                        .resToDrawableTintColor(R.color.white.resToColor()))
        } else {
            // In the light theme only the back icon is tinted; the delete and share icons keep
            // their resource colours.
            binding.ivBack.setImageDrawable(
                R.drawable.svg_scan_result_back
                    .resToDrawableTintColor(R.color.t1.resToColor()))
        }
        // The toolbar back button takes the same interstitial path as the system back key but
        // reports a different event.
        binding.ivBack.click {
            reportScanResult("sm_smjgy_fh_dj")
            onBackPressedCheckShowInter()
        }
    }

    /**
     * Guards against onPageFinished firing more than once for one load, such as after redirects,
     * so the lookup script runs only once.
     */
    private var mIsPageFinished = false
    private fun initWebView() {
        // The web lookup runs only for fresh, reportable barcode-schema scans outside food mode
        // and with the remote flag on; in every other case the WebView stays hidden.
        if (barcode?.schema == BarcodeSchema.BARCODE && FirebaseHelper.crawlDataBarcodeReport &&
            !isHistory && scanType != "entranceFoods" && isReport
        ) {
            binding.webview.isVisible = true
            binding.webview.settings.javaScriptEnabled = true
            binding.webview.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    // The status map is keyed by barcode text and is shared with the other report
                    // path in FunctionUseRepository.
                    if (!mIsPageFinished) {
                        val status = FunctionUseRepository.barcodeReportMap[originalBarcode!!.text]
                        // A barcode already reported with a successful crawl skips the script
                        // entirely.
                        if (status != null && status.hadReport && status.crawlSuccess) {
                            return
                        }
                        // An existing entry only has its web step marked incomplete; a missing one
                        // is created with all four flags false.
                        if (FunctionUseRepository.barcodeReportMap.containsKey(originalBarcode!!.text)
                            && FunctionUseRepository.barcodeReportMap[originalBarcode!!.text] != null
                        ) {
                            val item = FunctionUseRepository.barcodeReportMap[originalBarcode!!.text]
                            item!!.webviewIdentityComplete = false
                        } else {
                            FunctionUseRepository.barcodeReportMap[originalBarcode!!.text] =
                                FunctionUseRepository.BarcodeReportStatus(false, false, false, false)
                        }
                        mIsPageFinished = true
                        // Waits two seconds after page finish before running the script so results
                        // rendered after load are present.
                        binding.webview.postDelayed({ runPageFinishedJs(view) }, 2000L)
                    }
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    super.onReceivedError(view, request, error)
                }

                override fun onReceivedHttpError(
                    view: WebView,
                    request: WebResourceRequest,
                    errorResponse: WebResourceResponse
                ) {
                    super.onReceivedHttpError(view, request, errorResponse)
                }

                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler,
                    error: SslError
                ) {
                    super.onReceivedSslError(view, handler, error)
                }
            }

            // Loads a product search page with the original barcode text as the query; the result
            // title is read later by runPageFinishedJs.
            binding.webview.loadUrl("https://www.amazon.com/s?k=" + originalBarcode?.text)
        } else {
            binding.webview.isVisible = false
        }
    }

    /**
     * The script returns the text of the title block in the first listed search result, or
     * undefined when any step of that chain is missing.
     */
    private fun runPageFinishedJs(view: WebView) {
        view.evaluateJavascript(
            "javascript:(function() { " +
                    "var searchResultsDiv = document.querySelector('div.s-result-list'); " +
                    "if (searchResultsDiv) {" +
                    "    var listItemDiv = searchResultsDiv.querySelector('div[role=\"listitem\"]');" +
                    "    if (listItemDiv) {" +
                    "        var titleRecipeDiv = listItemDiv.querySelector('div[data-cy=\"title-recipe\"]');" +
                    "        if (titleRecipeDiv) {" +
                    "            return titleRecipeDiv.innerText;" +
                    "        } else {" +
                    "            return undefined;" +
                    "        }" +
                    "    } else {" +
                    "        return undefined;" +
                    "    }" +
                    " } else {" +
                    "    return undefined;" +
                    " }" +
                    " })();"
        ) { s ->
            handleJsResult(s)
        }
    }

    /**
     * The web step is marked complete first, so even an empty result lets the other report path
     * see it has finished.
     */
    private fun handleJsResult(s: String?) {
        try {
            // evaluateJavascript returns a JSON-encoded value, so a string arrives wrapped in
            // quotes and undefined arrives as the text null; the quotes are stripped here and null
            // is rejected below.
            val webTitle: String? = s?.trim()?.replace("\"", "")
            val status = FunctionUseRepository.barcodeReportMap[originalBarcode!!.text]
            if (status != null) {
                status.webviewIdentityComplete = true
            }
            if (!webTitle.isNullOrEmpty() && webTitle != "null") {
                FunctionUseRepository.postScanBarCodeDetail(
                    originalBarcode!!,
                    webTitle,
                    "webview"
                )
            } else {
                // With no title, an empty report is sent only if the other identification step
                // already finished and nothing was reported yet.
                if (status != null && status.jsoupIdentityComplete && !status.hadReport) {
                    FunctionUseRepository.postScanBarCodeDetail(
                        originalBarcode!!, "", "webview"
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception takes the same empty-report rule as a missing title.
            val status = FunctionUseRepository.barcodeReportMap[originalBarcode!!.text]
            if (status != null && status.jsoupIdentityComplete && !status.hadReport) {
                FunctionUseRepository.postScanBarCodeDetail(
                    originalBarcode!!,
                    "",
                    "webview"
                )
            }
        }
    }

    /**
     * 顶部操作
     */
    private fun menuAction() {
        // Nothing is wired when barcode is null, leaving share and delete without click handlers.
        barcode?.apply {
            //分享
            binding.ivShare.click {
                reportScanResult("sm_smjgy_fx_dj")
                // The choice between code and food sharing is made by whether foodInfo was parsed,
                // not by showFood.
                if (foodInfo == null) {
                    val contentView =
                        LayoutInflater.from(this@ScanResultActivity).inflate(
                            R.layout.layout_share_code_result,
                            null
                        )
                    val imageView =
                        contentView.findViewById<ImageView>(R.id.iv_content)
                    imageView.setImageBitmap(
                        BitmapUtils.viewToBitmap(
                            binding.flCodeBottom
                        )
                    )
                    // The card is screen width and 92 dp plus the snapshot height tall; at density
                    // 3 with a 600 px snapshot that is 276 + 600 = 876 px.
                    val mCardBitmap = BitmapUtils.getBitmapFromView(
                        contentView,
                        DimensUtil.getScreenWidth(this@ScanResultActivity),
                        CommonUtils.dipToPixels(
                            this@ScanResultActivity,
                            92
                        ) +
                                binding.flCodeBottom.height
                    )
                    share(mCardBitmap)
                } else {
                    shareFoodInfo()
                }
            }
            //删除
            binding.ivDelete.click {
                reportScanResult("sm_smjgy_sc_dj1")
                doDelete()
            }
        }
    }

    /**
     * 分享食品信息
     */
    private fun shareFoodInfo() {
        // Builds the food details layout off screen, fills it through the dialog's showContent,
        // and snapshots its scroll content once laid out.
        barcode?: return
        val contentView =
            LayoutInflater.from(this).inflate(com.evdanor.scanner.R.layout.layout_share_code_result, null)
        val imageView = contentView.findViewById<ImageView>(com.evdanor.scanner.R.id.iv_content)
        // The close button, data source line and tv6 are hidden and the cover shown, so the image
        // holds only the product content.
        val foodInfoBinding = DialogFoodsDetailsBinding.inflate(layoutInflater)
        foodInfoBinding.ivClose.isVisible = false
        foodInfoBinding.ivCover.isVisible = true
        foodInfoBinding.tvDataSource.isVisible = false
        foodInfoBinding.tv6.isVisible = false
        foodsBitmap?.let {
            foodInfoBinding.ivCover.setImageBitmap(it)
        }
        foodInfoBinding.clContent.setBackgroundResource(com.evdanor.scanner.R.drawable.bg_radius16_c1_1)
        // foodInfo is asserted non-null; only menuAction calls this, and only when foodInfo is
        // set.
        FoodsDetailsDialog(
            foodInfo!!,
            barcode!!.text
        ).showContent(this@ScanResultActivity, foodInfoBinding)
        binding.flShare.removeAllViews()
        binding.flShare.addView(foodInfoBinding.root)
        // Posting waits for one layout pass of the temporary view so its scroll view has a real
        // height before it is converted to a bitmap; flShare is emptied again afterwards.
        binding.flShare.post {
            imageView.setImageBitmap(BitmapUtils.viewToBitmap(foodInfoBinding.scrollView))
            share(
                BitmapUtils.getBitmapFromView(
                    contentView,
                    DimensUtil.getScreenWidth(this),
                    CommonUtils.dipToPixels(this, 92) + foodInfoBinding.scrollView.height
                )
            )
            binding.flShare.removeAllViews()
        }
    }

    /**
     * Food mode saves the same off-screen food card that shareFoodInfo shares; other modes use the
     * inherited barcode image save and the passed bitmap.
     */
    override fun saveBarcodeAsImage(bitmap: Bitmap?) {
        if (showFood()) {
            barcode?: return
            val contentView =
                LayoutInflater.from(this).inflate(R.layout.layout_share_code_result, null)
            val imageView =
                contentView.findViewById<ImageView>(R.id.iv_content)
            val foodInfoBinding = DialogFoodsDetailsBinding.inflate(layoutInflater)
            foodInfoBinding.ivClose.isVisible = false
            foodInfoBinding.tvDataSource.isVisible = false
            foodInfoBinding.ivCover.isVisible = true
            foodInfoBinding.tv6.isVisible = false
            foodsBitmap?.let {
                foodInfoBinding.ivCover.setImageBitmap(it)
            }
            foodInfoBinding.clContent.setBackgroundResource(R.drawable.bg_radius16_c1_1)
            FoodsDetailsDialog(
                foodInfo!!,
                barcode!!.text
            ).showContent(this, foodInfoBinding)
            binding.flShare.removeAllViews()
            binding.flShare.addView(foodInfoBinding.root)
            binding.flShare.post {
                imageView.setImageBitmap(BitmapUtils.viewToBitmap(foodInfoBinding.scrollView))
                saveImgIntoAlbum(
                    BitmapUtils.getBitmapFromView(
                        contentView,
                        DimensUtil.getScreenWidth(this),
                        CommonUtils.dipToPixels(this, 92) + foodInfoBinding.scrollView.height
                    )
                )
                binding.flShare.removeAllViews()
            }
        } else {
            super.saveBarcodeAsImage(bitmap)
        }
    }

    /**
     * 保存图片到相册
     */
    fun saveImgIntoAlbum(vararg bitmaps: Bitmap) {
        // Shows a loading popup, writes each bitmap on the IO dispatcher, then dismisses the popup
        // and shows the saved toast on the main thread.
        val run = {
            val pop = XPopup.Builder(this).asLoading().show()
            lifecycleScope.launch(Dispatchers.IO) {
                // File names take the current time plus the index, so two bitmaps saved together
                // end in _0 and _1 and do not collide.
                bitmaps.forEachIndexed { index, bitmap ->
                    BitmapUtils.saveBitmapToGallery(
                        this@ScanResultActivity,
                        bitmap,
                        "QR_Code" + NetTime.getTimeMillis() + "_" + index
                    )
                }
                withContext(Dispatchers.Main) {
                    pop.dismiss()
                    ToastUtils.showShort(R.string.activity_save_barcode_as_image_file_name_saved)
                }
            }
        }
        run()
    }

    //检查是否出现插屏
    private fun onBackPressedCheckShowInter() {
        // Back-press interstitial point depends only on whether the schema is a barcode.
        val point: String = if (barcode?.schema == BarcodeSchema.BARCODE) {
            "Is_002_002"
        } else {
            "Is_001_001"
        }

        // When the web back scene was already recorded, the screen closes without trying another
        // interstitial.
        if (AdControl.isShowScened("ScannerResult_WEB_Back")) {
            finish()
            return
        }

        // The activity finishes only from the listener, on close or on failure, so back does
        // nothing visible until the ad flow ends.
        AdControl.checkShowInter(this, point, object : AdListenerAdapter() {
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

    /**
     * QR codes render at 2000 by 2000 into a 112 dp square; other formats render at 2000 by 1000
     * and only the view height is set, to 89 dp.
     */
    private fun showBarcode(ivBarcode: AppCompatImageView) {
        try {
            val scanWidth: Int
            val scanHeight: Int

            if (barcode?.format == BarcodeFormat.QR_CODE) {
                scanWidth = 2000
                scanHeight = 2000
                ivBarcode.layoutParams.width = CommonUtils.dipToPixels(this@ScanResultActivity, 112)
                ivBarcode.layoutParams.height =  CommonUtils.dipToPixels(this@ScanResultActivity, 112)
                ivBarcode.requestLayout()
            } else {
                scanWidth = 2000
                scanHeight = 1000
                ivBarcode.layoutParams.height =  CommonUtils.dipToPixels(this@ScanResultActivity, 89)
                ivBarcode.requestLayout()
            }

            // The bitmap passed to start is reused while the soft reference still holds it;
            // otherwise the image is regenerated from the original barcode.
            val cacheBitmap = bitmap?.get() ?: BarcodeImageProduct.productBitmap(
                originalBarcode!!, scanWidth, scanHeight, 0
            )
            ivBarcode.setImageBitmap(cacheBitmap)
        } catch (e: Exception) {
            Log.e("ScanResultActivity", "showBarcode failed", e)
        }
    }

    /**
     * Parses the barcode into formatted text and colours the label part of each line, up to the
     * first colon-space.
     */
    private fun showContent(tvContent: TextView) {
        barcode?.let {
            val text = BarCodeUtil.parseSchema(it.format, it.text).toFormattedText()
            val styledText = SpannableString(text)
            var startIndex = 0
            // startIndex tracks each line's offset in the whole text; for Name: Bob then Tel: 123,
            // the first span covers 0 to 4, startIndex becomes 10, and the second covers 10 to 13.
            for (item in text.split("\n")) {
                val span = ForegroundColorSpan(
                    ContextCompat.getColor(
                        this@ScanResultActivity, if (ScanApp.flavor.forceDarkTheme()) {
                            R.color.white
                        } else {
                            R.color.t2
                        }
                    )
                )
                // Lines without a colon-space get no span and keep the view's default colour.
                val labelEnd = item.indexOf(": ")
                if (labelEnd >= 0) {
                    styledText.setSpan(
                        span,
                        startIndex,
                        labelEnd + startIndex,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                // The extra 1 accounts for the newline removed by split.
                startIndex += item.length + 1
            }
            tvContent.text = styledText
        }
    }

    /**
     * Last cover image loaded by showCover; share and save place it on the food card when it is
     * present.
     */
    private var foodsBitmap: Bitmap? = null

    /**
     * Loads the URL as a bitmap into a custom target, so the image is kept in foodsBitmap as well
     * as shown.
     */
    private fun LayoutFoodsInfoBinding.showCover(url: String?, onResult: (() -> Unit)? = null) =
        Glide.with(ivCover)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The callback runs before the image is set, so the full-size load starts as
                    // soon as the thumbnail arrives.
                    onResult?.invoke()
                    foodsBitmap = resource
                    ivCover.post {
                        ivCover.setImageBitmap(resource)
                    }
                }

                // Left empty: the cover view keeps its last bitmap when Glide clears the target.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })

    /**
     * 加载广告
     */
    private fun showNativeAd() {
        // Food results use scene Nt_005; code results use the same barcode or other split as
        // onCreate.
        AdControl.showNative(
            binding.viewAd.adContainer,
            if (ScanApp.flavor.forceDarkTheme()) {
                NativeType.Native2_Night
            } else {
                NativeType.Native2
            },
            if (showFood()) {
                "Nt_005"
            } else {
                if (getCreateItemType(barcode!!.schema) == CreateItemType.BAR_CODE) "Nt_004" else "Nt_003"
            },
            {
                // The passed lambda hides the whole ad layout.
                binding.viewAd.adLayout.isVisible = false
            },
            object : AdListenerAdapter() {
                override fun isCanShow(): Boolean {
                    // Stops the ad from being placed into an activity that is finishing or
                    // destroyed.
                    return !isFinishing && !isDestroyed
                }

                override fun onStartShow() {
                    super.onStartShow()
                    binding.viewAd.adLayout.isVisible = true
                }

                /***
                 * 广告未准备好时隐藏广告区域
                 */
                override fun onNoReady() {
                    super.onNoReady()
                    binding.viewAd.adLayout.isVisible = false
                }

                override fun onShowed(
                    platform: Platform,
                    adId: String,
                    revenue: Double,
                    reportPingBack: Boolean,
                    isReportAdImpression: Boolean
                ) {
                    super.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)
                    // Once an ad shows, the placeholder is hidden and, outside food mode, the
                    // rescan button is hidden so the ad takes its place.
                    binding.viewAd.adPlaceholder.isVisible = false
                    if (!showFood()) {
                        binding.tvResetScan.isVisible = false
                    }
                }
            }
        )
    }

    /**
     * 同步数据结果的UI展示，如果食品信息和条形码信息需要等待数据结果的同步
     */
    private fun showScanResultWait(isShow: Boolean) {
        // The loading overlay and animation are chosen by mode: food, barcode schema, or any other
        // code.
        binding.apply {
            val loadingContainer: View
            val animationView: LottieAnimationView
            if (showFood()) {
                loadingContainer = binding.llFoodcodeLoading
                animationView = binding.lottieScanFoodcode
            } else {
                if (barcode?.schema == BarcodeSchema.BARCODE) {
                    loadingContainer = binding.llBarcodeLoading
                    animationView = binding.lottieScanBarcode
                } else {
                    loadingContainer = binding.llQrcodeLoading
                    animationView = binding.lottieScanQrcode
                }
            }
            rlLoadingContainer.isVisible = isShow
            loadingContainer.isVisible = isShow
            if (isShow) {
                animationView.playAnimation()
            } else {
                animationView.cancelAnimation()
            }
            // The action row is disabled while the overlay shows, and the action click handlers
            // check this flag.
            llAction.isEnabled = !isShow
        }
    }

    /**
     * Forced dark flavours always report night mode; otherwise the inherited rule decides.
     */
    override fun isNight(): Boolean {
        when {
            ScanApp.flavor.forceDarkTheme() -> {
                return true
            }

            else -> return super.isNight()
        }
    }

    override fun observe() {

    }

    companion object {
        /**
         * Static so the image passed to start reaches the new activity without going through the
         * intent; soft so memory pressure can clear it, in which case showBarcode regenerates the
         * image.
         */
        private var bitmap: SoftReference<Bitmap>? = null

        /**
         * Reports the scan, stores the bitmap, and launches the result screen, replacing any
         * existing instance.
         */
        fun start(
            context: Context,
            barcode: Barcode,
            bitmap: Bitmap?,
            scanType: String,
            isHistory: Boolean = false,
            isReport: Boolean = true,
            onResult: (() -> Unit)? = null
        ) {
            // Reports are sent only for fresh, reportable scans outside food mode: QR scans and,
            // with the remote flag on, barcode-schema details.
            if (!isHistory && scanType != "entranceFoods" && isReport) {
                if (barcode.format == BarcodeFormat.QR_CODE) {
                    FunctionUseRepository.postScanBarcode(barcode)
                }
                if (barcode.schema == BarcodeSchema.BARCODE && FirebaseHelper.crawlDataBarcodeReport) {
                    FunctionUseRepository.postScanBarCodeDetail(barcode)
                }
            }
            // A null bitmap clears the stored reference.
            ScanResultActivity.bitmap = if (bitmap != null) SoftReference(bitmap) else null
            // The intent carries the barcode, entry type and the history and report flags under
            // these four keys.
            val intent = Intent(context, ScanResultActivity::class.java)
            intent.putExtra("key_code", barcode)
            intent.putExtra("key_type", scanType)
            intent.putExtra("key_is_history", isHistory)
            intent.putExtra("key_is_report", isReport)
            // History records open at once; any result screen already open is finished first so
            // only one remains.
            if (isHistory) {
                CtxActivityManger.finishActivity(ScanResultActivity::class.java)
                context.startActivity(intent)
                onResult?.invoke()
            } else {
                // Fresh scans open behind an interstitial, and the screen opens on both close and
                // failure; context must be an Activity here because it is cast for the ad call.
                val point = if (barcode.schema == BarcodeSchema.BARCODE) "Is_002" else "Is_001"
                AdControl.showInter(context as Activity, point, object : AdListenerAdapter() {
                    override fun onClose() {
                        super.onClose()
                        CtxActivityManger.finishActivity(ScanResultActivity::class.java)
                        (context as Activity).startActivity(intent)
                        onResult?.invoke()
                    }

                    override fun onFail() {
                        super.onFail()
                        CtxActivityManger.finishActivity(ScanResultActivity::class.java)
                        (context as Activity).startActivity(intent)
                        onResult?.invoke()
                    }
                })
            }
        }
    }

}
