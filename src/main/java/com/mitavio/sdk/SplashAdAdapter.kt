/*
 * Splash-ad adapter built on MBSplashHandler. load checks the platform adapter and the reward
 * adapter's set of loaded ids, then hands the work to SplashCreateLambda on an IO coroutine.
 * showFullscreen picks or builds a container, can add a text logo, and shows the ad when the
 * handler is ready. Showing, clearing and destroying all drop the ad id from the loaded set.
 */
package com.mitavio.sdk

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import ads.AdapterFactory
import app.ads.BaseAdAdapter
import com.mbridge.msdk.out.MBSplashHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class SplashAdAdapter(callback: AdapterCallback) : BaseAdAdapter(callback) {

    var adId: String? = null
    var extraParam: String? = null
    var splashHandler: MBSplashHandler? = null
    var container: ViewGroup? = null

    override fun load(adId: String, params: HashMap<String, Any>) {
        this.adId = adId
        val hasExtra = params["wbwe"] is String

        // If the result is null or of another type, the load fails with -10007 and no coroutine
        // starts.
        val adPlatform = AdapterFactory.getInstanceByType(14) as? RewardAdapter2
        if (adPlatform == null) {
            notifyError(
                -10007,
                "load appopen exception, platformId= 14 error: adPlatform error adId: " + adId
            )
            return
        }

        // This rejects an id that the reward adapter already lists as loaded. With no reward
        // adapter, the check is skipped.
        this.adId?.let {
            val adapter = (AdManager.getRewardAdapter())
            if (adapter != null && adapter.loadedAdIds.contains(it)) {
                notifyError(
                    -10007,
                    "load appopen exception, platformId= 14 error: ad has loaded adId: " + adId
                )
                return
            }
        }

        // A missing key gives an empty string, so the extraParam!! below cannot throw.
        extraParam = params["jyMxHmZy"]?.toString() ?: ""

        // The scope is not kept, so load returns at once.
        CoroutineScope(Dispatchers.IO).launch(
            block = SplashCreateLambda(this, adId, extraParam!!)
        )
    }

    /**
     * Returns true once the show step is reached, even if the handler was not ready. Returns false
     * only for a null activity or an unusable container id.
     */
    override fun showFullscreen(activity: Activity?): Boolean {
        adId?.let {
            val adapter = (AdManager.getRewardAdapter())
            if (adapter != null) {
                adapter.loadedAdIds.remove(it)
            }
        }
        if (activity == null) {
            return false
        }
        val intent = activity.intent ?: Intent()
        val containerId = intent.getStringExtra("UtKj58Cb")
        // With no container id, a new FrameLayout is added to the content view (MATCH_PARENT by
        // WRAP_CONTENT). Failures there are only printed.
        if (TextUtils.isEmpty(containerId)) {
            container = FrameLayout(activity.applicationContext)

            try {
                val act = activity.findViewById<ViewGroup>(android.R.id.content)
                container!!.visibility = View.VISIBLE
                act.addView(container, ViewGroup.LayoutParams(-1, -2))
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        } else {
            // getIdentifier returns 0 when the name is not an id resource in this package.
            val id = activity.resources.getIdentifier(containerId, "id", activity.packageName)
            if (id <= 0) {
                return false
            }
            container = activity.findViewById<View>(id) as? ViewGroup ?: return false
        }
        container!!.visibility = View.VISIBLE
        val title = intent.getStringExtra("key1")
        if (!TextUtils.isEmpty(title)) {
            val textView = TextView(activity)
            textView.text = title
            textView.setTextColor(Color.GREEN)
            textView.visibility = View.VISIBLE
            // Both coordinates default to 100.
            val centerX = intent.getIntExtra("key2", 100)
            val centerY = intent.getIntExtra("key3", 100)
            splashHandler!!.setLogoView(textView, centerX, centerY)
        }
        // An empty extraParam uses the plain readiness check and show. Otherwise both calls are
        // keyed by extraParam.
        if (TextUtils.isEmpty(extraParam)) {
            if (splashHandler!!.isReady) splashHandler!!.show(container)
        } else {
            if (splashHandler!!.isReady(extraParam!!)) splashHandler!!.show(
                container,
                extraParam!!
            )
        }
        return true
    }

    /**
     * Always false, so this adapter never reports itself as not ready.
     */
    override val isNotReady: Boolean
        get() = false

    /**
     * Only drops the id; the handler is kept.
     */
    override fun clearState() {
        adId?.let {
            val adapter = (AdManager.getRewardAdapter())
            if (adapter != null) {
                adapter.loadedAdIds.remove(it)
            }
        }
    }

    override fun destroy() {
        adId?.let {
            val adapter = (AdManager.getRewardAdapter())
            if (adapter != null) {
                adapter.loadedAdIds.remove(it)
            }
        }
        splashHandler?.onDestroy()
        splashHandler = null
    }

    override fun release() {

    }
}
