/*
 * Keeps one AdInstance per ad type and routes load, readiness, eCPM and show-marking calls to it
 * by ADType. ADType.All sends a load to every instance. Analytics events go to the optional
 * reportListener, and the optional checkLoadListener can veto loading. The map is built once in
 * init, so a type with no entry makes each lookup fall back to its default result.
 */
package ads.manager

import ad.callback.LoadChecker
import ad.callback.SdkListener
import app.ads.AdFactoryRegistry
import app.ads.AdapterFactory
import app.ads.AdapterFactory2
import app.ads.BannerCache
import app.ads.PlacementAdapterFactory
import addata.AdData
import adinstance.AdInstance
import com.mitavio.sdk.o0_2
import com.mitavio.sdk.api.bean.OMAdSceneType
import poly.ad.core.ADType
import poly.ad.model.Platform

object AdManager {

    val adInstances: Map<ADType, AdInstance>
    var checkLoadListener: LoadChecker? = null
    var reportListener: SdkListener? = null

    /**
     * No entry exists for ADType.All, so a lookup with it returns null. Each AdMediator gets its
     * own integer argument.
     */
    init {
        adInstances = mapOf(
            ADType.OPEN to AdMediator(2),
            ADType.INTER to AdMediator(1),
            ADType.NATIVE to NativeAdManager(),
            ADType.BANNER to AdMediator(0),
            ADType.REWARD to RewardAdManager(),
        )
    }

    /**
     * ADType.All has no scene type and throws NotImplementedError, so callers must pass a concrete
     * type.
     */
    fun toSceneType(type: ADType) = when (type) {
        ADType.INTER -> OMAdSceneType.INTER
        ADType.OPEN -> OMAdSceneType.OPEN
        ADType.NATIVE -> OMAdSceneType.NATIVE
        ADType.BANNER -> OMAdSceneType.BANNER
        ADType.REWARD -> OMAdSceneType.REWARD
        ADType.All -> throw NotImplementedError()
    }

    /**
     * True when either networkId or platformId equals 4. A null AdData reads both as 0 and gives
     * false.
     */
    val AdData?.isSpecialInstance
        get() = (this?.networkId ?: 0) == 4 || (this?.platformId ?: 0) == 4

    fun setShouldShow(type: ADType, scene: String?) {
        adInstances[type]?.markShown(scene)
    }

    /**
     * A blank id, a null id or the literal string "null" becomes null, which the instance treats
     * as any unit. A type without an instance gives -1.0, the no-ad sentinel.
     */
    fun getEcpm(type: ADType, adUnitId: String?): Double =
        adInstances[type]?.getEcpm(adUnitId.takeIf { !it.isNullOrEmpty() && it != "null" }) ?: -1.0

    /**
     * With an id, ready means getEcpm did not return -1.0, so a loaded ad at eCPM 0.5 gives true.
     * Without an id, the instance's isReady decides, and a missing instance gives false.
     */
    fun isAdReady(type: ADType, adUnitId: String?): Boolean {
        return adUnitId?.let {
            getEcpm(type, adUnitId) != -1.0
        } ?: adInstances[type]?.isReady() ?: false
    }

    @JvmStatic
    fun loadAd(
        application: Application, force: Boolean,
        adUnitIds: Array<String>,
        type: ADType
    ) {
        // An empty id array loads nothing, even for ADType.All.
        if (adUnitIds.isEmpty()) return
        val instances = adInstances
        when (type) {
            ADType.All -> {
                for (v in instances.values) {
                    v.loadInstance(application, adUnitIds, force)
                }
            }

            else -> {
                instances[type]?.loadInstance(application, adUnitIds, force)
            }
        }
    }

    /**
     * Sets o0_2.p first. Then, in each of the five registries, calls f() on every non-null entry
     * whose d is true.
     */
    fun release() {
        o0_2.p = true
        for (value in BannerCache.instance.instances.values) {
            if (value != null && value.d) value.f()
        }
        for (value in AdFactoryRegistry.instance.instances.values) {
            if (value != null && value.d) value.f()
        }
        for (value in AdapterFactory.instance.instances.values) {
            if (value != null && value.d) value.f()
        }
        for (value in PlacementAdapterFactory.factory.instances.values) {
            if (value != null && value.d) value.f()
        }
        for (value in AdapterFactory2.instance.instances.values) {
            if (value != null && value.d) value.f()
        }
    }


    fun reportEvent(name: String, params: Array<out Pair<String, Any>>, flag: Boolean) {
        reportListener?.onReport(name, params, flag)
    }

    /**
     * Any id not listed, including the 0 that callers use for missing data, maps to
     * Platform.UnName.
     */
    fun platformFromId(id: Int) = when (id) {
        4 -> Platform.Admob
        6 -> Platform.Pangle
        9 -> Platform.Applovin
        11 -> Platform.Facebook
        14 -> Platform.Mintegral
        19 -> Platform.Bigo
        26 -> Platform.TopOn
        13 -> Platform.Inmobi
        else -> Platform.UnName
    }


    /**
     * Loading is allowed when no listener is set.
     */
    fun canLoad(type: ADType) = checkLoadListener?.onCheckLoad(type) ?: true


}
