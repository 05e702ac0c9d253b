/*
 * Hosts the app's main screen: a bottom navigation bar bound to a code-inflated nav graph, a
 * banner ad, red-dot badges, and a chain of startup dialogs. onCreate records launch counters,
 * builds the views and wires navigation, and observe subscribes to flow-bus events that switch
 * tabs, forward scan or currency targets, refresh badges and toggle the banner. Each onStart waits
 * 300 ms and runs the notification-guide check, which hands off to the rating check when the guide
 * is skipped or dismissed. Each onResume runs the version check, and push and float-window click
 * handling run only through its onNext callback. The isDialogShowing flag is shared by the exit,
 * rating and version dialogs and the UpdateDialogShowing event, and isCanScan exposes its inverse.
 */
package com.evdanor.scanner

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import com.evdanor.scanner.network.safeRequest
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.FlowBusStoreOwner
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.databinding.ActivityMainBinding
import com.evdanor.scanner.event.CurrencySwitchTab
import com.evdanor.scanner.event.GotoFunction
import com.evdanor.scanner.event.UpdateDialogShowing
import com.evdanor.scanner.event.VipChange
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.network.ApiService
import com.evdanor.scanner.network.NetApi
import com.evdanor.scanner.network.entity.req.FeedbackReq
import com.evdanor.scanner.notify.FloatWindowControl
import com.evdanor.scanner.notify.InPushControl
import com.evdanor.scanner.notify.LockActResource
import com.evdanor.scanner.notify.NotificationUtils
import com.evdanor.scanner.notify.RetentionPush
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.report.RevenueReport
import com.evdanor.scanner.repository.VersionManager
import com.evdanor.scanner.repository.VersionRepository
import com.evdanor.scanner.ui.bus.MainRedCheck
import com.evdanor.scanner.ui.bus.StaringShow
import com.evdanor.scanner.ui.bus.SwitchMainTab
import com.evdanor.scanner.ui.dialog.ExitAppDialog
import com.evdanor.scanner.ui.dialog.NotifyPermissionGuideDialog
import com.evdanor.scanner.ui.dialog.StaringDialog
import com.evdanor.scanner.ui.scanentrance.BaseScanEntranceFragment
import com.evdanor.scanner.utils.DateUtils
import com.evdanor.scanner.utils.PermissionReportUtil
import com.evdanor.scanner.utils.UserControl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subclasses can override doSquareLottie, doMoreOperation, updateCurrencyTabIfNeed and checkRed;
 * the first two run at the end of onCreate, after the binding, navigation and badges are ready.
 */
abstract class BaseMainActivity : BaseActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * Set to true when the exit, rating or version dialog opens and back to false from their
     * callbacks; UpdateDialogShowing events can also set it either way.
     */
    var isDialogShowing = false
    /**
     * Keeps the last guide dialog so a repeat check can skip while it is shown and onResume can
     * close it once notifications are enabled.
     */
    private var mNoticeGuideDialog: NotifyPermissionGuideDialog? = null

    open fun doSquareLottie() {}
    open fun doMoreOperation() {}

    override fun hasTranslucentStatusBar() = true

    /**
     * Each time insets are dispatched, the listener sets the bar's bottom padding to 0 and returns
     * the insets unconsumed; the status-bar inset it reads is not applied.
     */
    private fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.navView) { _, windowInsets ->
            windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Apply the insets
            binding.navView.updatePadding(bottom = 0)
            windowInsets
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A zero openAppTime means onResume has never stored a time, so this must be read before
        // onResume writes it; the result only selects the NewUser or Normal label.
        val isNewUser = CacheControl.openAppTime == 0L
        EventReport.track("sy_zs", "User" to if (isNewUser) "NewUser" else "Normal")
        // checkScore tests for exactly 2 and the guide check for 2 or more, so the first launch
        // shows neither the automatic rating nor the install-day guide.
        CacheControl.launchAppCount += 1
        RevenueReport.launch()

        ActivityMainBinding.inflate(layoutInflater).also {
            binding = it
        }
        setContentView(binding.root)
        // Registered before showBanner is called further down.
        AdControl.setBaseAct(this@BaseMainActivity)
        ScanApp.flavor.apply {
            if (showMainTabLabel()) {
                binding.navView.labelVisibilityMode = BottomNavigationView.LABEL_VISIBILITY_LABELED
            } else {
                binding.navView.labelVisibilityMode = BottomNavigationView.LABEL_VISIBILITY_UNLABELED
            }

            setMainNavView(binding)
        }
        // The graph is inflated in code and assigned here, before the menu and listener use the
        // controller.
        val navController = this.findNavController(R.id.nav_host_fragment_activity_main)
        navController.also { navCtrl ->
            val graph = navCtrl.navInflater.inflate(R.navigation.mobile_navigation)
            navCtrl.graph = graph
        }

        binding.navView.apply {
            // 配置NavigationView与NavController绑定事件
            // 处理货币切换逻辑
            setOnItemSelectedListener { item ->
                updateCurrencyTabIfNeed(item)
                binding.navView.updatePadding(bottom = 0)
                NavigationUI.onNavDestinationSelected(item, navController)
            }

            applyWindowInsets()
        }

        // The menu is inflated after the listener is set; the coupons item is hidden while
        // couponsSwitchFlag is false.
        binding.navView.inflateMenu(R.menu.bottom_nav_menu)
        binding.navView.menu.findItem(R.id.navigation_coupons).isVisible = showCoupons()

        LockActResource.checkResource()
        InPushControl.checkConfig()
        CacheControl.clickCloseLockAct = false

        lifecycleScope.launch {
            if (!this@BaseMainActivity.isFinishing) {
                if (!this@BaseMainActivity.isDestroyed) {
                }
            }
        }

        // Runs after the menu exists, because badges attach to the item ids.
        checkRed()
        AdControl.showBanner(binding.bannerAd, "Bn_001")
        navigationBarsByHeight(binding.navigationBar)
        doSquareLottie()
        doMoreOperation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears a static field on BaseScanEntranceFragment, so the selection does not carry over
        // to a later instance.
        BaseScanEntranceFragment.mSelectType = ""
    }

    /**
     * super is not called and the body is empty, so nothing is written to outState here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * The argument is assigned to selectedItemId, so it must be a menu item id such as
     * R.id.navigation_coupons; assigning it fires the item-selected listener above.
     */
    fun jumpTab(tabIndex: Int) {
        binding.navView.selectedItemId = tabIndex
    }

    /**
     * Back is consumed by showing the exit dialog; confirm finishes every activity, while close
     * and dismiss only clear isDialogShowing.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                isDialogShowing = true
                ExitAppDialog
                    .Builder()
                    .setConfirmButton {
                        finishAllActivities()
                    }
                    .setCloseButton {
                        onExitDialogCancelled()
                    }
                    .setOnDismiss {
                        onExitDialogDismissed()
                    }
                    .buildAndShow(supportFragmentManager)

                // Returns from onKeyDown directly, so the back key reports false and no further
                // default handling runs here.
                return false
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Tab, rating and badge events are delivered only while RESUMED, and VIP and update-dialog
     * events while STARTED; all run on Dispatchers.Main.immediate.
     */
    override fun observe() {
        val minState = Lifecycle.State.RESUMED
        val context = Dispatchers.Main.immediate
        (FlowBusStoreOwner.getEventBus() as EventBusCore).observeEvent(
            this, SwitchMainTab::class.java.name, minState, context
        ) { tab: SwitchMainTab ->
            binding.navView.selectedItemId = tab.tabIndex
            // A scan type is passed on as GotoFunction with false as its second argument.
            tab.scanType?.let { scanType ->
                (FlowBusStoreOwner.getEventBus() as EventBusCore)
                    .postEvent(GotoFunction(scanType, false), GotoFunction::class.java.name)
            }
            // The currency is posted 500 ms after the tab switch, using the bar's handler.
            if (tab.currencyType != null) {
                binding.navView.postDelayed({
                    (FlowBusStoreOwner.getEventBus() as EventBusCore)
                        .postEvent(CurrencySwitchTab(tab.currencyType!!), CurrencySwitchTab::class.java.name)
                }, 500)
            }
        }

        (FlowBusStoreOwner.getEventBus() as EventBusCore).observeEvent(
            this, StaringShow::class.java.name, minState, context
        ) { _: StaringShow ->
            checkScore(true)
        }

        (FlowBusStoreOwner.getEventBus() as EventBusCore).observeEvent(
            this, MainRedCheck::class.java.name, minState, context
        ) { _: MainRedCheck ->
            checkRed()
        }

        (FlowBusStoreOwner.getEventBus() as EventBusCore).observeEvent(
            this, VipChange::class.java.name, Lifecycle.State.STARTED, context
        ) { _: VipChange ->
            binding.bannerAd.isVisible = !UserControl.isVip()
        }

        (FlowBusStoreOwner.getEventBus() as EventBusCore).observeEvent(
            this, UpdateDialogShowing::class.java.name, Lifecycle.State.STARTED, context
        ) { showing: UpdateDialogShowing ->
            isDialogShowing = showing.showing
        }
    }

    open fun updateCurrencyTabIfNeed(item: android.view.MenuItem) {}

    /**
     * Without arguments it shows only on the second launch; a StaringShow event passes true and
     * shows it on any launch, as long as showStaring is still set.
     */
    private fun checkScore(isFromResult: Boolean = false) {
        if (!CacheControl.showStaring) {
            return
        }
        if (isFromResult || CacheControl.launchAppCount == 2) {
            // Cleared before showing, so the dialog cannot open again until something sets
            // showStaring back to true.
            CacheControl.showStaring = false
            isDialogShowing = true
            EventReport.track("pxpf_zs")
            StaringDialog(
                { feedback: String ->
                    // Submit the rating feedback and toast on success
                    lifecycleScope.launch {
                        // The request runs in lifecycleScope, so it is cancelled if the activity
                        // is destroyed; the toast needs both no error and non-null data.
                        val result = NetApi.safeRequest { service: ApiService ->
                            service.feedback(FeedbackReq(feedback, ""))
                        }
                        if (result.error == null) {
                            result.data?.let {
                                ToastUtils.showShort(R.string.Rating_Toast)
                            }
                        }
                    }
                    // Cleared as soon as the request is launched, without waiting for its result.
                    isDialogShowing = false
                },
                {
                    isDialogShowing = false
                }
            ).showDialog(supportFragmentManager)
        }
    }

    private fun checkShowNoticeGuideDialog() {
        if (mNoticeGuideDialog?.isShow() == true) {
            return
        }

        // When notifications are already allowed, the guide is skipped and the rating check runs
        // instead.
        if (NotificationUtils.checkNotification(this)) {
            checkScore()
            return
        }

        val firstInstallTime = (CTX.appContext as ScanApp)
            .appFirstInstallTime
        val isSameDay = DateUtils.isSameDay(firstInstallTime, System.currentTimeMillis())
        // Example: on the install day, launch 1 falls to checkScore (which shows nothing at count
        // 1) and launch 2 shows the guide if everyDayShowNotifyGuide is false; on any later day
        // the guide shows whenever that flag is false.
        if (isSameDay) {
            if (CacheControl.launchAppCount >= 2 && !CacheControl.everyDayShowNotifyGuide) {
                // The flag is set before the 300 ms post, so another onStart within that window
                // does not post a second dialog.
                CacheControl.everyDayShowNotifyGuide = true
                binding.navView.postDelayed({
                    buildNoticeGuideDialog()
                }, 300)
            } else {
                checkScore()
            }
        } else {
            if (!CacheControl.everyDayShowNotifyGuide) {
                CacheControl.everyDayShowNotifyGuide = true
                binding.navView.postDelayed({
                    buildNoticeGuideDialog()
                }, 300)
            } else {
                checkScore()
            }
        }
    }

    /**
     * The dialog is stored before show so the isShow checks can find it; dismissing it leads to
     * the rating check, so the two never open together.
     */
    private fun buildNoticeGuideDialog() {
        val dialog = NotifyPermissionGuideDialog
            .Builder()
            .setOnDismiss {
                onNoticeGuideDismissed()
            }
            .build()
        mNoticeGuideDialog = dialog
        mNoticeGuideDialog?.show(supportFragmentManager, "")
    }

    private fun onNoticeGuideDismissed() {
        checkScore()
    }

    private fun onExitDialogDismissed() {
        isDialogShowing = false
    }

    private fun onExitDialogCancelled() {
        isDialogShowing = false
    }

    override fun onStart() {
        super.onStart()
        lifecycleScope.launch {
            // Runs on every start, not only the first, after a 300 ms delay.
            delay(300)
            checkShowNoticeGuideDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        PermissionReportUtil.uploadPermission(this)
        // Push and float-window intent handling wait for the version flow to call onNext.
        checkVersion {
            InPushControl.onClick(this, intent)
            FloatWindowControl.onClick(this, intent)
        }

        // Stored after the version check starts; the next onCreate reads it to decide between
        // NewUser and Normal.
        CacheControl.openAppTime = System.currentTimeMillis()
        RetentionPush.reset()
        // If the user enabled notifications outside the app, an open guide dialog is closed on
        // return.
        if (NotificationUtils.checkNotification(this@BaseMainActivity)) {
            mNoticeGuideDialog?.let { d ->
                if (d.isShow()) {
                    d.dismiss()
                }
            }
        }
    }

    /**
     * The cached result is used when lastMainCheckVerTime is today and the cached version is
     * null, not full-force or has no new version; onNext then runs at once. Otherwise a cached
     * full-force version shows its dialog without ever calling onNext, and any other case fetches
     * again.
     */
    private fun checkVersion(onNext: () -> Unit) {
        val cacheCheckVersionInfo = VersionRepository().getCheckVersionCache()
        val version = cacheCheckVersionInfo?.version
        if (TimeUtils.isToday(CacheControl.lastMainCheckVerTime)
            && ((version != null && !version.isFullForce())
                    || (version != null && !version.hasNewVersion()) || version == null)
        ) {
            onNext()
        } else {
            if (version != null && version.isFullForce()) {
                isDialogShowing = true
                VersionManager(this, version, "Setting") {
                    onVersionDialogDismissed()
                }.start()
            } else {
                // The fetch runs on IO and stamps lastMainCheckVerTime whether or not it returns
                // data; the UI work then returns to Main.
                lifecycleScope.launch(Dispatchers.IO) {
                    val checkVersionResp = VersionRepository().checkVersion()
                    CacheControl.lastMainCheckVerTime = System.currentTimeMillis()
                    withContext(Dispatchers.Main) {
                        if (checkVersionResp == null || checkVersionResp.hasNewVersion()) {
                            checkVersionResp?.version?.let {
                                try {
                                    isDialogShowing = true
                                    VersionManager(this@BaseMainActivity, it, "Setting") {
                                        onVersionDialogDismissed()
                                        onNext()
                                    }.start()
                                } catch (e: Exception) {
                                    onVersionDialogDismissed()
                                    onNext()
                                }
                            }
                        } else {
                            onNext()
                        }
                    }
                }
            }
        }
    }

    private fun onVersionDialogDismissed() {
        isDialogShowing = false
    }

    private fun navColorUpdate(item: android.view.MenuItem, bar: BottomNavigationView) {
        bar.setItemTextColor(
            ContextCompat.getColorStateList(
                this,
                R.color.color_i1_1_c5
            )
        )
        bar.setItemRippleColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    R.color.c2
                )
            )
        )
        bar.setItemIconTintList(
            ContextCompat.getColorStateList(
                this,
                R.color.color_i1_1_c5
            )
        )
        bar.elevation = 10f
        bar.postDelayed({
            bar.setBackgroundColor(ContextCompat.getColor(this@BaseMainActivity, R.color.c1))
        }, 200)
    }

    /**
     * Badges are created once per item id and shown or hidden by switching the background between
     * t7 and transparent; the coupons badge is handled only while the switch is on.
     */
    open fun checkRed() {
        binding.navView.getOrCreateBadge(R.id.navigation_create).also {
            it.backgroundColor = ContextCompat.getColor(this, if (CacheControl.createRed) {
                R.color.t7
            } else {
                R.color.transparent
            })
        }

        if (showCoupons()) {
            binding.navView.getOrCreateBadge(R.id.navigation_coupons).also {
                it.backgroundColor = ContextCompat.getColor(this, if (CacheControl.couponsRed) {
                    R.color.t7
                } else {
                    R.color.transparent
                })
            }
        }
    }

    fun showCoupons() = CacheControl.couponsSwitchFlag

    /**
     * Callers should read this before scanning; it is false while any flagged dialog is open.
     */
    val isCanScan: Boolean get() = !isDialogShowing

    fun getBottomTabView(): View = binding.navView

    /**
     * Finishes the activities tracked by CtxActivityManger, then this one.
     */
    private fun finishAllActivities() {
        CtxActivityManger.finishAllActivity()
        finish()
    }
}
