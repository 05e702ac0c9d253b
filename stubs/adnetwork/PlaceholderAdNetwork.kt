// Stand-in for the ad mediation SDK and the ad networks behind it (the layer the app reached
// through ads.manager.AdManager, app.ads and com.mitavio.sdk). No network is contacted: an ad
// "loads" at once, a native or banner ad is the placeholder view the app hands over, a full-screen
// ad (interstitial, app open, rewarded) is shown by the presenter the app registers, and the
// callbacks the app listens to are fired. Every ad reports platform UnName and revenue 0.0.
package adnetwork

import ad.callback.AdListener
import ad.callback.SdkListener
import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import poly.ad.core.ADType
import poly.ad.model.Platform

object PlaceholderAdNetwork {

    /** The application context the ad layer works in. */
    var application: Application? = null

    /** Asked before each load whether the type may load; with none set every type may load. */
    var checkLoadListener: ((ADType) -> Boolean)? = null

    /** Receives the layer's report events. */
    var reportListener: SdkListener? = null

    /**
     * Shows a full-screen ad (interstitial, app open, rewarded) for the given place; set by the
     * app, which owns the full-screen ad screens.
     */
    var fullScreenPresenter: ((activity: Activity, placeId: String, type: ADType, listener: AdListener) -> Unit)? = null

    val instance: PlaceholderAdNetwork get() = this

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private var initialized = false

    /** One slot per ad type; a slot holds the ad unit ids that have a loaded placeholder ad. */
    class Slot(val type: ADType) {
        private val loaded = LinkedHashSet<String>()
        private val completed = LinkedHashSet<String>()

        @Synchronized
        fun loadInstance(adUnitIds: Array<String>) {
            for (id in adUnitIds) {
                completed.add(id)
                loaded.add(id)
            }
        }

        /** A null id asks about any unit of this type. */
        @Synchronized
        fun isReady(adUnitId: String? = null): Boolean =
            if (adUnitId == null) loaded.isNotEmpty() else loaded.contains(adUnitId)

        /** True once a load of the unit (any unit for null) has finished, whatever its result. */
        @Synchronized
        fun isComplete(adUnitId: String? = null): Boolean =
            if (adUnitId == null) completed.isNotEmpty() else completed.contains(adUnitId)

        /** -1.0 means no ad; a placeholder ad is worth 0.0. */
        fun getEcpm(adUnitId: String?): Double = if (isReady(adUnitId)) 0.0 else -1.0

        fun getPlatform(adUnitId: String?): Platform? = if (isReady(adUnitId)) Platform.UnName else null

        /** The first loaded unit, or null. */
        @Synchronized
        fun firstUnit(): String? = loaded.firstOrNull()

        fun markShown(scene: String?) {
            reportEvent("should_show_" + type.name.lowercase(), emptyArray(), false)
        }

        @Synchronized
        fun stop() {
            loaded.clear()
            completed.clear()
        }
    }

    val adInstances: Map<ADType, Slot> = mapOf(
        ADType.OPEN to Slot(ADType.OPEN),
        ADType.INTER to Slot(ADType.INTER),
        ADType.NATIVE to Slot(ADType.NATIVE),
        ADType.BANNER to Slot(ADType.BANNER),
        ADType.REWARD to Slot(ADType.REWARD),
    )

    /** Initialises once; the listener hears the result (always success) on the main thread. */
    fun init(application: Application, listener: SdkListener?) {
        this.application = application
        initialized = true
        mainHandler.post { listener?.onInitResult(true) }
    }

    val isInitialized: Boolean get() = initialized

    fun canLoad(type: ADType) = checkLoadListener?.invoke(type) ?: true

    /** Loads the given units of one type (All: of every type); an empty list loads nothing. */
    fun loadAd(force: Boolean, adUnitIds: Array<String>, type: ADType) {
        if (adUnitIds.isEmpty()) return
        if (type == ADType.All) {
            for (slot in adInstances.values) loadSlot(slot, adUnitIds)
        } else {
            adInstances[type]?.let { loadSlot(it, adUnitIds) }
        }
    }

    private fun loadSlot(slot: Slot, adUnitIds: Array<String>) {
        if (!canLoad(slot.type)) {
            slot.stop()
            return
        }
        slot.loadInstance(adUnitIds)
    }

    fun setShouldShow(type: ADType, scene: String?) {
        adInstances[type]?.markShown(scene)
    }

    /** A type without a slot, or with no ad, gives -1.0. */
    fun getEcpm(adType: ADType, adUnitId: String?): Double =
        adInstances[adType]?.getEcpm(adUnitId.takeIf { !it.isNullOrEmpty() && it != "null" }) ?: -1.0

    fun isAdReady(type: ADType, adUnitId: String?): Boolean =
        adInstances[type]?.isReady(adUnitId.takeIf { !it.isNullOrEmpty() }) ?: false

    fun isComplete(type: ADType, adUnitId: String?): Boolean =
        adInstances[type]?.isComplete(adUnitId.takeIf { !it.isNullOrEmpty() }) ?: false

    /** Drops every loaded ad (ads are off, e.g. for a VIP user). */
    fun stopAll() {
        for (slot in adInstances.values) slot.stop()
    }

    fun reportEvent(name: String, params: Array<out Pair<String, Any?>>, isCanRestricted: Boolean) {
        reportListener?.onReport(name, params.map { kotlin.Pair(it.first, it.second) }.toTypedArray(), isCanRestricted)
    }

    /**
     * Shows a native (or banner) ad: the placeholder [adView] built by the app goes into
     * [container], then the listener hears onShowed on the main thread. Without a loaded ad the
     * listener gets onFail; a listener that can no longer show (screen closing) gets nothing.
     */
    fun showInView(
        type: ADType,
        adUnitId: String?,
        scene: String?,
        container: ViewGroup,
        adView: View,
        listener: AdListener
    ) {
        val slot = adInstances[type]
        if (slot == null || !slot.isReady(adUnitId)) {
            listener.onFail()
            return
        }
        if (!listener.isCanShow()) return
        markShownIfNeeded(slot, scene)
        listener.onStartShow()
        container.removeAllViews()
        (adView.parent as? ViewGroup)?.removeView(adView)
        container.addView(adView)
        adView.setOnClickListener { listener.onClick(Platform.UnName) }
        // The impression is reported after the view is in place, as a network reports it later.
        val unit = adUnitId ?: slot.firstUnit() ?: ""
        mainHandler.post { listener.onShowed(Platform.UnName, unit, 0.0, false, false) }
    }

    private fun markShownIfNeeded(slot: Slot, scene: String?) {
        if (scene != null) slot.markShown(scene)
    }

    /**
     * Shows a full-screen ad of [adType] for the place [tag] through the app's presenter. A
     * rewarded ad grants its reward once it has been shown.
     */
    fun loadAdByType(
        activity: Activity,
        adStyle: String?,
        adType: ADType?,
        tag: String,
        forceAdType: ADType,
        callback: AdListener
    ) {
        val type = adType ?: forceAdType
        val presenter = fullScreenPresenter
        if (presenter == null || !isAdReady(type, null)) {
            callback.onFail()
            return
        }
        val listener = if (type == ADType.REWARD) RewardAfterShow(callback) else callback
        presenter(activity, tag, forceAdType, listener)
    }

    /** Passes every callback on and fires onReward right after onShowed. */
    private class RewardAfterShow(private val target: AdListener) : AdListener by target {
        override fun onShowed(platform: Platform, placement: String, value: Double, cusLoad: Boolean, cache: Boolean) {
            target.onShowed(platform, placement, value, cusLoad, cache)
            target.onReward()
        }
    }
}
