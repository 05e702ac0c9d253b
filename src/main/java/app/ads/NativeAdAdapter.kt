/*
 * Loads a Facebook NativeAd from a bid and, when shown, binds the app-supplied NativeAdView to it.
 * The title, body and call-to-action texts are copied in, fresh MediaViews go into the media and
 * icon containers, and an AdOptionsView is pinned to the top right. The whole view is then wrapped
 * in a NativeAdLayout that is registered for interaction. nativeAd is the only state: loadNativeAd
 * sets it, showNativeAd and verifyAdExpiry read it, and onCleanup destroys and clears it.
 */
package app.ads

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdLayout
import com.mitavio.sdk.api.nativead.NativeAdView
import com.mitavio.sdk.o0_2
import app.ads.adapter.AdListenerAdapter

class NativeAdAdapter(listener: AdListenerAdapter) : BaseAdAdapter(listener) {

    var nativeAd: NativeAd? = null

    override fun forceUnload() {}

    /**
     * params!! and the bid lookup sit inside the try, so a null params map is reported through
     * callLoadError(-10007) rather than thrown; the NativeAd itself is created before the try.
     */
    override fun loadNativeAd(placementId: String, params: HashMap<String, Any?>?) {
        val ctx = o0_2.e()
        val ad = NativeAd(ctx, placementId)
        nativeAd = ad
        try {
            ad.loadAd(
                ad.buildLoadAdConfig()
                    .withBid(params!!["jyMxHmZy"].toString())
                    .withAdListener(FacebookNativeListener(this))
                    .build()
            )
        } catch (e: Throwable) {
            callLoadError(-10007, "ERROR_LOAD_EXCEPTION")
        }
    }

    /**
     * True before any load and after onCleanup clears the field.
     */
    override fun verifyAdExpiry(): Boolean {
        return this.nativeAd == null
    }

    /**
     * Returns false when no ad is loaded or when any step throws, in which case the stack trace is
     * printed.
     */
    override fun showNativeAd(container: ViewGroup, adView: NativeAdView): Boolean {
        val nativeAdRef = nativeAd
        if (nativeAdRef == null) {
            return false
        }
        return try {
            // Detaching first lets the same NativeAdView be moved into a new NativeAdLayout on
            // each show, since a view can have only one parent.
            if (adView.parent is ViewGroup) {
                adView.parent.let { (it as ViewGroup).removeView(adView) }
            }
            container.setVisibility(View.VISIBLE)
            adView.setVisibility(View.VISIBLE)

            // Clears any earlier registration so the ad can be registered again with the views
            // built below.
            nativeAdRef.unregisterView()

            val ctx = o0_2.e() ?: adView.getContext()
            val adLayout = NativeAdLayout(ctx)

            val clickableViews = ArrayList<View>()
            val mediaContainer = adView.getMediaView()
            // Containers are emptied so MediaViews from an earlier show do not pile up; each
            // present view also joins the clickable list.
            if (mediaContainer != null) {
                mediaContainer.removeAllViews()
                clickableViews.add(mediaContainer as View)
            }

            val iconContainer = adView.getAdIconView()
            if (iconContainer != null) {
                iconContainer.removeAllViews()
                clickableViews.add(iconContainer as View)
            }

            val titleView = adView.getTitleView()
            if (titleView != null) {
                if (titleView is TextView) {
                    titleView.setText(nativeAdRef.getAdvertiserName())
                }
                clickableViews.add(titleView)
            }

            val descView = adView.getDescView()
            if (descView != null) {
                if (descView is TextView) {
                    descView.setText(nativeAdRef.getAdBodyText())
                }
                clickableViews.add(descView)
            }

            val ctaView = adView.getCallToActionView()
            if (ctaView != null) {
                if (ctaView is TextView) {
                    ctaView.setText(nativeAdRef.getAdCallToAction())
                }
                clickableViews.add(ctaView)
            }

            val fbMediaView = MediaView(adView.getContext())
            val fbIconView = MediaView(adView.getContext())

            val originalMediaContainer = adView.getMediaView()
            if (originalMediaContainer != null) {
                // -2 is WRAP_CONTENT and rule 13 is RelativeLayout.CENTER_IN_PARENT, centring the
                // media view in its container.
                val lp = RelativeLayout.LayoutParams(-2, -2)
                lp.addRule(13)
                originalMediaContainer.addView(fbMediaView, lp)
            }

            val originalIconContainer = adView.getAdIconView()
            if (originalIconContainer != null) {
                originalIconContainer.addView(fbIconView)
            }

            val optionsView = AdOptionsView(adView.getContext(), nativeAdRef, adLayout)
            val optLp = RelativeLayout.LayoutParams(-2, -2)
            // Rules 10 and 11 are ALIGN_PARENT_TOP and ALIGN_PARENT_RIGHT, placing the options
            // view in the top-right corner of adView.
            optLp.addRule(10)
            optLp.addRule(11)
            adView.addView(optionsView, optLp)
            optionsView.bringToFront()

            val wrapLp = RelativeLayout.LayoutParams(-2, -2)
            wrapLp.addRule(17)
            adLayout.addView(adView, wrapLp)

            // Binds the fresh media and icon views and makes every view gathered above clickable
            // for this ad.
            nativeAdRef.registerViewForInteraction(adLayout, fbMediaView, fbIconView, clickableViews)

            NativeAdBase.NativeComponentTag.tagView(fbIconView, NativeAdBase.NativeComponentTag.AD_ICON)
            adView.getTitleView()?.let { NativeAdBase.NativeComponentTag.tagView(it as View, NativeAdBase.NativeComponentTag.AD_TITLE) }
            adView.getDescView()?.let { NativeAdBase.NativeComponentTag.tagView(it as View, NativeAdBase.NativeComponentTag.AD_BODY) }
            adView.getCallToActionView()?.let { NativeAdBase.NativeComponentTag.tagView(it as View, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION) }

            // The container is cleared and receives the wrapping layout at MATCH_PARENT (-1) width
            // and WRAP_CONTENT height.
            container.removeAllViews()
            val containerLp = RelativeLayout.LayoutParams(-1, -2)
            containerLp.addRule(17)
            container.addView(adLayout, containerLp)
            true
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }
    }

    /**
     * Destroying and then nulling the field makes verifyAdExpiry report true afterwards.
     */
    override fun onCleanup() {
        val nativeAdRef: NativeAdBase? = nativeAd
        if (nativeAdRef != null) {
            nativeAdRef.destroy()
        }
        nativeAd = null
    }
}
