package com.evdanor.scanner.ui.splash

import ad.callback.AdListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.FlowBusStoreOwner
import com.evdanor.scanner.MainActivity
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.databinding.ActivitySplashBinding
import com.evdanor.scanner.event.GoThroughSplashPageEvent
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.network.NetApi
import com.evdanor.scanner.network.entity.req.DeepLinkReq
import com.evdanor.scanner.notify.InPushControl
import com.evdanor.scanner.notify.RetentionPush
import com.evdanor.scanner.notify.model.PushType
import com.evdanor.scanner.report.FirebaseHelper
import com.evdanor.scanner.report.OnCompleteListener
import com.evdanor.scanner.ui.guide.NoticeConfirmActivity
import com.evdanor.scanner.ui.scanentrance.ScanEntranceManager
import com.evdanor.scanner.ui.selectlanguage.LangSelectActivity
import com.evdanor.scanner.utils.UserControl
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import poly.ad.core.ADType

/**
 * Launcher screen. Steps, each handing on to the next: UMP consent, then the session init and the
 * remote config, then the deep link of a first start, then the loading bar while the open ad
 * loads (and the ad, if it is ready), then the next screen: the notification consent or the
 * language page on a first start, MainActivity otherwise. The steps run once per screen: every
 * hand-over is guarded by a Ref flag, so a late callback (a timeout racing a result) is dropped.
 */
abstract class SplashBaseActivity : BaseActivity() {

    companion object {
        /** Intent extras this screen reads or hands on. */
        const val KEY_FROM_NOTICE = "From_Notice"
        const val KEY_FROM_FLOAT_TYPE = "FROM_FLOAT_TYPE"
        const val KEY_TYPE = "key_type"
        const val KEY_TO_MAIN = "key_to_main"

        /** Loading bar length when no open ad is awaited. */
        private const val MIN_LOADING_DURATION = 1000L
        /** Longest wait for the open ad when no remote value is stored. */
        private const val DEFAULT_LOADING_MAX_DURATION = 5000L
        /** Longest wait for the UMP consent answer before going on with what is known. */
        private const val CONSENT_TIMEOUT = 5000L
        private const val INIT_TIMEOUT = 3000L
        /** Open-ad places: a cold start, and a return from the background. */
        private const val PLACE_SPLASH = "Splash"
        private const val PLACE_B2F = "B2F"

        /** Which float-ball icon was tapped; handed to MainActivity as FROM_FLOAT_TYPE. */
        enum class FloatType { Weather, Qrcode, Coin, News }

        /** Splash screens created and not yet destroyed (a relaunch may overlap the old one). */
        private var showingCount = 0

        /** True while a splash screen is created and not yet destroyed. */
        @JvmStatic
        fun isShowing(): Boolean = showingCount > 0

        /**
         * Back from the background with the open ad ready: the ad is shown over the current
         * screen, and closing it returns there.
         */
        @JvmStatic
        fun startForeground(act: Activity) {
            if (act.isFinishing || act.isDestroyed) return
            showOpenAd(act, PLACE_B2F, null)
        }

        /**
         * A float-ball tap: the app opens through the splash, which hands the type on to
         * MainActivity (FloatWindowControl.onClick reads it there).
         */
        @JvmStatic
        fun startForegroundByFloat(context: Context, type: FloatType) {
            val intent = Intent(context, SplashActivity::class.java)
            intent.putExtra(KEY_FROM_FLOAT_TYPE, type.name)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * The consent answer. [onceRef] makes the first answer win (the form callback and the
         * timeout may both arrive); then the ads are loaded if they may be requested, and the start
         * steps begin.
         */
        @JvmStatic
        fun requestConsentThenAds(activity: SplashBaseActivity, onceRef: Ref.BooleanRef, canRequestAds: Boolean): Any {
            if (onceRef.element) return Unit
            onceRef.element = true
            if (canRequestAds) {
                AdControl.load(ADType.OPEN)
            }
            activity.loadingPhase = SplashLoadingPhase(1, SplashFinishAction(activity, Ref.BooleanRef(), canRequestAds))
            activity.action()
            return Unit
        }

        /** After the session init and the remote config: the deep-link step. */
        @JvmStatic
        fun proceedWithDeepLink(activity: SplashBaseActivity) {
            if (activity.isFinishing) return
            activity.obtainDeepLinkIfNeed()
        }

        /**
         * The deep link the start was opened with (empty when none). An empty one goes straight
         * on; any other is resolved by the server into the home top entrance.
         */
        @JvmStatic
        fun onDeepLinkResolved(activity: SplashBaseActivity, deepLink: String?, camp: String?): Any {
            if (TextUtils.isEmpty(deepLink)) {
                activity.post(SplashBaseStepRunnable(activity, 5))
            } else {
                activity.request(deepLink!!, camp ?: "")
            }
            return Unit
        }

        /** Run by a timeout: the deep link is given up and the start goes on without one. */
        @JvmStatic
        fun invokeWithEmptyDeepLink(handler: DeepLinkResolvedHandler): Any {
            return handler.invoke("", "") ?: Unit
        }

        /** The server named no page: the remote default entrance becomes the top entrance. */
        @JvmStatic
        fun startMainOnDeepLinkError(activity: SplashBaseActivity) {
            if (TextUtils.isEmpty(CacheControl.deepLinkFrom)) {
                CacheControl.deepLinkFrom = ScanEntranceManager.pageToEntrance(FirebaseHelper.defaultDeeplinkEntrance)
            }
            startMainAfterDeepLink(activity)
        }

        /** The server named a page; CacheControl.deepLinkFrom already holds its entrance. */
        @JvmStatic
        fun startMainOnDeepLinkFound(activity: SplashBaseActivity) {
            startMainAfterDeepLink(activity)
        }

        /** No deep link to resolve on this start. */
        @JvmStatic
        fun proceedToDeepLink(activity: SplashBaseActivity) {
            startMainAfterDeepLink(activity)
        }

        /** Deep-link step done: the loading phase set up by the consent answer starts. */
        @JvmStatic
        fun startMainAfterDeepLink(activity: SplashBaseActivity) {
            if (activity.isFinishing) return
            activity.loadingPhase?.invoke()
        }

        @JvmStatic
        fun runAction(action: SplashLaunchAction): Any = action.invoke()

        @JvmStatic
        fun invokeFunction(action: SplashFinishAction): Any = action.invoke()

        /**
         * Shows the loading bar and waits for the open ad (when ads may be requested and this
         * start may show one), then hands on to handleAdReadyState through a SplashLaunchAction.
         */
        @JvmStatic
        fun startLoadingPhase(activity: SplashBaseActivity, doneRef: Ref.BooleanRef, canRequestAds: Boolean): Any {
            if (doneRef.element) return Unit
            doneRef.element = true
            activity.startLoading(canRequestAds)
            return Unit
        }

        /**
         * End of the loading bar. [adAllowed]: this start may show the open ad; [adReady]: it is
         * loaded; [waitedRef] holds the time waited in ms; [doneRef] makes this run once;
         * [timedOut]: the wait reached its limit. Shows the ad and goes on when it closes or
         * fails, or goes on at once.
         */
        @JvmStatic
        fun handleAdReadyState(
            adAllowed: Boolean,
            adReady: Boolean,
            waitedRef: Ref.ObjectRef<Any?>,
            activity: SplashBaseActivity,
            doneRef: Ref.BooleanRef,
            timedOut: Boolean
        ): Any {
            if (doneRef.element || activity.isFinishing) return Unit
            doneRef.element = true
            activity.updatePro(100)
            if (adAllowed && adReady) {
                CacheControl.lastShowSplashAdTime = System.currentTimeMillis()
                showOpenAd(activity, PLACE_SPLASH) {
                    activity.post(SplashBaseStepRunnable(activity, 4))
                }
            } else {
                activity.post(SplashBaseStepRunnable(activity, 4))
            }
            return Unit
        }

        /**
         * Next screen. First start: the notification consent page (while CacheControl.noticeConfirm
         * is set), else the language page; both forward the extras and end in MainActivity. Later
         * starts go to MainActivity with the extras (push type, float type). A MainActivity that
         * is already open is reused when nothing is to be routed, and replaced otherwise, so that
         * it reads the new extras. A retention push with MainActivity open only finishes the
         * splash, so the user is back on the screen the push was armed on (a locked result).
         */
        @JvmStatic
        fun startMainActivity(activity: SplashBaseActivity) {
            if (activity.isFinishing) return
            val from = activity.intent
            val intent = Intent()
            if (CacheControl.newUserGuide) {
                if (CacheControl.noticeConfirm) {
                    intent.setClass(activity, NoticeConfirmActivity::class.java)
                } else {
                    intent.setClass(activity, LangSelectActivity::class.java)
                    intent.putExtra(LangSelectActivity.KEY_FROM, LangSelectActivity.KEY_FROM_SPLASH)
                }
                from.extras?.let { intent.putExtras(it) }
                intent.removeExtra(KEY_FROM_NOTICE)
                activity.startActivity(intent)
            } else {
                val hasMain = CtxActivityManger.hasAct(MainActivity::class.java.name)
                val routed = !TextUtils.isEmpty(from.getStringExtra(KEY_TYPE)) ||
                        !TextUtils.isEmpty(from.getStringExtra(KEY_FROM_FLOAT_TYPE))
                val backToScreen = hasMain && RetentionPush.isFromRetention(activity.pushType)
                if (!backToScreen && (!hasMain || routed)) {
                    if (hasMain) {
                        CtxActivityManger.finishActivity(MainActivity::class.java)
                    }
                    intent.setClass(activity, MainActivity::class.java)
                    from.extras?.let { intent.putExtras(it) }
                    // Main handles the push itself only when this flag is off.
                    intent.removeExtra(KEY_TO_MAIN)
                    intent.removeExtra(KEY_FROM_NOTICE)
                    activity.startActivity(intent)
                }
            }
            FlowBusStoreOwner.getEventBus()
                .postEvent(GoThroughSplashPageEvent(), GoThroughSplashPageEvent::class.java.name)
            activity.finish()
        }

        /**
         * Shows the open ad over [activity]; [onNext] runs once, when it closes or fails (or at
         * once when it cannot be shown).
         */
        private fun showOpenAd(activity: Activity, placeId: String, onNext: (() -> Unit)?) {
            val once = Ref.BooleanRef()
            val next = {
                if (!once.element) {
                    once.element = true
                    onNext?.invoke()
                }
            }
            AdControl.showOpen(activity, placeId, object : AdListenerAdapter() {
                override fun onClose() {
                    super.onClose()
                    next()
                }

                override fun onFail() {
                    super.onFail()
                    next()
                }
            })
        }
    }

    private lateinit var mBinding: ActivitySplashBinding

    /** The loading phase, armed by the consent answer and run after the deep-link step. */
    private var loadingPhase: SplashLoadingPhase? = null

    private val pushType: PushType? by lazy {
        try {
            Gson().fromJson(intent.getStringExtra(KEY_TYPE), PushType::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun getBinding(): ActivitySplashBinding = mBinding

    /** Entry animation of the logo; a flavor's splash draws its own. */
    abstract fun ActivitySplashBinding.runSplashAnim()

    /** Loading bar at [pro] percent. */
    abstract fun updatePro(pro: Int)

    override fun observe() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showingCount++
        mBinding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.runSplashAnim()
        CacheControl.lastShowSplashTime = System.currentTimeMillis()

        pushType?.let { type ->
            InPushControl.reportClick("", intent.getStringExtra("key_status"), type)
            RetentionPush.onClick(type)
        }

        val onceRef = Ref.BooleanRef()
        requestConsent(onceRef)
    }

    override fun onDestroy() {
        super.onDestroy()
        showingCount--
    }

    /** Back is ignored; the splash leaves by itself. */
    override fun onBackPressed() {
    }

    private fun post(runnable: Runnable) {
        window.decorView.post(runnable)
    }

    /**
     * UMP consent where the remote config asks for it (EEA countries); the answer goes to
     * requestConsentThenAds. Without an answer in time, the start goes on with what UMP knows.
     */
    private fun requestConsent(onceRef: Ref.BooleanRef) {
        if (!FirebaseHelper.isShowUmp) {
            requestConsentThenAds(this, onceRef, true)
            return
        }
        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) {
                    requestConsentThenAds(this, onceRef, consentInformation.canRequestAds())
                }
            },
            {
                requestConsentThenAds(this, onceRef, consentInformation.canRequestAds())
            }
        )
        lifecycleScope.launch {
            delay(CONSENT_TIMEOUT)
            requestConsentThenAds(this@SplashBaseActivity, onceRef, consentInformation.canRequestAds())
        }
    }

    /**
     * Session init (token, VIP state) and the remote config; next comes the deep-link step.
     */
    private fun action() {
        val next: () -> Unit = {
            lifecycleScope.launch {
                withTimeoutOrNull(INIT_TIMEOUT) {
                    withContext(Dispatchers.IO) {
                        try {
                            UserControl.init()
                        } catch (e: Throwable) {
                            // No network: the start goes on with the cached session.
                        }
                    }
                }
                try {
                    FirebaseHelper.fetchAndActivate(object : OnCompleteListener {
                        override fun onLoad(isSuccess: Boolean) {
                            post(SplashBaseStepRunnable(this@SplashBaseActivity, 0))
                        }
                    })
                } catch (e: Throwable) {
                    // Remote config unavailable: the start goes on with the defaults.
                    post(SplashBaseStepRunnable(this@SplashBaseActivity, 0))
                }
            }
        }
        next()
    }

    /**
     * Only a first start that was opened through a link (intent data) asks the server which
     * entrance the link means; other starts skip the step.
     */
    private fun obtainDeepLinkIfNeed() {
        val data = intent.data
        if (CacheControl.newUserGuide && TextUtils.isEmpty(CacheControl.deepLinkFrom) && data != null) {
            onDeepLinkResolved(this, data.toString(), data.getQueryParameter("camp"))
        } else {
            post(SplashBaseStepRunnable(this, 3))
        }
    }

    /** POST /api/sys/deepLink; the page id becomes the home top entrance. */
    private fun request(deepLink: String, camp: String) {
        lifecycleScope.launch {
            val pageId = withTimeoutOrNull(INIT_TIMEOUT) {
                withContext(Dispatchers.IO) {
                    try {
                        val response = NetApi.api.uploadDeepLink(
                            DeepLinkReq(deepLink, CacheControl.userMediaSource, camp)
                        )
                        if (response.isCodeOk()) response.data?.pageId else null
                    } catch (e: Throwable) {
                        null
                    }
                }
            }
            if (pageId != null && pageId > 0) {
                CacheControl.deepLinkFrom = ScanEntranceManager.pageToEntrance(pageId)
                post(SplashBaseStepRunnable(this@SplashBaseActivity, 2))
            } else {
                post(SplashBaseStepRunnable(this@SplashBaseActivity, 1))
            }
        }
    }

    /**
     * The loading bar. The open ad is awaited only if ads may be requested, the user is not VIP,
     * the start did not come back from a guide or from a retention push that shows none, and
     * (on a first start) the remote config allows an open ad then.
     */
    private fun startLoading(canRequestAds: Boolean) {
        val fromNotice = intent.getBooleanExtra(KEY_FROM_NOTICE, false)
        val firstStart = CacheControl.newUserGuide
        val adAllowed = canRequestAds && !fromNotice && !UserControl.isVip() &&
                RetentionPush.isShowSplashAd(pushType) &&
                (!firstStart || FirebaseHelper.getBoolean("first_show_open_ad"))
        val maxDuration = if (adAllowed) {
            CacheControl.splashLoadingMaxDuration.takeIf { it > 0 } ?: DEFAULT_LOADING_MAX_DURATION
        } else {
            MIN_LOADING_DURATION
        }
        if (adAllowed) {
            AdControl.load(ADType.OPEN)
        }
        val doneRef = Ref.BooleanRef()
        val waitedRef = Ref.ObjectRef<Any?>()
        lifecycleScope.launch {
            val start = System.currentTimeMillis()
            var elapsed = 0L
            var adReady = false
            while (elapsed < maxDuration) {
                updatePro((elapsed * 100 / maxDuration).toInt())
                adReady = adAllowed && AdControl.isReady(ADType.OPEN)
                if (adReady) break
                delay(100)
                elapsed += 100
            }
            waitedRef.element = System.currentTimeMillis() - start
            SplashLaunchAction(adAllowed, adReady, waitedRef, this@SplashBaseActivity, doneRef, elapsed >= maxDuration).invoke()
        }
    }
}
