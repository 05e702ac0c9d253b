package com.evdanor.scanner.ad

import ad.callback.AdListener
import ad.callback.AdListenerAdapter
import adnetwork.PlaceholderAdNetwork
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.ad.act.NativeIntersActivity
import com.evdanor.scanner.ad.act.NativeOpenActivity
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.report.FirebaseHelper
import com.evdanor.scanner.utils.NetTime
import com.evdanor.scanner.utils.UserControl
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.LoadingPopupView
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import poly.ad.core.ADType
import poly.ad.core.NativeType

/**
 * The app's ad facade: every screen loads and shows ads only through here. It keeps the scene
 * bookkeeping (what was shown or failed where, click and show times, daily show counts) and asks
 * the ad layer ([PlaceholderAdNetwork]) for loads, readiness and shows. A VIP user gets no ads:
 * nothing loads, nothing is ready, and a show request ends at once.
 */
object AdControl {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The special native unit used where [FirebaseHelper.isUseSpecialIad] lists the place. */
    private const val SPECIAL_NATIVE_ID = "IAD_PUB_1004488"
    private const val INTER_ID = "IAD_PUB_1004481"
    private const val NATIVE_ID = "IAD_PUB_1004483"

    /** The full-screen ad type on screen right now (OPEN or INTER), null when none is. */
    var currentShowADType: ADType? = null
    var lastSplashShowTime = 0L
    var lastIntersShowTime = 0L

    var lastClickNativePlace: String? = null
    var lastClickNativeTime = 0L
    var lastClickNativeComplete = false

    /** Set when a native ad is clicked; run once when the app returns, to show a fresh ad there. */
    var refreshNativeAction: (() -> Unit)? = null
    /** Re-shows per screen (key: the activity's hashCode). */
    val refreshCountMap: MutableMap<String, Int> = ConcurrentHashMap()

    /** Places where an interstitial or reward ad has been shown. */
    val showSceneRecord: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())
    val showSceneCount: MutableMap<String, Int> = ConcurrentHashMap()
    val showNativeSceneCount: MutableMap<String, Int> = ConcurrentHashMap()
    /** Places whose interstitial could not be shown. */
    val showFailScene: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    /**
     * A supplementary place and the places it makes up for: "Is_006_006" shows an interstitial
     * only when "Is_006" failed to show one, and a show there clears that failure.
     */
    val needSupplementScene: Map<String, List<String>> = mapOf(
        ADPlace.place_inters_Is_001_001 to listOf(ADPlace.place_inters_Is_001),
        ADPlace.place_inters_Is_002_002 to listOf(ADPlace.place_inters_Is_002),
        ADPlace.place_inters_Is_003_003 to listOf(ADPlace.place_inters_Is_003),
        ADPlace.place_inters_Is_004_004 to listOf(ADPlace.place_inters_Is_004),
        ADPlace.place_inters_Is_005_005 to listOf(ADPlace.place_inters_Is_005),
        ADPlace.place_inters_Is_006_006 to listOf(ADPlace.place_inters_Is_006),
        ADPlace.place_inters_Is_007_007 to listOf(ADPlace.place_inters_Is_007),
        ADPlace.place_inters_Is_008_008 to listOf(ADPlace.place_inters_Is_008),
        ADPlace.place_inters_Is_009_009 to listOf(ADPlace.place_inters_Is_009),
        ADPlace.place_inters_Is_010_010 to listOf(ADPlace.place_inters_Is_010),
    )

    /** Set by an ad click (it takes the user out of the app); read once on the return. */
    private var skipSplashOnce = false

    /**
     * True once after an ad click took the user away, so the return to the foreground shows no
     * splash ad on top. Reading it clears it.
     */
    val isSkipSplashForB2F: Boolean
        get() {
            val skip = skipSplashOnce
            skipSplashOnce = false
            return skip
        }

    private var baseAct: WeakReference<Activity>? = null

    /** The main screen, kept while it lives. */
    fun setBaseAct(activity: Activity) {
        baseAct = WeakReference(activity)
    }

    // ---------------------------------------------------------------- daily show counts

    private var countDay = 0
    private var showCountOpen = 0
    private var showCountInter = 0

    @Synchronized
    private fun rollDay() {
        val calendar = Calendar.getInstance()
        val day = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
        if (day != countDay) {
            countDay = day
            showCountOpen = 0
            showCountInter = 0
        }
    }

    @Synchronized
    fun getShowCountOpen(): Int {
        rollDay()
        return showCountOpen
    }

    @Synchronized
    fun getShowCountInter(): Int {
        rollDay()
        return showCountInter
    }

    /** The remote daily limit per full-screen type; 0 or less means no limit. */
    private fun underDayLimit(count: Int): Boolean {
        val max = FirebaseHelper.getInt(FirebaseHelper.KEY_DAY_SHOW_AD_MAX_COUNT)
        return max <= 0 || count < max
    }

    /** Open ads may load while the user is not VIP and today's open shows are under the limit. */
    fun isLoadOpen(): Boolean = !UserControl.isVip() && underDayLimit(getShowCountOpen())

    fun isLoadInter(): Boolean = !UserControl.isVip() && underDayLimit(getShowCountInter())

    /** Counts one shown full-screen ad of [type] for today. */
    @Synchronized
    fun updateShowInfo(type: ADType) {
        rollDay()
        when (type) {
            ADType.OPEN -> showCountOpen++
            ADType.INTER -> showCountInter++
            else -> {}
        }
    }

    // ---------------------------------------------------------------- set-up and loading

    fun init(application: Application) {
        wentToBack = false // a start is no return
        PlaceholderAdNetwork.checkLoadListener = AdControlLoadChecker()::onCheckLoad
        PlaceholderAdNetwork.fullScreenPresenter = ::presentFullScreen
        val callback = AdControlInitCallback(AdControlPreloadListener { runPreloadTasks() }, application)
        PlaceholderAdNetwork.reportListener = callback
        PlaceholderAdNetwork.init(application, callback)
    }

    /**
     * Loads ahead of use. Forced (a push asked for it), every type loads; otherwise the types the
     * remote preload setting names. Before the ad layer is up it is started first.
     */
    fun preload(isForce: Boolean = false) {
        val app = PlaceholderAdNetwork.application ?: return
        if (!PlaceholderAdNetwork.isInitialized) {
            PlaceholderAdNetwork.init(app, AdControlPreloadListener {
                if (isForce) load() else runPreloadTasks()
            })
            return
        }
        if (isForce) load() else runPreloadTasks()
    }

    fun runPreloadTasks() {
        if (UserControl.isVip()) return
        if (FirebaseHelper.isPreLoadOpen) load(ADType.OPEN)
        if (FirebaseHelper.isPreLoadInter) load(ADType.INTER)
        if (FirebaseHelper.isPreLoadNative) load(ADType.NATIVE)
    }

    private fun adUnitIds(type: ADType): Array<String> {
        val config = FirebaseHelper.polyConfig
        return when (type) {
            ADType.OPEN -> config.open + config.openPre
            ADType.INTER -> config.inters + config.intersPre
            ADType.NATIVE -> config.native + config.nativePre + SPECIAL_NATIVE_ID
            ADType.BANNER -> config.banner + config.bannerPre
            ADType.REWARD -> config.reward
            ADType.All -> emptyArray()
        }
    }

    /** Loads ads of [type] (every type for All); a VIP user loads none. */
    fun load(type: ADType = ADType.All) {
        if (UserControl.isVip()) return
        if (type == ADType.All) {
            for (t in ADType.values()) {
                if (t != ADType.All) PlaceholderAdNetwork.loadAd(false, adUnitIds(t), t)
            }
        } else {
            PlaceholderAdNetwork.loadAd(false, adUnitIds(type), type)
        }
    }

    /** True once the app has been in the background: its next foreground is a return. */
    private var wentToBack = false

    /** The app went to the background. The placeholder ad layer has nothing to pause. */
    fun toBack() {
        wentToBack = true
    }

    /** Ads are off (the user became VIP): loaded ads are dropped and banner refresh stops. */
    fun toStop() {
        PlaceholderAdNetwork.stopAll()
        AdRefresh.waitList.clear()
        AdRefresh.checkTimer()
    }

    /** The app came to the foreground (at its start too). */
    fun onResume() {
        // Only a return (say, from an ad's click-through) closes an ad screen left on top; the
        // start's own open ad stays until it is closed.
        if (wentToBack) scope.launch { checkAdActivityAfterResume() }
        refreshNativeAction?.let { action ->
            refreshNativeAction = null
            action()
        }
    }

    // ---------------------------------------------------------------- state queries

    fun isReady(type: ADType, adId: String? = null): Boolean =
        !UserControl.isVip() && PlaceholderAdNetwork.isAdReady(type, adId)

    /** True once a load of [type] (of unit [adId] if given) has finished, whatever its result. */
    fun isComplete(type: ADType, adId: String? = null): Boolean =
        PlaceholderAdNetwork.isComplete(type, adId)

    /** Whether [placeId] may show an ad of [type]: never for VIP, else the remote switches decide. */
    fun isCanShow(type: ADType, placeId: String): Boolean =
        !UserControl.isVip() && FirebaseHelper.isShowAd(type, placeId)

    fun isShowScened(placeId: String): Boolean = showSceneRecord.contains(placeId)

    fun removeShowScened(placeId: String) {
        showSceneRecord.remove(placeId)
    }

    fun setShowFailScene(placeId: String) {
        showFailScene.add(placeId)
    }

    /** An ad was clicked: the user is leaving the app for the advertiser. */
    fun clickTimeRecord(platform: poly.ad.model.Platform, placeId: String, fromType: ADType, adType: ADType) {
        skipSplashOnce = true
    }

    // ---------------------------------------------------------------- native and banner

    fun showNative(
        view: ViewGroup,
        type: NativeType,
        pid: String,
        onNotShow: () -> Unit,
        listener: AdListener?
    ) = showNative(view, type, pid, false, onNotShow, ADType.NATIVE, listener)

    /**
     * Shows a native ad of template [type] in [view] for place [pid]. [fromType] is the slot the
     * ad fills (NATIVE, or INTER/OPEN on the full-screen native screens); [isFilter] marks a list
     * slot and is kept for the re-show after a click. When no ad can be shown, [onNotShow] runs
     * and the listener hears onNoReady.
     */
    fun showNative(
        view: ViewGroup,
        type: NativeType,
        pid: String,
        isFilter: Boolean = false,
        onNotShow: () -> Unit = {},
        fromType: ADType = ADType.NATIVE,
        listener: AdListener? = null
    ) {
        val notShow = {
            onNotShow()
            (listener as? AdListenerAdapter)?.onNoReady()
        }
        if (!isCanShow(ADType.NATIVE, pid)) {
            notShow()
            return
        }
        if (fromType == ADType.NATIVE) EventReport.entryScene(ADType.NATIVE, pid)
        val adId = if (FirebaseHelper.isUseSpecialIad(pid)) SPECIAL_NATIVE_ID else NATIVE_ID
        if (!isReady(ADType.NATIVE, adId)) {
            PlaceholderAdNetwork.setShouldShow(ADType.NATIVE, pid)
            notShow()
            load(ADType.NATIVE)
            return
        }
        if (listener != null && !listener.isCanShow()) return
        val activity = view.context.findActivity() ?: CtxActivityManger.currentActivity()
        if (activity == null) {
            notShow()
            return
        }
        PlaceholderAdNetwork.showInView(
            ADType.NATIVE,
            adId,
            pid,
            view,
            AdPlaceholderView.native(view.context, type),
            AdControlNativeListener(listener, pid, fromType, type, view, activity, isFilter, onNotShow)
        )
    }

    /**
     * Shows a banner in [view]; a ready native unit may fill the banner slot instead. With neither
     * ready, the place waits in [AdRefresh] and is filled once an ad has loaded.
     */
    fun showBanner(
        view: ViewGroup,
        placeId: String,
        fromType: ADType = ADType.BANNER,
        callBack: AdListener? = null
    ) {
        if (!isCanShow(ADType.BANNER, placeId)) {
            view.removeAllViews()
            return
        }
        EventReport.entryScene(fromType, placeId)
        if (isReady(ADType.BANNER)) {
            PlaceholderAdNetwork.showInView(
                ADType.BANNER,
                null,
                placeId,
                view,
                AdPlaceholderView.banner(view.context),
                AdControlBannerListener(callBack, fromType, placeId, view)
            )
            return
        }
        val activity = view.context.findActivity() ?: CtxActivityManger.currentActivity()
        if (isReady(ADType.NATIVE, NATIVE_ID) && activity != null) {
            PlaceholderAdNetwork.showInView(
                ADType.NATIVE,
                NATIVE_ID,
                placeId,
                view,
                AdPlaceholderView.native(view.context, NativeType.NativeBanner),
                AdControlNativeListener(callBack, placeId, fromType, NativeType.NativeBanner, view, activity, false) {}
            )
            return
        }
        PlaceholderAdNetwork.setShouldShow(ADType.BANNER, placeId)
        AdRefresh.checkAdd(
            placeId,
            poly.ad.model.Platform.UnName,
            ADType.BANNER,
            AdControlBannerRefreshCheck(view, placeId, fromType, callBack)
        )
        load(ADType.BANNER)
    }

    // ---------------------------------------------------------------- full screen

    /**
     * Shows an interstitial at [placeId] (after a short loading popup); see [showInter] in
     * AdControlShowInter. A VIP user, or a place whose switch is off, gets onFail at once.
     */
    fun showInter(activity: Activity, placeId: String, adCallback: AdListener?) {
        if (!isCanShow(ADType.INTER, placeId)) {
            adCallback?.onFail()
            return
        }
        EventReport.entryScene(ADType.INTER, placeId)
        val loading = showLoading(activity)
        scope.launch(Dispatchers.Default) {
            this.showInter(true, 0L, placeId, adCallback, loading, activity)
        }
    }

    /**
     * Shows an interstitial only where one is due: at a supplementary place when the place it
     * makes up for failed, elsewhere when the interstitial pause since the last interstitial and
     * the last splash ad has passed. Otherwise the callback hears onClose straight away.
     */
    fun checkShowInter(activity: Activity, placeId: String, adCallback: AdListener?) {
        val bases = needSupplementScene[placeId]
        val due = if (bases != null) {
            bases.any { showFailScene.contains(it) }
        } else {
            val now = NetTime.getTimeMillis()
            now - lastIntersShowTime >= FirebaseHelper.intersCdDuration &&
                    now - lastSplashShowTime >= FirebaseHelper.splashToIntersCdDuration
        }
        if (due) {
            showInter(activity, placeId, adCallback)
        } else {
            adCallback?.onClose()
        }
    }

    /**
     * Shows a rewarded ad at [placeId]; the best of the reward and interstitial units fills the
     * slot. With none ready the callback hears onFail and a reward ad is loaded.
     */
    fun showReward(activity: AppCompatActivity, placeId: String, adCallback: AdListener?) {
        if (UserControl.isVip()) {
            adCallback?.onFail()
            return
        }
        EventReport.entryScene(ADType.REWARD, placeId)
        val rankInfo = mapOf(
            ADType.REWARD to PlaceholderAdNetwork.getEcpm(ADType.REWARD, null),
            ADType.INTER to PlaceholderAdNetwork.getEcpm(ADType.INTER, INTER_ID),
        )
        val item = rankInfo.entries.maxBy { it.value }
        if (item.value == -1.0) {
            PlaceholderAdNetwork.setShouldShow(ADType.REWARD, placeId)
            adCallback?.onFail()
            load(ADType.REWARD)
            return
        }
        val loading = showLoading(activity)
        scope.launch {
            showRewardAfterDelay(loading, activity, item, placeId, adCallback)
        }
    }

    /**
     * Shows the app-open ad at [placeId]: the open unit, or the special native unit on the native
     * open screen, whichever is worth more. With neither ready the callback hears onFail.
     */
    fun showOpen(activity: Activity, placeId: String, adCallback: AdListener?) {
        if (!isCanShow(ADType.OPEN, placeId)) {
            adCallback?.onFail()
            return
        }
        EventReport.entryScene(ADType.OPEN, placeId)
        val rankInfo = mapOf(
            ADType.OPEN to PlaceholderAdNetwork.getEcpm(ADType.OPEN, null),
            ADType.NATIVE to PlaceholderAdNetwork.getEcpm(ADType.NATIVE, SPECIAL_NATIVE_ID),
        )
        val item = rankInfo.entries.maxBy { it.value }
        if (item.value == -1.0) {
            PlaceholderAdNetwork.setShouldShow(ADType.OPEN, placeId)
            adCallback?.onFail()
            return
        }
        val callback = SplashAdCallback(adCallback, item, placeId)
        if (item.key == ADType.NATIVE) {
            NativeOpenActivity.show(activity, placeId, callback)
        } else {
            PlaceholderAdNetwork.loadAdByType(activity, null, ADType.OPEN, placeId, ADType.OPEN, callback)
        }
    }

    /**
     * How the ad layer puts a full-screen ad on screen: the app's native open or inter screen,
     * which draws the ad from the native slot, so that slot is loaded first.
     */
    private fun presentFullScreen(activity: Activity, placeId: String, type: ADType, listener: AdListener) {
        load(ADType.NATIVE)
        if (type == ADType.OPEN) {
            NativeOpenActivity.show(activity, placeId, listener)
        } else {
            NativeIntersActivity.show(activity, placeId, listener)
        }
    }

    /** The spinner popup shown while a full-screen ad is prepared. */
    private fun showLoading(activity: Activity): BasePopupView {
        val builder = PopupInfo().apply {
            a = false
            b = false
            c = true
            d = null
            e = null
        }
        val style = LoadingPopupView.Style.Spinner
        return LoadingPopupView(activity).apply {
            v = style
            B = true
            addInnerContent()
            C = null
            a()
            v = style
            a()
            popupInfo = builder
            C = activity.getString(AppResources.string.App_LoadingAD)
            a()
        }.show()
    }

    private fun Context.findActivity(): Activity? {
        var context: Context? = this
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }
}

/** The callback handed to the full-screen show of an interstitial (native screen or network). */
typealias AdControlShowInterCallback = AdListenerAdapter

/** Nothing could be shown: only the loading popup goes. */
internal fun showInterLoadingBlock(loading: BasePopupView): () -> Unit = {
    dismissLoading(loading)
}

/** A native ad won the interstitial slot: it is shown on the native interstitial screen. */
internal fun showInterNativeBlock(
    loading: BasePopupView,
    activity: Activity,
    placeId: String,
    callBack: AdControlShowInterCallback
): () -> Unit = {
    showNativeInter(loading, activity, placeId, callBack)
}

/** The interstitial unit won: the ad layer shows it. */
internal fun showInterShowBlock(
    loading: BasePopupView,
    activity: Activity,
    actualAdId: String,
    item: Map.Entry<ADType, Double>,
    placeId: String,
    callBack: AdControlShowInterCallback
): () -> Unit = {
    val placementId = Ref.ObjectRef<String>()
    placementId.element = actualAdId
    loadInterByPlacement(loading, activity, placementId, item, placeId, callBack)
}

/** The listener for a rewarded show whose winning entry is [item]. */
internal fun showRewardCallback(
    adCallback: AdListener?,
    placeId: String,
    item: Map.Entry<ADType, Double>
): AdListener = AdControlRewardListener(adCallback, placeId, item)
