/*
 * Wraps two banner sources behind BaseAdAdapter, chosen by adType. Type 0 uses the Facebook ads
 * SDK: a NativeBannerAd when awaiting is true, otherwise a 50-high AdView. Any other value uses an
 * MBBannerView from com.mbridge.msdk. loadWithOptions creates the ad object and starts the load,
 * storing it in loadedAd and/or currentAnchor; onHideActivity places whichever object exists into
 * the given container, and onCleanup destroys them and clears the fields. Each field holds a
 * different type per branch, so the casts elsewhere rely on the matching branch having set it.
 */
package app.ads

import android.app.Activity
import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.NativeAdViewAttributes
import com.facebook.ads.NativeBannerAd
import com.facebook.ads.NativeBannerAdView
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import com.mitavio.sdk.o0_2
import com.mitavio.sdk.y_2

class BannerAdAdapter(
    listener: y_2,
    val adType: Int
) : BaseAdAdapter(listener) {

    /**
     * NativeBannerAd for type 0 when loaded with awaiting, MBBannerView for other types, null
     * otherwise or after cleanup.
     */
    var loadedAd: Any? = null
    /**
     * AdView for type 0 without awaiting; for other types the BannerSize, whose height
     * onHideActivity reads later.
     */
    var currentAnchor: Any? = null

    /**
     * params must be non-null; params!! throws outside any try in the awaiting and non-zero
     * branches. A missing bid key becomes the string "null" in both Facebook paths, because
     * Any?.toString() maps null to "null".
     */
    override fun loadWithOptions(placementId: String, awaiting: Boolean, params: HashMap<String, Any?>?) {
        when (adType) {
            0 -> {
                // Facebook banner
                val ctx = o0_2.e()

                // When ctx is null here, nothing is loaded and no callback is made.
                if (awaiting) {
                    val encrypted = params!!["jyMxHmZy"].toString()
                    if (ctx != null) {
                        val adInstance = NativeBannerAd(ctx, placementId)
                        loadedAd = adInstance

                        val listener = FacebookNativeListener(this, placementId)

                        adInstance.loadAd(
                            adInstance.buildLoadAdConfig()
                                .withBid(encrypted)
                                .withAdListener(listener)
                                .build()
                        )
                    }
                } else {
                    val adView = AdView(ctx, placementId, AdSize.BANNER_HEIGHT_50)
                    currentAnchor = adView
                    try {
                        adView.loadAd(
                            adView.buildLoadAdConfig()
                                .withBid(params!!["jyMxHmZy"].toString())
                                .withAdListener(FacebookAdListenerAdapter(this))
                                .build()
                        )
                    } catch (e: Throwable) {
                        // Only this path reports a synchronous load failure, as code -10007.
                        callLoadError(-10007, "ERROR_LOAD_EXCEPTION")
                    }
                }
            }
            else -> {
                val flagObj = params!!["wbwe"]
                val flagIsString = flagObj is String
                val ctx = o0_2.e()
                if (ctx != null) {
                    val bannerView = MBBannerView(ctx)
                    // Kept in currentAnchor so the display step can size the container from this
                    // object's height.
                    val size = BannerSize(4, 0, 0)
                    currentAnchor = size
                    bannerView.init(size, "", placementId)
                    bannerView.setRefreshTime(10)
                    bannerView.setAllowShowCloseBtn(true)
                    bannerView.setBannerAdListener(ConsentHolder(this, placementId))
                    loadedAd = bannerView
                    val encryptedObj = params["jyMxHmZy"]
                    val encrypted = encryptedObj?.toString() ?: ""

                    val mbView = loadedAd as MBBannerView?
                    if (mbView != null) {
                        // An empty bid value, including a missing key, falls back to a plain
                        // load() instead of loadFromBid.
                        if (TextUtils.isEmpty(encrypted)) {
                            mbView.load()
                        } else {
                            mbView.loadFromBid(encrypted)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true when a view was put into the container. For type 0, a present AdView takes
     * precedence over the native banner, and an unloaded native banner returns false.
     */
    override fun onHideActivity(activity: Activity, container: ViewGroup): Boolean {
        when (adType) {
            0 -> {
                var render = true
                val cb = currentAnchor as AdView?
                if (cb != null) {
                    // A View can have only one parent, and addView throws IllegalStateException
                    // otherwise, so the AdView is first detached from any previous container.
                    if (cb.parent is ViewGroup) {
                        (currentAnchor as AdView?)?.parent.let { (it as ViewGroup).removeView(currentAnchor as AdView?) }
                    }
                    container.setVisibility(View.VISIBLE)
                    container.removeAllViews()
                    container.addView(currentAnchor as AdView?)
                } else {
                    val ad = loadedAd as NativeBannerAd?
                    if (ad != null && ad.isAdLoaded) {
                        val attributes = NativeAdViewAttributes(o0_2.e())
                            .setBackgroundColor(-1)
                            .setTitleTextColor(-11643291)
                            .setDescriptionTextColor(-7301988)
                            .setButtonBorderColor(-12549889)
                            .setButtonTextColor(-1)
                            .setButtonColor(-12549889)

                        val banner = NativeBannerAdView.render(activity, loadedAd as NativeBannerAd?, NativeBannerAdView.Type.HEIGHT_50, attributes)
                        container.removeAllViews()
                        container.addView(banner)
                        return render
                    }
                    render = false
                }
                return render
            }
            else -> {
                val obj = loadedAd as MBBannerView?
                if (obj != null) {
                    container.removeAllViews()
                    // The !! relies on loadWithOptions having stored the BannerSize. Its dp height
                    // is converted with the system display metrics, so a height of 50 at density
                    // 2.0 gives 100 px, and -2 keeps the width at WRAP_CONTENT.
                    val size = (currentAnchor as BannerSize?)!!.getHeight().toFloat()
                    val dm = Resources.getSystem().displayMetrics
                    val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, dm).toInt()
                    val lp = ViewGroup.LayoutParams(-2, px)
                    container.addView(loadedAd as MBBannerView?, lp)
                    return true
                }
                return false
            }
        }
    }

    /**
     * Type 0 destroys the AdView and both unregisters and destroys the NativeBannerAd. Other types
     * release the MBBannerView but leave currentAnchor set.
     */
    override fun onCleanup() {
        when (adType) {
            0 -> {
                val adView = currentAnchor as AdView?
                if (adView != null) {
                    adView.destroy()
                }
                currentAnchor = null
                val nativeAd = loadedAd as NativeBannerAd?
                if (nativeAd != null) {
                    nativeAd.unregisterView()
                }
                val nativeAdToDestroy = loadedAd as NativeBannerAd?
                if (nativeAdToDestroy != null) {
                    nativeAdToDestroy.destroy()
                }
                loadedAd = null
            }
            else -> {
                val mbView = loadedAd as MBBannerView?
                if (mbView != null) {
                    mbView.release()
                }
                loadedAd = null
            }
        }
    }

    /**
     * Type 0 counts as expired only when both fields are null, that is before a load or after
     * cleanup; other types never report expiry.
     */
    override fun verifyAdExpiry(): Boolean {
        when (adType) {
            0 -> {
                val hasAdView = (currentAnchor as AdView?) != null
                val hasAd = (loadedAd as NativeBannerAd?) != null
                return !hasAdView && !hasAd
            }
            else -> {
                return false
            }
        }
    }

    override fun forceUnload() {
        when (adType) {
            0 -> {}
            else -> {}
        }
    }
}
