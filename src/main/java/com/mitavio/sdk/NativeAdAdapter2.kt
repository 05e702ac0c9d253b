/*
 * Wraps an AnyThink ATNative placement so the SDK can load a native ad, bind its material into the
 * host's NativeAdView, and release it. load records the placement id and extra info, passes the
 * loadChecker gate, builds the ATNative once with its callback bridges, and sends a request.
 * showNative takes the ready NativeAd, launches a PlatformAdLambda carrying price, network type
 * and header-bidding flag, then fills the host's slots, wraps them in an ATNativeAdView and calls
 * renderAdContainer followed by prepare. removeFromCache drops placementId from the
 * SdkInitializer's sdkNames whenever the ad is found not ready, shown or released.
 */
package com.mitavio.sdk

import app.ads.adapter.AdListenerAdapter
import app.ads.ActionRouter
import app.ads.AdEventReporter
import app.ads.AdServiceHelper
import ads.AdsTracker
import app.ads.BaseAdAdapter
import app.ads.NativeAdEventListener2
import app.ads.NativeDislikeListener
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import ad.bridge.AdCallbackBridge
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import com.mitavio.sdk.api.nativead.NativeAdView
import networks.NetworkIds
import tasks.CoroutineLauncher
import tasks.CoroutineScopeHolder
import java.util.ArrayList
import java.util.HashMap

class NativeAdAdapter2(listener: AdListenerAdapter?) : BaseAdAdapter(listener) {

    /**
     * Built once in load and reused by later loads until destroy sets it back to null.
     */
    var atNative: ATNative? = null
    /**
     * Filled in showNative from atNative.getNativeAd(), which can replace it with null; destroy
     * destroys and clears it.
     */
    var nativeAd: NativeAd? = null
    /**
     * Reported as the price only when networkFirmId maps to network type 4; it stays 0.0 unless
     * set from outside this class.
     */
    var bidPrice: Double = 0.0
    /**
     * Key that removeFromCache drops from sdkNames; overwritten on every load call.
     */
    var placementId: String = ""
    /**
     * Text of the "yhxx" entry of the load map, or empty when that entry is missing or null;
     * passed to PlatformAdLambda on show.
     */
    var extraInfo: String = ""
    val loadChecker = AdLoadTask(adFormat, AdConfig.TYPE_NATIVE, 0)

    val listenerHolder = AdEventReporter()

    override fun load(id: String, map: HashMap<String, Any?>) {
        // This runs before the canLoad gate, so it happens even when the load is refused.
        AdsTracker.setEnabled(false)
        placementId = id
        extraInfo = map["yhxx"]?.toString() ?: ""
        // placementId and extraInfo are assigned before this gate, so a refused load still
        // overwrites them.
        if (!loadChecker.canLoad(id, this)) return

        val ctx = AppContext.getContext()
        // Without a context the load fails with -10008 and no ATNative is built.
        if (ctx == null) {
            onLoadFailed(-10008, "ERROR_LOAD_NULL")
            return
        }

        // Only created when null, so repeated loads share one instance and its listeners.
        if (atNative == null) {
            atNative = ATNative(ctx, id, AdCallbackBridge(25, this, id))
            atNative?.setAdSourceStatusListener(AdSourceStatusListener(3, this, id))
        }
        // A cached ad that is no longer ready has its placement dropped from sdkNames before the
        // new request goes out.
        atNative?.checkAdStatus()?.let { if (!it.isReady) removeFromCache() }
        val adChoicesInfo = mutableMapOf<String, Any>().apply {
            put("ad_choices_placement", 1)
        }
        atNative?.setLocalExtra(adChoicesInfo)
        // The failure branch runs only if atNative is null at this point.
        atNative?.makeAdRequest() ?: onLoadFailed(-10008, "ERROR_LOAD_NULL")
    }

    override fun showNative(container: ViewGroup, nativeAdView: NativeAdView): Boolean {
        // The listener and the cache entry are cleared before any check, so even a show that
        // returns false leaves the placement out of sdkNames.
        setPendingListener(null)

        removeFromCache()
        if (atNative != null) {
            // The previous nativeAd is overwritten, possibly with null, in which case the method
            // ends by returning false.
            atNative?.let { nativeAd = it.getNativeAd() }
            // A missing "custom" entry becomes the string "null" through toString, so only a
            // literal "admob" triggers the second getNativeAd call, whose result is discarded.
            if (atNative?.checkAdStatus()?.atTopAdInfo?.extInfoMap?.get("custom").toString() == "admob") {
                atNative?.getNativeAd()
            }
        }
        if (nativeAd != null) {
            val adInfo = nativeAd!!.getAdInfo()
            val isHeaderBidding = adInfo.isHeaderBiddingAdsource() == 1
            // For example, a network mapping to type 4 with bidPrice 0.35 reports 0.35 whatever
            // the ecpm; every other type reports adInfo.ecpm.
            val price = if (NetworkIds.toNetworkType(adInfo.networkFirmId) == 4) bidPrice else adInfo.ecpm
            val networkType = NetworkIds.toNetworkType(adInfo.networkFirmId)
            val onReported = ActionRouter(this, 0)

            val launchResult = runCatching {
                CoroutineLauncher.launch(
                    CoroutineScopeHolder.scope, block = PlatformAdLambda(
                        nativeAd!!,
                        AdConfig.TYPE_NATIVE, onReported, extraInfo, networkType, price, isHeaderBidding, null
                    )
                )
            }
            // If launching throws, onReported is invoked with null so the report callback still
            // runs.
            if (launchResult.exceptionOrNull() != null) {
                onReported.invoke(null)
            }
            // nativeAdView is added to adView further down, and Android rejects adding a view that
            // still has a parent.
            if(nativeAdView.parent is ViewGroup){
                (nativeAdView.parent as ViewGroup).removeView(nativeAdView)
            }
            container.visibility = View.VISIBLE
            nativeAdView.visibility= View.VISIBLE
            // Listeners are attached before the express check, so express ads and ads without
            // material also get event and dislike callbacks.
            nativeAd?.setNativeEventListener(NativeAdEventListener2(this))
            nativeAd?.setDislikeCallbackListener(NativeDislikeListener(this))

            // In this case no views are built, although the container and nativeAdView have
            // already been made visible.
            if (nativeAd!!.isNativeExpress || nativeAd!!.getAdMaterial() == null) {
                return false
            }

            try {
                // Falls back to the host view's context when AppContext has none.
                val context = AppContext.getContext()?:nativeAdView.context
                val adView = ATNativeAdView(context)

                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                params.addRule(RelativeLayout.END_OF)
                // The container ends up holding only adView, which wraps nativeAdView.
                container.removeAllViews()
                container.addView(adView, params)
                val prepareInfo = ATNativePrepareInfo()
                val material = nativeAd!!.getAdMaterial()
                // Every bound view goes here and is handed to prepare as clickViewList.
                val clickViewList: MutableList<View?> = ArrayList()

                // Each text slot follows one rule: a null slot is skipped, an empty text hides it
                // with GONE, otherwise it is shown and registered; a slot that is not a TextView
                // is still registered but gets no text.
                val title = material.getTitle()?: ""
                val titleView = nativeAdView.titleView
                if (titleView != null) {
                    if (!TextUtils.isEmpty(title)) {
                        if (titleView is TextView) {
                            titleView.text = title
                        }
                        prepareInfo.titleView = titleView
                        clickViewList.add(titleView)
                        titleView.visibility= View.VISIBLE
                    }else titleView.visibility= View.GONE
                }

                val description = material.getDescriptionText()
                val descView: View? = nativeAdView.descView
                if (descView != null) {
                    if (!TextUtils.isEmpty(description)) {
                        if (descView is TextView) {
                            descView.text = description
                        }
                        prepareInfo.descView = descView
                        clickViewList.add(descView)
                        descView.visibility= View.VISIBLE
                    }else descView.visibility= View.GONE
                }

                val text = material.getCallToActionText()
                val ctaView: View? = nativeAdView.callToActionView
                if (ctaView != null) {
                    if (!TextUtils.isEmpty(text)) {
                        if (ctaView is TextView) {
                            ctaView.text = text
                        }
                        prepareInfo.ctaView = ctaView
                        clickViewList.add(ctaView)
                        ctaView.visibility= View.VISIBLE
                    }else ctaView.visibility= View.GONE
                }

                // Icon order: the material's own icon view first, then an ATNativeImageView loaded
                // from iconImageUrl, else INVISIBLE, which keeps the slot's space unlike the GONE
                // used for text.
                val materialAdIconView = material.adIconView
                val iconImageUrl = material.iconImageUrl
                val adIconView = nativeAdView.adIconView
                if (adIconView != null) {
                    adIconView.removeAllViews()
                    val imageView = ATNativeImageView(nativeAdView.context)
                    if(materialAdIconView!= null){
                        adIconView.addView(materialAdIconView)
                        prepareInfo.iconView = materialAdIconView
                        clickViewList.add(materialAdIconView)
                        adIconView.visibility= View.VISIBLE
                    }else if(iconImageUrl != null && !TextUtils.isEmpty(iconImageUrl)){
                        adIconView.addView(imageView)
                        imageView.setImage(iconImageUrl)
                        prepareInfo.iconView = imageView
                        clickViewList.add(imageView)
                        adIconView.visibility= View.VISIBLE
                    } else adIconView.visibility= View.INVISIBLE
                }

                // A fresh wrapper is built on every show and handed to getAdMediaView.
                val mediaBgLayout = FrameLayout(nativeAdView.context)
                val adMediaView = material.getAdMediaView(mediaBgLayout)
                val params1 = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                mediaBgLayout.removeAllViews()
                if (adMediaView != null) {
                    // The media view may still sit in a parent from an earlier show, which addView
                    // would reject.
                    if (adMediaView.parent != null) {
                        (adMediaView.parent as ViewGroup).removeView(adMediaView)
                    }
                    params1.gravity = Gravity.CENTER
                    adMediaView.layoutParams = params1
                    mediaBgLayout.addView(adMediaView, params1)
                    clickViewList.add(adMediaView)
                    mediaBgLayout.visibility = View.VISIBLE
                } else if(material.mainImageUrl != null && !TextUtils.isEmpty(material.mainImageUrl)){
                    val imageView = ATNativeImageView(nativeAdView.context)
                    imageView.setImage(material.mainImageUrl)
                    imageView.layoutParams = params1
                    mediaBgLayout.addView(imageView, params1)
                    prepareInfo.mainImageView = imageView
                    clickViewList.add(imageView)
                    mediaBgLayout.visibility = View.VISIBLE
                }else {
                    mediaBgLayout.removeAllViews()
                    mediaBgLayout.visibility = View.GONE
                }

                val params2 = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                params2.addRule(RelativeLayout.END_OF)
                // If the host has no mediaView, the media wrapper is never attached.
                nativeAdView.mediaView?.removeAllViews()
                nativeAdView.mediaView?.addView(mediaBgLayout, params2)

                val from = material.getAdFrom()
                val host = material.getDomain()
                val warning = material.getWarning()
                // Removes the label layout left by an earlier show so repeated shows do not stack
                // them.
                nativeAdView.findViewWithTag<View>("praise_layout")?.let { nativeAdView.removeView(it) }
                // Built only when at least one of source, domain or warning text is non-empty.
                if (!TextUtils.isEmpty(from) || !TextUtils.isEmpty(host) || !TextUtils.isEmpty(warning)) {
                    val praiseLayout = LinearLayout(nativeAdView.context)
                    praiseLayout.tag = "praise_layout"
                    praiseLayout.orientation = LinearLayout.VERTICAL
                    praiseLayout.gravity = Gravity.END
                    val lp = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    // setMargins takes pixels, so this is 15 px left and right.
                    lp.setMargins(15, 0, 15, 0)
                    nativeAdView.addView(praiseLayout, lp)
                    if (!TextUtils.isEmpty(from)) {
                        // Label views are stacked vertically as source, warning, domain; their
                        // text is not set here, they are only registered on prepareInfo and the
                        // click list.
                        val adText = TextView(praiseLayout.context)
                        adText.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        adText.bringToFront()
                        praiseLayout.addView(adText)
                        clickViewList.add(adText)
                        prepareInfo.adFromView = adText
                    }
                    if (!TextUtils.isEmpty(warning)) {
                        val warningTv = TextView(praiseLayout.context)
                        warningTv.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        warningTv.bringToFront()
                        praiseLayout.addView(warningTv)
                        clickViewList.add(warningTv)
                        prepareInfo.warningView = warningTv
                    }
                    if (!TextUtils.isEmpty(host)) {
                        val domainTv = TextView(praiseLayout.context)
                        domainTv.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        domainTv.bringToFront()
                        praiseLayout.addView(domainTv)
                        clickViewList.add(domainTv)
                        prepareInfo.domainView = domainTv
                    }
                }
                prepareInfo.clickViewList = clickViewList
                // Resulting hierarchy is container, then adView, then nativeAdView;
                // renderAdContainer must come before prepare.
                adView.addView(nativeAdView)
                nativeAd!!.renderAdContainer(adView, nativeAdView)
                nativeAd!!.prepare(adView, prepareInfo)
                return true
            } catch (e: Throwable) {
                e.printStackTrace()
                return false
            }
        }
        return false
    }

    /**
     * Clears the ad and the ATNative so the next load builds a fresh instance.
     */
    override fun destroy() {
        if (nativeAd != null) {
            nativeAd!!.destory()
            nativeAd = null
        }
        if (atNative != null) {
            atNative?.setAdListener(null)
            atNative?.setAdSourceStatusListener(null)
            atNative?.setAdSourceStatusListener(null)
            atNative = null
        }
    }

    /**
     * Drops the placement from sdkNames when the status says not ready, then reports not ready;
     * for example a null atNative gives a null status and returns true.
     */
    override fun isNotReady(): Boolean {
        if (atNative != null) {
            val checkAdStatus=atNative?.checkAdStatus()
            if(checkAdStatus!= null && !checkAdStatus.isReady){
                removeFromCache()
            }
        }

        val checkAdStatus = atNative?.checkAdStatus()
        return if (checkAdStatus == null) !false else !checkAdStatus.isReady
    }

    /**
     * The pending listener is cleared before the admob check and the cache removal.
     */
    override fun release() {
        setPendingListener(null)
        if (atNative?.checkAdStatus()?.atTopAdInfo?.extInfoMap?.get("custom").toString() == "admob") {
            atNative?.getNativeAd()
        }
        removeFromCache()
    }

    /**
     * Acts only when the type-26 instance is a SdkInitializer; otherwise nothing happens.
     */
    fun removeFromCache() {
        val sdkInitializer = AdServiceHelper.getInstanceByType(26) as? SdkInitializer
        sdkInitializer?.run { sdkNames.remove(placementId) }
    }

}
