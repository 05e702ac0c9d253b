/*
 * Keeps one ad instance per rewarded-ad placement and loads them on request. When an ad is shown,
 * it picks the instance whose current ad has the highest ecpm. Load outcomes come back through the
 * callback overrides, which log events and, on failure, call retryLoad to reload lastPlacement.
 * retryCount limits those reloads and is reset only by a load that passes a non-null Application.
 * stop clears lastPlacement, so no further retry runs after it.
 */
package ads.manager

import mediation.AdInstance
import result.AdInfo
import result.AdError
import app.multi.SlotHolder
import callback.AdShowListener
import container.AdContainer
import handlers.RewardedEventHandler
import handlers.RewardedLoadHandler
import com.mitavio.sdk.Q_2
import com.mitavio.sdk.Z_2
import com.mitavio.sdk.api.bean.OMStatus
import android.app.Activity
import android.app.Application
import android.text.TextUtils
import poly.ad.core.ADType
import poly.ad.model.Platform
import java.util.Locale

class RewardAdManager : api.AdTypeManager, loading.AdCallback {
    /**
     * Keyed by placement. An entry is created on the first load of that placement and nothing here
     * removes it, so every query below scans all placements loaded so far.
     */
    var instances = hashMapOf<String, AdInstance>()
    /**
     * Read by retryLoad; stop sets it to "" so the isEmpty check there skips the reload.
     */
    var lastPlacement: String? = null
    /**
     * Set in onStartLoad and subtracted on success: a start at 1000 ms and a finish at 3500 ms
     * logs Timers as "2500".
     */
    var loadStartTime: Long = 0
    var retryCount = 0
    override fun loadAd(activity: Application?, placementRequest: Array<out String>?, z: Boolean) {
        // When REWARD loading is not allowed, every instance is stopped and lastPlacement cleared
        // instead of loading.
        if (!AdManager.canLoad(ADType.REWARD)) {
            stop()
            return
        }
        // Retries call with a null Application, so only an outside load resets the retry budget.
        if (activity != null) {
            retryCount = 0
        }
        // placementRequest must be non-null and non-empty; only its first placement is loaded.
        val placement = placementRequest!!.first()
        if (instances[placement] == null) {
            instances[placement] = AdInstance(
                Z_2(placement, RewardedLoadHandler.DEFAULT, RewardedEventHandler.DEFAULT)
            )
        }
        lastPlacement = placement
        instances[placement]?.load(z, this)
    }

    override fun showAd(
        activity: Activity,
        adId: String?,
        placement: String,
        adType: ADType,
        listener: AdShowListener,
        adContainer: AdContainer?,
        preload: Boolean
    ) {
        // Picks the entry with the highest current-ad ecpm and counts an instance without a
        // current ad as -1.0. The strict comparison keeps the earlier entry on ties; for example,
        // ecpms 0.5, none and 1.2 choose the 1.2 entry.
        var chosen: Map.Entry<String, AdInstance>? = null
        var maxEcpm = -1.0
        for (entry in instances) {
            val ecpm = entry.value.currentAd()?.ecpm ?: -1.0
            if (chosen == null || maxEcpm.compareTo(ecpm) < 0) {
                maxEcpm = ecpm
                chosen = entry
            }
        }
        // The first entry is chosen even when it has no ad, so this second check calls onFail when
        // no instance has a current ad.
        if (chosen != null && chosen.value.currentAd() != null) {
            if (!preload) { onShowRequested(placement) }
            val instance = chosen.value
            val sceneType = AdManager.toSceneType(adType)
            val slotHolderInternal = SlotHolder(listener, this, false, 7)
            (instance.adUnit as Z_2).d(activity, placement, sceneType, slotHolderInternal)
        } else {
            listener.onFail()
        }
    }

    /**
     * Uses the same highest-ecpm choice as showAd and returns null when the chosen instance has no
     * current ad.
     */
    override fun getBestPlatform(placement: String): Platform? {
        if (instances.isEmpty()) { return null }
        var best: Map.Entry<String, AdInstance>? = null
        var maxEcpm = -1.0
        for (entry in instances) {
            val ecpm = entry.value.currentAd()?.ecpm ?: -1.0
            if (best == null || maxEcpm.compareTo(ecpm) < 0) {
                maxEcpm = ecpm
                best = entry
            }
        }
        val adData = best?.value?.currentAd() ?: return null
        return AdManager.platformFromId(adData.platformId)
    }

    /**
     * Missing ads count as -1.0: {none, 0.8} gives 0.8, while all-empty or no instances give -1.0.
     */
    override fun getMaxEcpm(placement: String): Double {
        if (instances.isEmpty()) { return -1.0 }
        var maxEcpm: Double? = null
        for (entry in instances) {
            val ecpm = entry.value.currentAd()?.ecpm ?: -1.0
            maxEcpm = if (maxEcpm == null) ecpm else Math.max(maxEcpm, ecpm)
        }
        return maxEcpm ?: -1.0
    }

    override fun isReady(): Boolean {
        if (instances.isEmpty()) { return false }
        for (entry in instances) {
            if (entry.value.currentAd() != null) {
                return true
            }
        }
        return false
    }

    override fun hasLoadedAd(): Boolean {
        if (instances.isEmpty()) { return false }
        for (entry in instances) {
            if (entry.value.isLoaded()) {
                return true
            }
        }
        return false
    }

    override fun hasCachedAd(): Boolean {
        if (instances.isEmpty()) { return false }
        for (entry in instances) {
            if (entry.value.isCached()) {
                return true
            }
        }
        return false
    }

    /**
     * With no adId, any available instance counts; otherwise only the instance stored under that
     * key is checked.
     */
    override fun hasAd(adId: String?): Boolean {
        if (instances.isEmpty()) { return false }
        if (TextUtils.isEmpty(adId)) {
            for (entry in instances.values) {
                if (entry.isAvailable()) {
                    return true
                }
            }
        } else {
            for ((key, value) in instances) {
                if (key == adId && value.isAvailable()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Passes adId to the first instance in the map's iteration order, which for a HashMap is not
     * insertion order, then logs should_show_reward.
     */
    override fun onShowRequested(adId: String?) {
        val value = instances.values.firstOrNull()
        if (value != null) {
            (value.adUnit as Q_2).b(adId)
        }
        AdManager.logEvent("should_show_" + "REWARD".lowercase(Locale.ROOT), emptyArray(), false)
    }

    override fun onStartLoad() {
        loadStartTime = System.currentTimeMillis()
        AdManager.logEvent("Opt_StartLoad_RewardAD", emptyArray(), true)
    }

    override fun onLoadFinished(status: OMStatus?, adData: AdInfo?, error: AdError?) {
        // Any status other than OM_SUCCESS, null included, triggers a retry before the failure is
        // logged. Null error or ad fields appear as "null" in the parameters.
        if (status != OMStatus.OM_SUCCESS) {
            retryLoad()
            AdManager.logEvent(
                "StartLoad_RewardAD_Failed",
                arrayOf(
                    "Reason" to "${error?.code}_${error?.message}",
                    "Ecpm" to "${adData?.ecpm}",
                    "ADID" to "${adData?.adId}",
                    "InstanceId" to "${adData?.instanceId}"
                ),
                true
            )
        } else {
            AdManager.logEvent(
                "StartLoad_RewardAD_Scuccessful",
                arrayOf("Timers" to "${System.currentTimeMillis() - loadStartTime}"),
                true
            )
        }
    }

    /**
     * Same as the failure branch of onLoadFinished, but also reports the network; a null networkId
     * is looked up as id 0.
     */
    override fun onInstanceLoadFailed(status: OMStatus?, adData: AdInfo?, error: AdError?) {
        if (status != OMStatus.OM_SUCCESS) {
            retryLoad()
            AdManager.logEvent(
                "StartLoad_RewardAD_Instance_Failed",
                arrayOf(
                    "ADID" to "${adData?.adId}",
                    "InstanceId" to "${adData?.instanceId}",
                    "Platform" to AdManager.platformFromId(adData?.networkId ?: 0).name,
                    "Reason" to "${error?.code}_${error?.message}"
                ),
                true
            )
        }
    }

    override fun onCleared() {
    }

    /**
     * Clearing lastPlacement first makes later retryLoad calls no-ops until the next loadAd.
     */
    override fun stop() {
        lastPlacement = ""
        for (value in instances.values) {
            value.stop()
        }
    }

    // reloads the last placement, at most twice until the next regular load
    fun retryLoad() {
        // retryCount 0 and 1 each allow one reload, raising it to 1 and then 2; at 2, further
        // failures stop retrying.
        if (retryCount > 1) {
            return
        }
        if (!TextUtils.isEmpty(lastPlacement)) {
            retryCount++
            loadAd(null, arrayOf(lastPlacement!!), false)
        }
    }

}
