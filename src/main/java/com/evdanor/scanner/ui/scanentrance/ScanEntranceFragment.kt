/*
 * Builds the home scan screen: a top scan entrance with six smaller ones below it, a status bar
 * that fades as the page scrolls, a native ad, currency and food modules, notification permission
 * guides, and VIP and receipt entries. initLoadHotNews sets up the window and the modules. The
 * callbacks passed to the hot news view install a scroll listener that recolours the bar, calls
 * checkShowNative and asks both info views to check their ads. The entrance and VIP updates come
 * through overrides of the base class. All view work goes through the nullable _binding, so it
 * does nothing once onDestroyView has run.
 */
package com.evdanor.scanner.ui.scanentrance

import ad.callback.AdListenerAdapter as AdShowListener
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.doOnPreDraw
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.databinding.FragmentScanEntranceBinding
import com.evdanor.scanner.databinding.LayoutNotifyGuide1Binding
import com.evdanor.scanner.databinding.LayoutNotifyGuide2Binding
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.notify.NotificationUtils
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.pay.SubscribeActivity
import com.evdanor.scanner.ui.scanreceipt.ScanReceiptActivity
import com.evdanor.scanner.ui.widget.CurrencyInfoView
import com.evdanor.scanner.ui.widget.FoodInfoView
import com.evdanor.scanner.utils.DisplayUtil
import com.evdanor.scanner.utils.EdgeToEdge
import com.evdanor.scanner.utils.UserControl
import viewclick.onClick as click
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class ScanEntranceFragment : BaseScanEntranceFragment() {

    /**
     * Set by initScanEntranceBean, which updateEntranceView always calls before
     * initScanEntranceView reads it, so that order must be kept.
     */
    private lateinit var mTopScanEntranceBean: BaseScanEntranceFragment.ScanEntranceBean
    private var viewNotifyGuide1: LayoutNotifyGuide1Binding? = null
    private var viewNotifyGuide2: LayoutNotifyGuide2Binding? = null
    /**
     * Holds every entrance key except the top one. initScanEntranceView reads indices 0 to 5, so
     * the list must hold at least six keys.
     */
    private var mBottomScanEntranceBeanList: MutableList<String> = ArrayList()

    override fun initLoadHotNews() {
        super.initLoadHotNews()

        val binding = _binding ?: return
        val activity = requireActivity()

        // 设置状态栏为透明，内容布局延伸到状态栏下 (Deprecated in API 30)
        val decorView = activity.window.decorView
        // ORs new flags into the current ones so flags set elsewhere are kept.
        decorView.systemUiVisibility = (decorView.systemUiVisibility
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        @Suppress("DEPRECATION")
        activity.window.statusBarColor = android.graphics.Color.TRANSPARENT

        activity.actionBar?.hide()
        EdgeToEdge.fitStatusBarsMargin(binding.weatherView)
        binding.llContainer.apply {
            isFocusableInTouchMode = true
            descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        }
        EventReport.track("Home_ScanBill_Show")

        val baseActivity = requireActivity() as BaseActivity
        baseActivity.statusBarsByHeight(binding.viewBar)

        // 取顶部背景图一半的高度，滚动时用来计算ToolBar颜色渐变
        val halfScreenHeight = Ref.FloatRef()
        // A FloatRef lets the lambda write a local that the scroll listeners read later. Its value
        // is only known after the first layout pass, because height is 0 before that.
        binding.ivTopBg.doOnPreDraw { halfScreenHeight.element = binding.ivTopBg.height.toFloat().div(2) }

        // 按滚动比例在起始色和透明之间逐通道插值
        val statusBarsByScroll: (Float) -> Unit = { fraction ->
            val startColor = resToColor(R.color.c1_1_start)
            val endColor = resToColor(R.color.transparent)

            val startA = (startColor shr 24) and 0xFF
            val startR = (startColor shr 16) and 0xFF
            val startG = (startColor shr 8) and 0xFF
            val startB = startColor and 0xFF

            val endA = (endColor shr 24) and 0xFF
            val endR = (endColor shr 16) and 0xFF
            val endG = (endColor shr 8) and 0xFF
            val endB = endColor and 0xFF

            val a = startA + ((endA - startA) * fraction).toInt()
            val r = startR + ((endR - startR) * fraction).toInt()
            val g = startG + ((endG - startG) * fraction).toInt()
            val b = startB + (fraction * (endB - startB)).toInt()

            binding.viewBar.setBackgroundColor((a shl 24) or (r shl 16) or (g shl 8) or b)
        }

        // 首页资讯
        binding.viewHotNews.attach(
            this,
            {
                // The fraction is 1 at the top and drops to 0 once scrollY reaches half the image
                // height. Example: if the half height is 300 and scrollY is 150, the fraction is
                // 0.5; with a start alpha of 255 and an end alpha of 0, a = 255 + (-127) = 128.
                binding.llContainer.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                    statusBarsByScroll(
                        (halfScreenHeight.element - scrollY).coerceAtLeast(0f) / halfScreenHeight.element
                    )
                    // Runs on every scroll step, so the ad view's tag keeps each visible stretch
                    // to one show request.
                    checkShowNative()
                    binding.viewCurrencyInfo.checkShowAdFromScroll(binding.llContainer)
                    binding.viewFoodInfo.checkShowAdFromScroll(binding.llContainer)
                }
            },
            {
                // Shown before the scroll listener and the delayed check run, so
                // getLocalVisibleRect in checkShowNative can report it as on screen.
                binding.viewAd.adLayout.isVisible = true
                binding.llContainer.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                    statusBarsByScroll(
                        (halfScreenHeight.element - scrollY).coerceAtLeast(0f) / halfScreenHeight.element
                    )
                    checkShowNative()
                    binding.viewCurrencyInfo.checkShowAdFromScroll(binding.llContainer)
                    binding.viewFoodInfo.checkShowAdFromScroll(binding.llContainer)
                }
                // Checks once without waiting for a scroll, so an ad already in view gets shown.
                // The launch uses the fragment's lifecycleScope, so it may run after the view is
                // gone; checkShowNative then finds a null binding and does nothing.
                lifecycleScope.launch {
                    delay(300)
                    checkShowNative()
                }
            }
        )

        // 展示货币兑换模块
        binding.viewCurrencyInfo.apply {
            updateItemBg(R.drawable.bg_radius10_c1)
            updateAdLayout(
                R.layout.ad_native_list,
                DisplayUtil.dp2px(8f)
            )
            attach(
                this@ScanEntranceFragment,
                CurrencyInfoView.SOURCE_HOME_LIST,
                1,
                1,
            )
        }

        // 展示食物信息模块
        binding.viewFoodInfo.apply {
            updateItemBg(R.drawable.bg_radius10_c1)
            attach(
                this@ScanEntranceFragment,
                FoodInfoView.SOURCE_HOME_LIST,
                1
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes later calls to checkShowNative, checkShowNotifyGuide and the
        // update methods return early.
        _binding = null
        // These bindings point at the old view tree. Clearing them makes the next view inflate its
        // own stubs again.
        viewNotifyGuide1 = null
        viewNotifyGuide2 = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the guides change when the user comes back after changing
        // permissions in settings.
        _binding?.cardHolderView?.attach(this@ScanEntranceFragment)
        checkShowNotifyGuide()
    }

    /**
     * getHitRect fills rect, then getLocalVisibleRect overwrites it and returns true if any part
     * of the ad layout is on screen. The layout's tag records that a show was already requested
     * during the current visible stretch.
     */
    fun checkShowNative() {
        val rect = Rect()
        _binding?.run {
            llContainer.getHitRect(rect)
            val isVisibility =
                viewAd.adLayout.getLocalVisibleRect(rect)
            if (isVisibility) {
                // Returns without setting the tag, so the next scroll or delayed check tries again
                // once an ad is ready.
                if (!viewAd.adPlaceholder.isVisible && !AdControl.isReady(ADType.NATIVE)) {
                    return
                }
                // While the layout stays visible, the tag stays true, so repeated scroll events do
                // not ask for another show.
                if (viewAd.adLayout.getTag() != true) {
                    viewAd.adLayout.setTag(true)
                    AdControl.showNative(
                        viewAd.adContainer,
                        NativeType.Native4,
                        "Home",
                        {
                            viewAd.adLayout.isGone = true
                        },
                        object : AdShowListener() {
                            override fun onNoReady() {
                                super.onNoReady()
                                // Hide the ad layout when no ad is available
                                viewAd.adLayout.isGone = true
                            }

                            override fun onShowed(
                                platform: Platform,
                                adId: String,
                                revenue: Double,
                                reportPingBack: Boolean,
                                isReportAdImpression: Boolean
                            ) {
                                super.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)
                                // Once the placeholder is gone, the check above depends only on
                                // AdControl.isReady.
                                viewAd.adPlaceholder.isGone = true
                            }

                            override fun onStartShow() {
                                super.onStartShow()
                                // Show the ad layout when starting
                                viewAd.adLayout.isVisible = true
                            }
                        }
                    )
                }
            } else {
                // Resetting the tag when the layout leaves the screen allows a new show request
                // when it comes back into view.
                viewAd.adLayout.setTag(false)
            }
        }
    }

    /**
     * A ViewStub can only be inflated once, so the null checks below inflate each stub the first
     * time and only change visibility after that. Both guides open the notification settings.
     */
    private fun checkShowNotifyGuide() {
        val binding = _binding ?: return
        // 有通知权限时隐藏引导，否则显示通知权限引导
        if (NotificationUtils.checkNotification(requireContext())) {
            // The safe calls handle the case where the guides were never inflated.
            viewNotifyGuide1?.root?.isGone = true
            viewNotifyGuide2?.root?.isGone = true
            return
        }
        if (viewNotifyGuide1 == null) {
            viewNotifyGuide1 = LayoutNotifyGuide1Binding.bind(binding.vsNotifyGuideContainer.inflate())
                .apply {
                    root.click { NotificationUtils.notificationSetting(requireActivity()) }
                }
        } else {
            viewNotifyGuide1?.root?.isVisible = true
        }

        if (viewNotifyGuide2 == null) {
            viewNotifyGuide2 = LayoutNotifyGuide2Binding.bind(binding.vsNotifyGuideContainer1.inflate())
                .apply {
                    root.click { NotificationUtils.notificationSetting(requireActivity()) }
                }
        } else {
            viewNotifyGuide2?.root?.isVisible = true
        }
    }

    override fun updateEntranceView() {
        initScanEntranceBean()
        initScanEntranceView()
    }

    /**
     * Example: if deepLinkFrom is "entranceCoin", the top entrance is Coin and the bottom list
     * becomes QrCode, Barcode, Banknotes, Foods, Document, CreateCard. An empty or unknown value
     * is first reset to "entranceQrCode".
     */
    private fun initScanEntranceBean() {
        mBottomScanEntranceBeanList.clear()
        // Seven keys minus the top one leaves exactly the six bottom slots that
        // initScanEntranceView fills.
        val entranceList = mutableListOf(
            "entranceQrCode",
            "entranceBarcode",
            "entranceBanknotes",
            "entranceCoin",
            "entranceFoods",
            "entranceDocument",
            "entranceCreateCard",
        )
        CacheControl.deepLinkFrom.also { if (it.isEmpty()) CacheControl.deepLinkFrom = "entranceQrCode" }
        // Writes the fallback back to CacheControl, so later reads also see a valid key.
        if (CacheControl.deepLinkFrom !in entranceList) CacheControl.deepLinkFrom = "entranceQrCode"
        mTopScanEntranceBean = BaseScanEntranceFragment.ScanEntranceBean(CacheControl.deepLinkFrom)
        // 除顶部入口外，其余入口都放到底部列表中
        for (i in entranceList) if (i != CacheControl.deepLinkFrom)  mBottomScanEntranceBeanList.add(i)
    }

    private fun initScanEntranceView() {
        _binding?.run {
            topEntranceView.updateData(mTopScanEntranceBean.type) { clickEntrance(it, true) }
            topEntranceView.click { clickEntrance(mTopScanEntranceBean.type, true) }
            // Each bottom slot reads the list again when clicked, so a click uses the list as it
            // stands at that moment.
            viewFirst.updateView(mBottomScanEntranceBeanList[0]) {
                clickEntrance(mBottomScanEntranceBeanList[0], false, false)
            }
            viewSecond.updateView(mBottomScanEntranceBeanList[1]) {
                clickEntrance(mBottomScanEntranceBeanList[1], false, false)
            }
            viewThird.updateView(mBottomScanEntranceBeanList[2]) {
                clickEntrance(mBottomScanEntranceBeanList[2], false, false)
            }
            viewFourth.updateView(mBottomScanEntranceBeanList[3]) {
                clickEntrance(mBottomScanEntranceBeanList[3], false, false)
            }
            viewFifth.updateView(mBottomScanEntranceBeanList[4]) {
                clickEntrance(mBottomScanEntranceBeanList[4], false, false)
            }
            viewSixth.updateView(mBottomScanEntranceBeanList[5]) {
                clickEntrance(mBottomScanEntranceBeanList[5], false, false)
            }
        }
    }

    override fun updateVipView() {
        _binding?.run {
            // The VIP icon is hidden when UserControl.isAlwaysVip is true or the build flavor
            // turns off the VIP entrance. The description line below follows the icon's
            // visibility.
            ivVipSymbol.isGone = UserControl.isAlwaysVip() || !ScanApp.flavor.showVipEntrance()
            tvVipDesc.isVisible = ivVipSymbol.isVisible
            ivVipSymbol.click { SubscribeActivity.launch(requireContext(), "Home") }
            tvVipDesc.click { SubscribeActivity.launch(requireContext(), "Home") }

            // 小票扫描入口
            icReceipt.root.click {
                EventReport.track("Home_ScanBill_Click")
                // The flag is cleared before the badge is recomputed, so the "new" badge hides as
                // soon as it is tapped and stays hidden on later updates.
                CacheControl.isShowHomeReceiptNew = false
                icReceipt.tvNew.isGone = !CacheControl.isShowHomeReceiptNew
                ScanReceiptActivity.start(requireActivity() as AppCompatActivity)
            }
            // Sets the badge from the cached flag each time this method runs, not only after a
            // click.
            icReceipt.tvNew.isGone = !CacheControl.isShowHomeReceiptNew
        }
    }


}
