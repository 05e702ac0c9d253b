/*
 * Runs one ad format over a map of per-placement instances, and adType decides which instance
 * class every branch casts the map values to. startLoad records the load start time and logs an
 * event. load then creates or reuses the instance for the first placement and starts it with this
 * object as its callback; load outcomes come back through reportLoadResult and
 * reportInstanceFailed. isReady, getMaxEcpm and getBestPlatform scan the whole map and rank
 * entries by ecpm, counting an instance without ad data as -1.0. showAd picks the top-ranked
 * instance, calls notifyShow and hands display to that instance's sdkInstance.
 */
package ads.manager

import ad.callback.AdListener
import android.app.Activity
import android.app.Application
import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import app.ads.AdFactoryRegistry
import app.ads.BannerCache
import app.ads.PlacementAdapterFactory
import app.ads.PlacementLocks
import app.multi.SlotHolder
import base.AccessChecker
import callback.AdCallback
import com.mitavio.sdk.F_2
import com.mitavio.sdk.Q_2
import com.mitavio.sdk.k_2
import com.mitavio.sdk.api.bean.OMStatus
import data.AdData2
import data.AdError2
import display.AdContainer
import display.BannerContainer
import instance.BannerInstance
import instance.InterInstance
import instance.SplashInstance
import mediation.AdInstance
import poly.ad.core.ADType
import poly.ad.model.Platform

/**
 * Mediates one ad format over its loaded instances.
 * [adType]: 0 = banner, 1 = interstitial, anything else = app open (splash).
 */
class AdMediator(
    private val adType: Int
) : AdInstance, AdCallback {

    /**
     * Keyed by placement id; each value must be the instance class matching adType, or the casts
     * below throw ClassCastException. Being lateinit, it must be assigned before any method that
     * reads it is called, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var instances: HashMap<String, AccessChecker>
    /**
     * Written by startLoad and read by reportLoadResult for the "Timers" value; if startLoad never
     * ran it stays 0, so the reported duration becomes the full epoch time in milliseconds.
     */
    private var loadStartTime: Long = 0

    /**
     * Every branch does the same work and differs only in the event name, so load timing is
     * measured from the latest call here.
     */
    override fun startLoad() {
        when (adType) {
            0 -> {
                loadStartTime = System.currentTimeMillis()
                AdManager.reportEvent("Opt_StartLoad_BannerAD", emptyArray(), true)
            }

            1 -> {
                loadStartTime = System.currentTimeMillis()
                AdManager.reportEvent("Opt_StartLoad_IntersAD", emptyArray(), true)
            }

            else -> {
                loadStartTime = System.currentTimeMillis()
                AdManager.reportEvent("Opt_StartLoad_SplashAD", emptyArray(), true)
            }
        }
    }

    /**
     * Stops every instance in the map, not just one placement; load also calls this when
     * AdManager.canLoad refuses a format.
     */
    override fun stop() {
        when (adType) {
            0 -> {
                for (controller in instances.entries) {
                    (controller.value as BannerInstance).stop()
                }
            }

            1 -> {
                for (controller in instances.entries) {
                    (controller.value as InterInstance).stop()
                }
            }

            else -> {
                for (controller in instances.entries) {
                    (controller.value as SplashInstance).stop()
                }
            }
        }
    }

    /**
     * True as soon as any one instance holds ad data; an empty map gives false.
     */
    override fun isReady(): Boolean {
        return when (adType) {
            0 -> {
                instances.any { (it.value as BannerInstance).getAdData() != null }
            }

            1 -> {
                instances.any { (it.value as InterInstance).getAdData() != null }
            }

            else -> {
                instances.any { (it.value as SplashInstance).getAdData() != null }
            }
        }
    }

    /**
     * Validity is delegated to each instance and OR-ed across the map, so one valid instance is
     * enough; an empty map gives false.
     */
    override fun isValid(): Boolean {
        return when (adType) {
            0 -> {
                instances.any { (it.value as BannerInstance).isValid() }
            }

            1 -> {
                instances.any { (it.value as InterInstance).isValid() }
            }

            else -> {
                instances.any { (it.value as SplashInstance).isValid() }
            }
        }
    }

    override fun onStart() {
        // Nothing to do when the format starts.
    }

    override fun load(
        application: Application,
        placements: Array<String>,
        shouldMediationOMIDAudit: Boolean
    ) {

        // Only the first entry of placements is used, and placements.first() throws
        // NoSuchElementException on an empty array. An instance is created once per placement id
        // and reused by later calls, which just run load on it again.
        when (adType) {
            0 -> {
                val placementId = placements.first()
                if (instances[placementId] == null) {
                    // The banner path has no AdManager.canLoad gate, unlike the other two formats.
                    val adController = k_2(placementId, BannerCache, PlacementLocks.bannerLock)
                    instances[placementId] = BannerInstance(adController)
                }
                (instances[placementId] as BannerInstance?).let {
                    it?.load(shouldMediationOMIDAudit, this)
                }
                placements.toString()
            }

            1 -> {
                // When interstitials are refused, every existing interstitial instance is stopped
                // and nothing new is created or loaded.
                if (!AdManager.canLoad(ADType.INTER)) {
                    stop()
                    return
                }
                val placementId = placements.first()
                if (instances[placementId] == null) {
                    val adController = F_2(placementId, PlacementAdapterFactory, PlacementLocks.rewardedLock)
                    instances[placementId] = InterInstance(adController)
                }
                (instances[placementId] as InterInstance?).let {
                    it?.load(shouldMediationOMIDAudit, this)
                }
            }

            else -> {
                // Same gate as the interstitial branch, checked against ADType.OPEN.
                if (!AdManager.canLoad(ADType.OPEN)) {
                    stop()
                    return
                }
                val placementId = placements.first()
                if (instances[placementId] == null) {
                    val adController = com.mitavio.sdk.c(placementId, AdFactoryRegistry, PlacementLocks.splashLock)
                    instances[placementId] = SplashInstance(adController)
                }
                (instances[placementId] as SplashInstance?).let {
                    it?.load(shouldMediationOMIDAudit, this)
                }
            }
        }
    }

    override fun showAd(
        activity: Activity,
        placementId: String?,
        showedPlacement: String,
        type: ADType,
        view: AdListener,
        container: AdContainer?,
        ignoreLog: Boolean
    ) {
        when (adType) {
            0 -> {
                // Picks the entry with the highest ecpm, with missing ad data counted as -1.0. For
                // example, A at 1.5 and B without data gives A. If no entry has data, the first
                // entry still wins at -1.0, so showing goes ahead without onStartShow or padding.
                val best = instances.entries.maxByOrNull { (it.value as BannerInstance).getAdData()?.ecpm ?: -1.0 }
                val bannerInstance = best?.value as BannerInstance?
                if (bannerInstance == null || container == null) {
                    view.onFail()
                    return
                }

                // A non-banner container here throws ClassCastException; the null check above only
                // rules out a missing container.
                val container = container as BannerContainer
                if (!ignoreLog) notifyShow(showedPlacement)
                if (bannerInstance.getAdData() != null) view.onStartShow()
                val bannerContainer = container.view
                // Existing child views are removed before the new banner is attached, so repeated
                // shows do not stack banners in the same view.
                bannerContainer.removeAllViewsInLayout()

                if (bannerInstance.getAdData() != null) {
                    // Adds 2dp of top and bottom padding in pixels from the system display
                    // metrics; at density 3.0 that is 6px each side.
                    bannerContainer.setPadding(
                        0,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            2f,
                            Resources.getSystem().displayMetrics
                        ).toInt(),
                        0,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            2f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                    )
                }

                val adBannerController = bannerInstance.sdkInstance as k_2
                // ActivityClickListener bundles the caller's listener with this mediator and the
                // request details for the sdk object's d call.
                adBannerController.d(activity, container.view, showedPlacement, AdManager.toSceneType(type), ActivityClickListener(
                    listener = view,
                    activity = activity,
                    controller = this@AdMediator,
                    placementId = placementId,
                    requestPlacement = showedPlacement,
                    type = type,
                    container = container
                ))
            }

            1 -> {
                // With no placementId the whole map is ranked. With one, only the entry under that
                // exact key is considered, so an unknown id leaves best null and ends in onFail.
                val best = if (placementId == null) {
                    instances.entries.maxByOrNull { (it.value as InterInstance).getAdData()?.ecpm ?: -1.0 }
                } else {
                    "INTER 显示指定广告位:$placementId"
                    instances.filter { it.key == placementId }
                        .entries.maxByOrNull { (it.value as InterInstance).getAdData()?.ecpm ?: -1.0 }
                }
                (best?.value as InterInstance?)?.getAdData()
                val interInstance = best?.value as InterInstance?
                if (interInstance == null || interInstance.getAdData() == null) {
                    view.onFail()
                    return
                }

                if (!ignoreLog) notifyShow(showedPlacement)

                val adInterController = interInstance.sdkInstance as F_2
                // The SlotHolder wraps the listener and this mediator for the sdk object's display
                // call.
                adInterController.d(activity, showedPlacement, AdManager.toSceneType(type), SlotHolder(view, this, false, 5))
            }

            else -> {
                // The winner is chosen by ecpm as in the other branches, but only a missing
                // instance leads to onFail here; a winner without ad data is still passed to d.
                val best = instances.entries.maxByOrNull { (it.value as SplashInstance).getAdData()?.ecpm ?: -1.0 }
                val splashInstance = best?.value as SplashInstance?
                if (splashInstance == null) {
                    view.onFail()
                    return
                }

                if (!ignoreLog) notifyShow(showedPlacement)

                val adSplashController = splashInstance.sdkInstance as com.mitavio.sdk.c
                adSplashController.d(activity, showedPlacement, AdManager.toSceneType(type), SlotHolder(view, this, false, 6))
            }
        }
    }

    /**
     * An empty map returns -1.0 straight away, which also keeps the banner branch's maxOf from
     * throwing on an empty collection.
     */
    override fun getMaxEcpm(placementId: String?): Double {
        if (instances.isEmpty()) return -1.0
        return when (adType) {
            0 -> instances.values.maxOf { (it as BannerInstance).getAdData()?.ecpm ?: -1.0 }

            1 -> {
                // placementId narrows only the interstitial result; an id not in the map filters
                // to nothing, maxOfOrNull yields null, and -1.0 is returned.
                if (placementId != null) {
                    return instances.filter {
                        it.key == placementId
                    }.values.maxOfOrNull { (it as InterInstance).getAdData()?.ecpm ?: -1.0 } ?: -1.0
                }
                instances.values.maxOfOrNull { (it as InterInstance).getAdData()?.ecpm ?: -1.0 } ?: -1.0
            }

            else -> instances.values.maxOfOrNull { (it as SplashInstance).getAdData()?.ecpm ?: -1.0 } ?: -1.0
        }
    }

    /**
     * placementId is not consulted; the pick ranks every instance by ecpm, using the same -1.0
     * default as showAd.
     */
    override fun getBestPlatform(placementId: String?): Platform? {
        if (instances.isEmpty()) return null
        val data = when (adType) {
            0 -> {
                (instances.values.maxByOrNull { (it as BannerInstance).getAdData()?.ecpm ?: -1.0 } as BannerInstance?)?.getAdData()
            }

            1 -> {
                (instances.values.maxByOrNull { (it as InterInstance).getAdData()?.ecpm ?: -1.0 } as InterInstance?)?.getAdData()
            }

            else -> {
                (instances.values.maxByOrNull { (it as SplashInstance).getAdData()?.ecpm ?: -1.0 } as SplashInstance?)?.getAdData()
            }
        }

        // A winner without ad data gives null; otherwise its platformCode is mapped through
        // AdManager.platformFromId.
        return data?.let { AdManager.platformFromId(it.platformCode) }
    }

    /**
     * A null or empty placementId, both of which TextUtils.isEmpty treats as empty, asks whether
     * any instance matches. Otherwise only the entry under that exact key counts.
     */
    override fun hasPlacement(placementId: String?): Boolean {
        if (instances.isEmpty()) return false
        return when (adType) {
            0 -> {
                if (TextUtils.isEmpty(placementId)) {
                    instances.filter {
                        (it.value as BannerInstance).matchesPlacement()
                    }.isNotEmpty()
                } else {
                    instances.filter {
                        it.key == placementId && (it.value as BannerInstance).matchesPlacement()
                    }.isNotEmpty()
                }
            }

            1 -> {
                if (TextUtils.isEmpty(placementId)) {
                    instances.filter {
                        (it.value as InterInstance).matchesPlacement()
                    }.isNotEmpty()
                } else {
                    instances.filter {
                        it.key == placementId && (it.value as InterInstance).matchesPlacement()
                    }.isNotEmpty()
                }
            }

            else -> {
                if (TextUtils.isEmpty(placementId)) {
                    instances.filter {
                        (it.value as SplashInstance).matchesPlacement()
                    }.isNotEmpty()
                } else {
                    instances.filter {
                        it.key == placementId && (it.value as SplashInstance).matchesPlacement()
                    }.isNotEmpty()
                }
            }
        }
    }

    /**
     * True when any instance reports a cached ad; an empty map gives false.
     */
    override fun hasCachedAd(): Boolean {
        return when (adType) {
            0 -> instances.any { (it.value as BannerInstance).isCached() }
            1 -> instances.any { (it.value as InterInstance).isCached() }
            else -> instances.any { (it.value as SplashInstance).isCached() }
        }
    }

    /**
     * showAd calls this unless ignoreLog is set. It passes placementId to the sdkInstance of one
     * instance, cast to Q_2, then logs a should_show event.
     */
    override fun notifyShow(placementId: String) {
        when (adType) {
            0 -> {
                // firstNotNullOf stops at the first entry whose call returns non-null and throws
                // NoSuchElementException if there is none, including when the map is empty.
                instances.firstNotNullOf { ((it.value as BannerInstance).sdkInstance as Q_2).b(placementId) }
                AdManager.reportEvent("should_show_" + "BANNER".lowercase(), emptyArray(), false)
            }

            1 -> {
                // The loop skips only null values and breaks after the first call, so exactly one
                // instance receives placementId.
                for (entry in instances.entries) {
                    val controller = entry.value as InterInstance? ?: continue
                    (controller.sdkInstance as Q_2).b(placementId)
                    break
                }
                AdManager.reportEvent("should_show_" + "INTER".lowercase(), emptyArray(), false)
            }

            else -> {
                for (entry in instances.entries) {
                    val controller = entry.value as SplashInstance? ?: continue
                    (controller.sdkInstance as Q_2).b(placementId)
                    break
                }
                AdManager.reportEvent("should_show_" + "OPEN".lowercase(), emptyArray(), false)
            }
        }
    }

    /**
     * Logs only non-success statuses, so OM_SUCCESS is ignored. Missing data becomes the string
     * "null" for ids, and platformId falls back to 0 before the name lookup.
     */
    override fun reportInstanceFailed(status: OMStatus, data: AdData2?, error: AdError2?) {
        when (adType) {
            0 -> {
                if (status != OMStatus.OM_SUCCESS) {
                    // Reason joins code and message with an underscore, for example code 3 and
                    // message "timeout" give "3_timeout"; a null error gives "null_null".
                    AdManager.reportEvent(
                        "StartLoad_BannerAD_Instance_Failed",
                        arrayOf(
                            "ADID" to data?.adId.toString(),
                            "InstanceId" to data?.instanceId.toString(),
                            "Platform" to AdManager.platformFromId(data?.platformId ?: 0).name,
                            "Reason" to "${error?.code}_${error?.message}"
                        ),
                        true
                    )
                }
            }

            1 -> {
                if (status != OMStatus.OM_SUCCESS) {
                    AdManager.reportEvent(
                        "StartLoad_IntersAD_Instance_Failed",
                        arrayOf(
                            "ADID" to data?.adId.toString(),
                            "InstanceId" to data?.instanceId.toString(),
                            "Platform" to AdManager.platformFromId(data?.platformId ?: 0).name,
                            "Reason" to "${error?.code}_${error?.message}"
                        ),
                        true
                    )
                }
            }

            else -> {
                if (status != OMStatus.OM_SUCCESS) {
                    AdManager.reportEvent(
                        "StartLoad_SplashAD_Instance_Failed",
                        arrayOf(
                            "ADID" to data?.adId.toString(),
                            "InstanceId" to data?.instanceId.toString(),
                            "Platform" to AdManager.platformFromId(data?.platformId ?: 0).name,
                            "Reason" to "${error?.code}_${error?.message}"
                        ),
                        true
                    )
                }
            }
        }
    }

    /**
     * On success, Timers is now minus loadStartTime, so a startLoad at 1000 ms and a success at
     * 1350 ms report "350". Any other status logs only the error reason.
     */
    override fun reportLoadResult(status: OMStatus, data: AdData2?, error: AdError2?) {
        when (adType) {
            0 -> {
                if (status == OMStatus.OM_SUCCESS) {
                    // The event name is spelled "Scuccessful" in all three branches; changing it
                    // would change the logged event name.
                    AdManager.reportEvent(
                        "StartLoad_BannerAD_Scuccessful",
                        arrayOf(
                            "Timers" to (System.currentTimeMillis() - loadStartTime).toString(),
                            "Ecpm" to data?.ecpm.toString(),
                            "ADID" to data?.adId.toString(),
                            "InstanceId" to data?.instanceId.toString()
                        ),
                        true
                    )
                } else {
                    AdManager.reportEvent(
                        "StartLoad_BannerAD_Failed",
                        arrayOf("Reason" to "${error?.code}_${error?.message}"),
                        true
                    )
                }
            }

            1 -> {
                if (status == OMStatus.OM_SUCCESS) {
                    AdManager.reportEvent(
                        "StartLoad_IntersAD_Scuccessful",
                        arrayOf(
                            "Timers" to (System.currentTimeMillis() - loadStartTime).toString(),
                            "Ecpm" to data?.ecpm.toString(),
                            "ADID" to data?.adId.toString(),
                            "InstanceId" to data?.instanceId.toString()
                        ),
                        true
                    )
                } else {
                    AdManager.reportEvent(
                        "StartLoad_IntersAD_Failed",
                        arrayOf("Reason" to "${error?.code}_${error?.message}"),
                        true
                    )
                }
            }

            else -> {
                if (status == OMStatus.OM_SUCCESS) {
                    AdManager.reportEvent(
                        "StartLoad_SplashAD_Scuccessful",
                        arrayOf(
                            "Timers" to (System.currentTimeMillis() - loadStartTime).toString(),
                            "Ecpm" to data?.ecpm.toString(),
                            "ADID" to data?.adId.toString(),
                            "InstanceId" to data?.instanceId.toString()
                        ),
                        true
                    )
                } else {
                    AdManager.reportEvent(
                        "StartLoad_SplashAD_Failed",
                        arrayOf("Reason" to "${error?.code}_${error?.message}"),
                        true
                    )
                }
            }
        }
    }
}
