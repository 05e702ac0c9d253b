/*
 * Supplies the default behavior that a build flavor can override: feature switches, tab and ad
 * layout choices, styling hooks, loading-animation setup, and navigation into the scan, history
 * and currency screens. Most members return constants, and the styling hooks with empty bodies do
 * nothing in this default. The loading setup methods check ScanApp.flavor rather than this, so the
 * installed flavor's isQrsnFlavor and isQrs2Flavor answers decide which animation asset and
 * background are used. Colors and strings are resolved from AppResources through the resToColor
 * and resToString extensions.
 */
package com.evdanor.scanner

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.tabs.TabLayout
import com.evdanor.scanner.databinding.ActivityMainBinding
import com.evdanor.scanner.databinding.DialogScanCommonTipsBinding
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.extension.resToString
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.ui.bus.SwitchMainTab
import com.evdanor.scanner.ui.history.HistoryActivity
import com.evdanor.scanner.ui.scanbanknotes.ScanBanknotesActivity
import com.evdanor.scanner.ui.scancoin.ScanCoinActivity
import com.evdanor.scanner.ui.scanning.ScanCodeActivity
import com.evdanor.scanner.ui.widget.LoadingView
import com.evdanor.scanner.utils.DeviceUtils
import com.chad.library.adapter.base.BaseQuickAdapter as ItemClickListener
import poly.ad.core.NativeType

interface IFlavorCommon {
    fun showVipEntrance() = true
    fun isHasFullScreen() = false
    /**
     * Uses the current activity when one is tracked and falls back to the application context
     * otherwise, so the string is returned even when no activity is open.
     */
    fun getShareDesc(): String =
        (CtxActivityManger.currentActivity() ?: CTX.appContext)
            .getString(AppResources.string.layout_scanresult_share_second_title)

    /**
     * Only flavors whose isHasFullScreen returns true attach the full-screen intent; with the
     * default false, the builder is left unchanged.
     */
    fun setFullScreenIntent(builder: NotificationCompat.Builder, intent: PendingIntent?) {
        if (isHasFullScreen()) {
            builder.setFullScreenIntent(intent, true)
        }
    }

    fun isDefaultShowNoticeConfirm() = false
    fun isCurrencyListGrid() = false
    fun isShowAdRetention() = true
    fun getCreateAdNativeType() = NativeType.Native1
    fun getCouponsAdPlaceHolderLayout() = R.layout.layout_coupon_list_item_ad
    fun getCouponsNativeType() = NativeType.Native8
    fun getCouponsTabViewLayout() = AppResources.layout.layout_coupons_tab
    fun getCurrencyTabViewLayout() = AppResources.layout.layout_currency_tab
    fun getHistoryTabViewLayout() = AppResources.layout.layout_history_tab
    fun updateCouponsEmptyIcon(iv: ImageView) {}
    fun isCouponsFromQs() = false
    fun showCreateMenuTitle() = true
    fun setMainNavView(binding: ActivityMainBinding) {}
    fun showHistoryVerticalLine() = true
    fun isShowNews() = true
    fun showMainTabLabel() = true
    fun getCurrencyItemAdLayout() = 2131558994
    fun getCurrencyDetailItemAdLayout() = 2131558994

    fun getCouponsTitleBgColor() = AppResources.color.c1_1_start.resToColor()

    /**
     * Removes every header and footer first, so repeated calls do not stack footers. It then
     * appends one blank footer, 70dp tall, as bottom spacing below the last item.
     */
    fun setDiscoverListView(adapter: ItemClickListener<*, *>, margin: Int = 0) {
        adapter.removeAllHeaderView()
        adapter.removeAllFooterView()
        val footView = View(CTX.appContext)
        footView.setLayoutParams(
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                SizeUtils.dp2px(70f)
            )
        )
        adapter.setFooterView(footView)
    }

    fun updateDiscoverEmptyIcon(iv: ImageView, type: Int) {}
    fun updateDiscoverEmptyIcon(iv: ImageView) {}

    fun updateDiscoverFoodEmptyIcon(iv: ImageView) {}

    fun setDiscoverListItem(clRoot: ConstraintLayout) {
        clRoot.setBackgroundResource(AppResources.drawable.bg_radius10_c1)
    }

    /**
     * The layout is inflated with a null parent, so it is not attached here; the caller places it
     * into the tab. If the layout has no tab_text view, the text is simply not set.
     */
    fun createCurrencyTabView(context: Context, position: Int, tabText: String): View {
        val tabView =
            LayoutInflater.from(context).inflate(getCurrencyTabViewLayout(), null)
        tabView.findViewById<TextView>(AppResources.id.tab_text)?.text = tabText

        return tabView
    }

    /**
     * A null tab, or a custom view without tab_text, turns every step into a no-op. Selected tabs
     * get color c1 and others get t3. isSelected is set to match the flag, so state-based
     * resources in the layout see the same selection.
     */
    fun updateCouponsTabView(tab: TabLayout.Tab?, isSelected: Boolean, showIndicator: Boolean = false) {
        val customView = tab?.customView
        val tabTextView = customView?.findViewById<TextView>(AppResources.id.tab_text)
        if (isSelected) {
            tabTextView?.setTextColor(AppResources.color.c1.resToColor())
            tabTextView?.isSelected = true
        } else {
            tabTextView?.setTextColor(AppResources.color.t3.resToColor())
            tabTextView?.isSelected = false
        }
    }

    fun isStartLoadingTransparent() = false
    /**
     * The answer depends on whether DeviceUtils reports the device as locked at the moment of the
     * call, so it can change from one call to the next.
     */
    fun isNormalPushStyle() = DeviceUtils.isLock(CTX.appContext)

    fun hasCardPack() = false

    fun isNewDirectJumpOriginal() = true

    fun ignoreMatchLastContent() = false

    fun isQsnFlavor() = false

    fun isUseNotifyCall() = false

    fun getCreateColumnCount() = 2

    fun isShowFloatingWindow() = false

    fun isMsnFlavor() = false

    fun isQrsnFlavor() = false

    fun isQrs2Flavor() = false

    fun forceDarkTheme() = false

    /**
     * Starts no activity itself. It posts a SwitchMainTab event carrying the currency tab id and
     * currencyType to the flow bus, keyed by SwitchMainTab's class name, so only listeners on that
     * key receive it.
     */
    fun jumpCurrencyPage(context: Context, type: Int) {
        val tab = SwitchMainTab(
            AppResources.id.navigation_currency,
            currencyType = type
        )
        com.common.android.flowbus.FlowBusStoreOwner.getEventBus()
            .postEvent(tab, SwitchMainTab::class.java.name)
    }

    fun jumpHistoryPage(context: Context) {
        HistoryActivity.start(context)
    }

    /**
     * A type of 1 selects the coin assets, and any other value (for example 2) falls through to
     * banknotes. Qrsn and Qrs2 flavors share one Lottie file and differ only by background
     * drawable, while other flavors get a separate Lottie per type and no background.
     */
    fun setCurrencyDetailLoading(viewLoading: LoadingView, type: Int) {
        if (ScanApp.flavor.isQrsnFlavor() || ScanApp.flavor.isQrs2Flavor()) {
            viewLoading.setLottieAndBg(
                "json_qs2_home.json",
                if (type == 1) AppResources.drawable.svg_loading_scan_bg_coin else AppResources.drawable.svg_loading_scan_bg_banknotes
            )
        } else {
            viewLoading.setLottieName(if (type == 1) "json_scan_loading_coins.json" else "json_scan_loading_banknotes.json")
        }
        viewLoading.setLoadingText(if (type == 1) AppResources.string.App_Coins_Info_Loading.resToString() else AppResources.string.App_Banknotes_Info_Loading.resToString())
    }

    /**
     * Follows the same flavor split as the currency loading setup, with the food background or
     * food Lottie and the food loading text.
     */
    fun setFoodDetailLoading(viewLoading: LoadingView) {
        if (ScanApp.flavor.isQrsnFlavor() || ScanApp.flavor.isQrs2Flavor()) {
            viewLoading.setLottieAndBg("json_qs2_home.json", AppResources.drawable.svg_loading_scan_bg_food)
        } else {
            viewLoading.setLottieName("json_scan_loading_food.json")
        }
        viewLoading.setLoadingText(AppResources.string.App_Food_Info_Loading.resToString())
    }

    /**
     * Only chooses the Lottie asset: type 1 selects coins and anything else selects banknotes.
     */
    fun setScanResultLoadingAnim(type: Int, lottieAnimationView: LottieAnimationView, viewBg: View) {
        if (type == 1) {
            lottieAnimationView.setAnimation("json_scan_loading_coins.json")
        } else {
            lottieAnimationView.setAnimation("json_scan_loading_banknotes.json")
        }
    }

    /**
     * Only the entranceFoods type rewrites the four tip texts; for any other type the dialog keeps
     * the text it already has.
     */
    fun setScanSop(type: String, mViewBind: DialogScanCommonTipsBinding) {
        if (type == "entranceFoods") {
            mViewBind.tvFirst.text = AppResources.string.scan_barcode_tips_excellent.resToString()
            mViewBind.tvSecond.text = AppResources.string.scan_coin_tips_too_dark.resToString()
            mViewBind.tvThird.text = AppResources.string.dialog_barcode_tips_too_bright.resToString()
            mViewBind.tvFourth.text = AppResources.string.scan_barcode_dialog_too_blurry.resToString()
        }
    }

    fun isCreateDialog() = true

    /**
     * Maps each scan entrance key to its icon; a lookup with any other key returns null. The
     * entranceFoods key matches the type that setScanSop checks.
     */
    fun pushFunIcons() = mapOf(
        "entranceQrCode" to AppResources.drawable.svg_scanentrance_item_qrcode,
        "entranceBarcode" to AppResources.drawable.svg_scanenrance_item_barcode,
        "entranceDocument" to AppResources.drawable.svg_scanentrance_item_document,
        "entranceCoin" to AppResources.drawable.svg_scanentrance_item_coin,
        "entranceBanknotes" to AppResources.drawable.svg_scanentrance_item_banknote,
        "entranceFoods" to AppResources.drawable.svg_home_food,
        "entranceCreateCard" to AppResources.drawable.home_business_card,
    )

    fun startScanCodePage(context: Context, scanType: String) {
        ScanCodeActivity.launch(context, scanType)
    }

    /**
     * Starts the screen with a plain explicit intent and no extras, unlike startScanCodePage,
     * which hands the scan type to ScanCodeActivity.launch.
     */
    fun startScanCoinPage(activity: AppCompatActivity) {
        activity.startActivity(Intent(activity, ScanCoinActivity::class.java))
    }

    fun startScanBanknotesPage(activity: AppCompatActivity) {
        activity.startActivity(Intent(activity, ScanBanknotesActivity::class.java))
    }
}
