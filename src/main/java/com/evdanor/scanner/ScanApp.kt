/*
 * Sets up the application process. Every process gets the activity lifecycle tracker, the ad
 * network's application reference, its own WebView data directory and a crash handler. Only the
 * main process goes on to storage, reporting, ads, the device id, the periodic worker and a
 * repeating 30-second timer. At run time, the foreground/background callback from
 * initActivityLifecycle is the centre. Leaving the app records the time and whether the open ad
 * had finished, and coming back compares against those to decide on a splash or open ad.
 * appFirstInstallTime and installDay report how long the app has been installed.
 */
package com.evdanor.scanner

import adnetwork.PlaceholderAdNetwork as AdManager
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.multidex.MultiDex
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.evdanor.scanner.CTX
import com.evdanor.scanner.CTX as ApplicationContextProvider
import com.blankj.utilcode.util.ToastUtils
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.ad.AdRefresh
import com.evdanor.scanner.ad.act.NativeIntersActivity
import com.evdanor.scanner.ad.act.NativeOpenActivity
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.lifecycle.ActivityCallback
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.lifecycle.CtxLifeCycleCallBack
import com.evdanor.scanner.loyaltycard.LoyaltyCardStoreDefinitions
import com.evdanor.scanner.notify.FloatWindowControl
import com.evdanor.scanner.notify.InPushControl
import com.evdanor.scanner.notify.RetentionPush
import com.evdanor.scanner.notify.model.Source
import com.evdanor.scanner.pay.PayUtil
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.report.FirebaseHelper
import com.evdanor.scanner.ui.result.BaseResultActivity
import com.evdanor.scanner.ui.scanentrance.BaseScanEntranceFragment
import com.evdanor.scanner.ui.splash.SplashActivity
import com.evdanor.scanner.ui.splash.SplashBaseActivity
import com.evdanor.scanner.utils.AppUtil
import com.evdanor.scanner.utils.DateUtils
import com.evdanor.scanner.utils.DeviceUtils
import com.evdanor.scanner.utils.MMKVUtils
import com.evdanor.scanner.utils.PermissionReportUtil
import com.evdanor.scanner.utils.UserControl
import com.evdanor.scanner.utils.setLogDebug
import com.tencent.mmkv.MMKV
import coroutine.AppScope
import device.DeferredRun
import device.DeviceId
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import poly.ad.core.ADType
import java.util.concurrent.TimeUnit

class ScanApp : Application() {

    companion object {
        //入口拦截flag
        var isSkipSplash = false
        /**
         * Read in the foreground callback: while it is true, a return to the foreground loads ads
         * but starts no splash or open ad. The JvmName on the setter keeps it from clashing on the
         * JVM with setFilterToForegroundSplash below.
         */
        var isFilterToForegroundSplash = false
            @JvmName("filterToForegroundSplash") set

        /** The setter as most screens call it. */
        @JvmStatic
        fun setFilterToForegroundSplash(filter: Boolean) {
            isFilterToForegroundSplash = filter
        }

        private var iFlavorCommon: IFlavorCommon? = null
        /**
         * Created on first access, and the same instance is returned afterwards. The JvmName on
         * the getter avoids a clash with getFlavor below.
         */
        val flavor: IFlavorCommon
            @JvmName("flavor") get() {
                if (iFlavorCommon == null) {
                    iFlavorCommon = FlavorCommon()
                }
                return iFlavorCommon!!
            }

        /** The getter as some callers write it. */
        @JvmStatic
        fun getFlavor(): IFlavorCommon = flavor

        /**
         * Counts days from 1 by adding one to the DateUtils.getDiffDay result, so a difference of
         * 0 days gives 1. The cast requires the context held by CTX to be this ScanApp.
         */
        fun installDay(curTimeStampMs: Long):Long {
            val appContext = CTX.getAppContext() as ScanApp
            return (DateUtils.getDiffDay(
                    curTimeStampMs,
                    appContext.appFirstInstallTime
            ) + 1).toLong() // 安装当日 installDay = 1
        }
    }

    /**
     * Holds the running 30-second timer, which startTimeCount replaces on each cycle.
     */
    private var time: TimeCount? = null
    /**
     * True only when DeviceUtils reports the main process and the current process name is
     * non-empty and equal to the package name.
     */
    private val isMainProcess: Boolean
        get() {
            val currentProcessName = AppUtil.getCurProcessName(this)
            return DeviceUtils.isMainProcess(this) && !TextUtils.isEmpty(currentProcessName) && currentProcessName == packageName
        }

    override fun onCreate() {
        super.onCreate()
        // Keeps CtxActivityManger's activity stack (hasAct, isForeground, the foreground callbacks).
        registerActivityLifecycleCallbacks(CtxLifeCycleCallBack())
        // Set before the main-process check, so every process has it.
        AdManager.application = this
        // Must run before any WebView is created in this process, because the data directory
        // suffix can no longer be set once WebView is initialized.
        webViewSuffix()

        setLogDebug(false)
        Thread.setDefaultUncaughtExceptionHandler(UncaughtExceptionHandler())

        // Everything below runs only in the main process; other processes stop here.
        if (!isMainProcess) return
        MMKV.initialize(this)
        if (UserControl.isLogin) {
            MMKVUtils.init(UserControl.getUserId())
        }
        EventReport.init(this)

        AdControl.init(this)

        // Only acts when getId() returns nothing yet. If a cachedId exists, a DeferredRun is run
        // at once with getId(). If no load is in progress, getId() is called. Otherwise the
        // DeferredRun is queued as a callback on the running load.
        DeviceId.instance.let {
            if (!TextUtils.isEmpty(it.getId())) return@let
            val df = DeferredRun(null, 0)
            if (!TextUtils.isEmpty(it.cachedId)) {
                df.run(it.getId())
            } else if (!it.loading.get()) {
                it.getId()
            } else {
                it.addCallback(df)
            }
        }

        // Both calls come after AdControl and EventReport are initialized, because the callback,
        // the worker setup and the timer use them.
        initActivityLifecycle()
        initWork()

        // Skipped while CacheControl.newUserGuide is true; the 30-second timer repeats the same
        // check.
        if (!CacheControl.newUserGuide) {
            PermissionReportUtil.uploadPermissionByTime(this)
        }

        // The default toast is centered on screen with the logo as its left icon; the icon is
        // nullable if the drawable does not resolve.
        val config = ToastUtils.getDefaultMaker()
        config.setGravity(Gravity.CENTER, 0, 0)
        val icon: Drawable? = ContextCompat.getDrawable(ApplicationContextProvider.getContext(), R.drawable.ic_logo)
        config.setLeftIcon(icon)
    }

    private fun initActivityLifecycle() {
        CtxActivityManger.addActivityCallback(object : ActivityCallback {
            // The second argument is true on entering the foreground and false on leaving it.
            override fun onForeground(act: Activity, forground: Boolean) {
                if (forground) {
                    FloatWindowControl.setAppForegroundState(true)
                    AdControl.onResume()
                    // Read before the delay, so a PDF job running at the moment of return blocks
                    // this pass even if it ends within the 300 ms.
                    val hasDoing = BaseScanEntranceFragment.isCreatingPdf
                    MainScope().launch {
                        delay(300L)
                        // After 300 ms the pass stops without loading ads if a splash is showing,
                        // MainActivity is not in the stack, a PDF was being created, a result
                        // screen is requesting permission, or isSkipSplash is set.
                        if (SplashBaseActivity.isShowing() ||
                                !CtxActivityManger.hasAct(MainActivity::class.java.name) ||
                                hasDoing ||
                                BaseResultActivity.requestingPermission) {
                            return@launch
                        }
                        if (isSkipSplash) {
                            return@launch
                        }
                        // Ads load on every return that passes those checks, even when no splash
                        // follows.
                        AdControl.load()
                        // A splash is considered only if the app stayed in the background longer
                        // than 1000 ms, measured from the backgroundTime stamped on leaving, and
                        // neither the filter flag nor AdControl.isSkipSplashForB2F is set.
                        if (System.currentTimeMillis() - CacheControl.backgroundTime > 1000
                            && !isFilterToForegroundSplash && !AdControl.isSkipSplashForB2F) {
                            // Until FirebaseHelper reports its check complete, any SplashActivity
                            // is finished and a new one started. After that, the open ad shows
                            // only if it is ready and was complete either now or when the app left
                            // (isOpenComplete).
                            val appToForeground: () -> Unit = {
                                if (!FirebaseHelper.b2fSplashCheckLoadComplete()) {
                                    CtxActivityManger.finishActivity(SplashActivity::class.java)
                                    val intentSp = Intent(act, SplashActivity::class.java)
                                    act.startActivity(intentSp)
                                } else if ((AdControl.isComplete(ADType.OPEN) || isOpenComplete)
                                        && AdControl.isReady(ADType.OPEN)) {
                                    SplashBaseActivity.startForeground(act)
                                }
                            }
                            val current = CtxActivityManger.currentActInAd()
                            val currentActName = current?.javaClass?.name
                            // only activities whose name contains the app's package segment count as own
                            val isAppActivity = currentActName?.contains(
                                MainActivity::class.java.name.split(".")[1],
                                false
                            ) ?: true
                            // If the top activity is not the app's own or is a native ad screen,
                            // the splash runs 2000 ms later on AppScope instead of at once.
                            if (!isAppActivity || NativeOpenActivity::class.java.name == currentActName || NativeIntersActivity::class.java.name == currentActName) {
                                AppScope.scope.launch {
                                    delay(2000L)
                                    appToForeground.invoke()
                                }
                            } else {
                                appToForeground.invoke()
                            }
                        }
                        // Cleared only on passes that get past the early returns above.
                        isOpenComplete = false
                    }
                    AdRefresh.onForeground()
                } else {
                    // Remembered so the next foreground pass can count an open ad finished before
                    // leaving as complete.
                    isOpenComplete = AdControl.isComplete(ADType.OPEN)
                    AdRefresh.onBackground()

                    UserControl.postFCMToken(CacheControl.fcmTempToken)
                    // Read by the 1000 ms check on the next return.
                    CacheControl.backgroundTime = System.currentTimeMillis()
                    AdControl.toBack()
                    AdControl.preload()
                    InPushControl.showScanEntrance()
                    InPushControl.notify(Source.BackGround)
                    RetentionPush.checkNotify()

                    FloatWindowControl.setAppForegroundState(false)
                    // Runs after the state flag is set to false, so the visibility check sees the
                    // app as in the background.
                    FloatWindowControl.checkAndUpdateVisibility(act)

                    //报表事件数据立刻上传
                    EventReport.nowPost()
                }
            }

        })
    }

    private fun initWork() {
        startTimeCount()
        PayUtil.init(this)
        // WorkManager.initialize throws when WorkManager is already initialized, hence the guard.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(
                    this, Configuration.Builder()
                    .setMinimumLoggingLevel(Log.INFO)
                    .build()
            )
        }
        // 以前有后台任务取消
        WorkManager.getInstance(this).cancelAllWorkByTag("ScannerWorker")
        // 1. 构建约束条件
        val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED) // 需要网络连接
                .build()
        // 15 minutes is the shortest period WorkManager allows for periodic work, and the work
        // only runs with a network connection.
        val workRequest = PeriodicWorkRequest.Builder(
                LiveWork::class.java,
                15,
                TimeUnit.MINUTES
        )
                .setConstraints(constraints)
                .addTag("ScannerWorker")
                .build()
        // All ScannerWorker-tagged work was cancelled just above, so KEEP finds no pending work of
        // this name and this request is enqueued on each main-process start.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
                "ScannerWorker",
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest
        )

        // The timer's onFinish repeats this notify and report every 30 seconds.
        InPushControl.notify(Source.Normal)
        if (UserControl.isLogin) {
            EventReport.reportNotifyOpen()
        }

        LoyaltyCardStoreDefinitions.init(this)
    }

    private fun startTimeCount() {
        // One 30000 ms countdown with an equal interval. onTick is empty, so only onFinish does
        // anything, once per cycle.
        time = TimeCount(30000, 30000)//构造CountDownTimer对象
        time!!.start()
    }


    /**
     * Chains itself: each onFinish starts a new TimeCount through startTimeCount, so its body runs
     * every 30 seconds while the process lives.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
            CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {//计时完毕时触发
            // Cancels the timer that just finished, still held in time, before startTimeCount
            // replaces it.
            time?.cancel()
            InPushControl.notify(Source.Normal)

            startTimeCount()

            // Notify reporting and ad preload happen only for logged-in users.
            if (UserControl.isLogin) {
                EventReport.reportNotifyOpen()
                AdControl.preload()
            }
            if (!CacheControl.newUserGuide) {
                PermissionReportUtil.uploadPermissionByTime(this@ScanApp)
            }
        }
    }

    private fun webViewSuffix() {
        // From Android P, several processes cannot share one WebView data directory, so each
        // non-default process gets a suffix named after itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val process = AppUtil.getCurProcessName(this)
            if (packageName != process) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(process)
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Set before onCreate, so CTX.getAppContext works throughout onCreate.
        CTX.init(this)
        try {
            // MultiDex failures are printed and swallowed, so startup continues.
            MultiDex.install(this)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    /**
     * Reads the stored value. If it is missing or not positive, takes the install time from
     * AppUtil and stores it, so later calls return the same value.
     */
    val appFirstInstallTime: Long
        get() {
            var mO_temp: Long = MMKVUtils.getLong("getAppFirstInstallTime", true)
            if (mO_temp <= 0) {
                mO_temp = AppUtil.getAppInstallTime(CTX.getAppContext())
                MMKVUtils.putLong("getAppFirstInstallTime", mO_temp, true)
            }
            return mO_temp
        }

    /**
     * Set from AdControl.isComplete(OPEN) when the app leaves the foreground, then read and
     * cleared by the next foreground pass.
     */
    var isOpenComplete = false
}
