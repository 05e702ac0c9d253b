/*
 * Runs the native-ad slot with one AdWrapper per ad unit id. A wrapper is created on the first
 * load of its id and kept in adInstances, which every query scans; a null id matches all wrappers.
 * showAd picks the matching wrapper with the highest current eCPM. It then inflates a layout
 * chosen by the holder's style, binds that layout's views into a NativeAdView and passes it to the
 * SDK ad. Because this object is the callback for each load, it also times loads from startLoad
 * and reports success and failure events through AdManager.
 */
package ads.manager

import ad.callback.AdListener
import adcontainer.AdContainer
import adcontainer.NativeShowHolder
import app.ads.AdapterFactory
import app.ads.PlacementLocks
import addata.AdData
import addata.AdError
import adevents.AdCallback
import adinstance.AdInstance
import adwrapper.AdWrapper
import android.app.Activity
import android.app.Application
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mitavio.sdk.Q_2
import com.mitavio.sdk.T_2
import com.mitavio.sdk.api.bean.OMStatus
import com.mitavio.sdk.api.nativead.AdIconView
import com.mitavio.sdk.api.nativead.MediaView
import com.mitavio.sdk.api.nativead.NativeAdView
import com.evdanor.scanner.R
import poly.ad.core.ADType
import poly.ad.model.Platform

class NativeAdManager : AdInstance, AdCallback {

    /**
     * Keyed by ad unit id. Only loadInstance adds entries, and nothing here removes them.
     */
    var adInstances = HashMap<String, AdWrapper>()

    /**
     * Written by startLoad and read for the "Timers" value, so the elapsed time is measured from
     * the latest startLoad call.
     */
    var loadStartTime = 0L


    override fun hasShowableAd(): Boolean {
        if (adInstances.isEmpty()) return false
        return adInstances.values.any { it.hasShowableAd() }
    }

    /**
     * A wrapper without a current ad counts as -1.0. For example, wrappers at 0.3 and with no ad
     * give 0.3. An id with no matching key leaves an empty sequence, so maxOfOrNull gives null and
     * the result is -1.0.
     */
    override fun getEcpm(adUnitId: String?): Double {
        if (adInstances.isEmpty()) return -1.0
        return adInstances
            .filter { if (adUnitId == null) true else it.key == adUnitId }
            .run {
                values.asSequence().maxOfOrNull { it.currentAdData()?.ecpm ?: -1.0 } ?: -1.0
            }
    }

    override fun canShowAny(): Boolean {
        if (adInstances.isEmpty()) return false
        return adInstances.values.any { it.canShow() }
    }

    override fun startLoad() {
        loadStartTime = System.currentTimeMillis()
        AdManager.reportEvent(
            "Opt_StartLoad_NativeAD", emptyArray(), true
        )
    }

    /**
     * On success, reports the milliseconds since loadStartTime along with the ad fields; a null
     * adData turns each field into the string "null". Any other code reports the error code and
     * message.
     */
    override fun reportStartLoadResult(code: OMStatus, adData: AdData?, error: AdError?) {
        if (code == OMStatus.OM_SUCCESS) AdManager.reportEvent(
            "StartLoad_NativeAD_Scuccessful",
            arrayOf(
                "Timers" to (System.currentTimeMillis() - loadStartTime).toString(),
                "Ecpm" to adData?.ecpm.toString(),
                "ADID" to adData?.adId.toString(),
                "InstanceId" to adData?.instanceId.toString()
            ),
            true
        ) else AdManager.reportEvent(
            "StartLoad_NativeAD_Failed",
            arrayOf("Reason" to "${error?.code}_${error?.message}"),
            true
        )
    }

    /**
     * Only non-success codes are reported. A missing platformId maps through 0 to Platform.UnName.
     */
    override fun onInstanceLoadFailed(code: OMStatus, adData: AdData?, error: AdError?) {
        if (code != OMStatus.OM_SUCCESS) AdManager.reportEvent(
            "StartLoad_NativeAD_Instance_Failed",
            arrayOf(
                "ADID" to "${adData?.adId}",
                "InstanceId" to "${adData?.instanceId}",
                "Platform" to AdManager.platformFromId(adData?.platformId ?: 0).name,
                "Reason" to "${error?.code}_${error?.message}"
            ),
            true
        )
    }

    /**
     * A null or empty id accepts any showable wrapper. Otherwise only the wrapper under that exact
     * key is checked.
     */
    override fun canShowFor(adUnitId: String?): Boolean {
        if (adInstances.isEmpty()) return false
        return if (adUnitId.isNullOrEmpty()) {
            adInstances.values.any { it.isShowable() }
        } else {
            adInstances.any { it.key == adUnitId && it.value.isShowable() }
        }
    }

    /**
     * Ready means at least one wrapper holds current ad data, whether or not it is showable.
     */
    override fun isReady() = adInstances.isNotEmpty() && adInstances.values.any {
        it.currentAdData() != null
    }

    /**
     * Only the first id is used and the rest are ignored; an empty array would throw, which
     * AdManager.loadAd prevents by returning early. Later loads for the same id reuse the existing
     * wrapper, always with this object as the callback.
     */
    override fun loadInstance(application: Application, adUnitIds: Array<String>, force: Boolean) {
        val k = adUnitIds.first()
        if (adInstances[k] == null) adInstances[k] = AdWrapper(
            T_2(
                k,
                AdapterFactory.instance,
                PlacementLocks.interstitialLock
            )
        )
        adInstances[k]?.load(force, this)
    }

    override fun prepare() {

    }

    /**
     * Picks the highest-eCPM match in the same way as showAd. When eCPMs are equal, maxWithOrNull
     * keeps the first one in map order. The result is null when nothing matches or the winner has
     * no ad.
     */
    override fun getPlatform(adUnitId: String?): Platform? {
        return adInstances.filter { if (adUnitId == null) true else it.key == adUnitId }
            .maxWithOrNull { r, m ->
                (r.value.currentAdData()?.ecpm ?: -1.0).compareTo(m.value.currentAdData()?.ecpm ?: -1.0)
            }?.value?.currentAdData()?.networkId?.let { AdManager.platformFromId(it) }
    }

    override fun showAd(
        activity: Activity,
        adUnitId: String?,
        scene: String?,
        type: ADType,
        listener: AdListener,
        container: AdContainer?,
        isAppOpen: Boolean
    ) {
        // A wrapper with no current ad ranks at -1.0 but is still chosen when it is the only
        // match.
        val result = adInstances.filter { if (adUnitId == null) true else it.key == adUnitId }.run {
            maxWithOrNull { r, m ->
                (r.value.currentAdData()?.ecpm ?: -1.0).compareTo(m.value.currentAdData()?.ecpm ?: -1.0)
            }
        }
        // An unmatched id or a null container falls through to listener.onFail. Any container that
        // is not a NativeShowHolder fails the cast below with ClassCastException.
        if (result?.value != null && container != null) {
            val holder = container as NativeShowHolder
            val p = result.value.currentAdData()?.networkId?.let { AdManager.platformFromId(it) }
            // layout resource chosen by the holder's layout style
            val i = when (holder.layout.ordinal) {
                0 -> 2131559025
                1 -> 2131559032
                2 -> 2131559030
                3 -> 2131559031
                // Styles 4 and 5 pick between two layouts, depending on whether the ad's network
                // id maps to Platform.Admob.
                4 -> if (p == Platform.Admob) 2131559034 else 2131559033
                5 -> if (p == Platform.Admob) 2131559035 else 2131559036
                6 -> 2131559037
                7 -> 2131559038
                8 -> 2131559039
                9 -> 2131559040
                10 -> 2131559041
                11 -> 2131559042
                12 -> 2131559043
                13 -> 2131559044
                14 -> 2131559045
                15 -> 2131559046
                16 -> 2131559047
                17 -> 2131559048
                18 -> 2131559051
                19 -> 2131559026
                20 -> 2131559027
                21 -> 2131559028
                22 -> 2131559029
                else -> throw NoWhenBranchMatchedException()
            }
            // Inflated with no parent, so the layout params are supplied when the view is added to
            // adView.
            val v = LayoutInflater.from(activity).inflate(i, null)
            val t = v.findViewById<TextView>(R.id.ad_title_native)
            val icon = v.findViewById<ImageView>(R.id.ad_icon_native)
            val content = v.findViewById<TextView>(R.id.ad_content_native)
            val cta = v.findViewById<TextView>(R.id.ad_button_native)
            val m = v.findViewById<MediaView>(R.id.ad_image_native)
            val adView = NativeAdView(activity)
            val iconView = v.findViewById<AdIconView>(R.id.adIconView)
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            adView.addView(v, ConstraintLayout.LayoutParams(-1, -2))
            adView.setTitleView(t)
            adView.setDescView(content)
            adView.setAdIconView(iconView)
            adView.setCallToActionView(cta)
            adView.setMediaView(m)
            // Layouts without ad_icon_native use the title view as the ad flag view.
            if (icon == null) {
                adView.setAdFlagView(t)
            } else {
                adView.setAdFlagView(icon)
            }
            // onStartShow and the clearing of the container only happen when the wrapper still has
            // ad data, but the SDK show call below runs in both cases.
            if (result.value.currentAdData() != null) {
                listener.onStartShow()
                holder.container.removeAllViewsInLayout()
            }
            // App-open shows skip markShown, so they send no should_show event.
            if (!isAppOpen) this.markShown(scene)

            (result.value.sdkAd as T_2).d(
                activity,
                holder.container,
                adView,
                scene,
                AdManager.toSceneType(type),
                AdapterCallback(listener, this, activity, adUnitId, scene, type, container, icon, t)
            )
            return
        }
        // Reached when no wrapper matched or no container was given.
        listener.onFail()
        return
    }

    override fun markShown(scene: String?) {
        // only the first wrapper passes the scene on to its SDK ad
        adInstances.values.firstOrNull()?.let { (it.sdkAd as Q_2).b(scene) }
        // Sends "should_show_native" with flag false, while the load events pass true.
        AdManager.reportEvent(
            "should_show_${"NATIVE".lowercase()}", emptyArray(), false
        )
    }

    override fun stop() {
        // Stops every wrapper but keeps all entries in the map.
        adInstances.forEach { (_, v) -> v.stop() }
    }
}
