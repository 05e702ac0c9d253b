/*
 * loadAd starts NativeLoadCoroutine on a new scope built from the shared dispatcher, passing the
 * headers, the placement and this adapter. showNative fills the title, description,
 * call-to-action, media and icon views from the first campaign and adds an ad-choice badge. It
 * then registers the view with whichever handlers are present and places it in the parent. destroy
 * releases both handlers and clears bridge, after which showNative returns false.
 */
package com.mitavio.sdk;

import app.ads.BaseAdAdapter;
import app.ads.NativeImageCallback;
import ad.bridge.AdCallbackBridge;
import app.ads.adapter.AdListenerAdapter;
import coroutine.CoroutineLauncher;
import dispatch.DispatcherProvider;
import kotlin.collections.CollectionsKt;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.widget.MBAdChoice;
import com.mitavio.sdk.api.nativead.NativeAdView;

import java.util.HashMap;
import java.util.List;

/**
 * Shows the first loaded Mintegral campaign inside an MitaVio native view. bridge holds the
 * plain and bid handlers set during load.
 */
public final class MintegralNativeAdapter extends BaseAdAdapter {
    /**
     * primary holds the plain handler and secondary holds the bid handler. destroy nulls both.
     */
    public AdCallbackBridge bridge;
    public List campaigns;

    @Override
    public final void loadAd(String placementId, HashMap headers) {
        boolean z = headers.get("wbwe") instanceof String;
        CoroutineLauncher.launch(CoroutineLauncher.createScope(DispatcherProvider.dispatcher), null, null, new NativeLoadCoroutine(headers, placementId, this, null), 3);
    }

    /**
     * Reports ready unconditionally, even before any load.
     */
    @Override
    public final boolean isNotReady() {
        return false;
    }

    /**
     * Returns false when the context is null, when bridge is null, when campaigns is null or
     * empty, or when any step throws. The result is true only after the view has been added to the
     * parent.
     */
    @Override
    public final boolean showNative(ViewGroup parent, NativeAdView nativeAdView) {
        Context context = nativeAdView.getContext();
        if (context == null) {
            return false;
        }
        AdCallbackBridge adCallbackBridge = bridge;
        if (adCallbackBridge == null) {
            return false;
        }
        List list = campaigns;
        // This wrapper, built with 21, the current bridge and the campaign list, is what the image
        // callback receives.
        final AdCallbackBridge callbackBridge = new AdCallbackBridge(21, adCallbackBridge, list);
        int i = 0;
        try {
            if (list != null) {
                // getOrNull returns null for an empty list, so nothing is drawn and the result is
                // false.
                Campaign campaign = (Campaign) CollectionsKt.getOrNull(list, 0);
                if (campaign != null) {
                    View titleView = nativeAdView.getTitleView();
                    TextView textView = null;
                    // Each text is set only when the target view is a TextView. Other views are
                    // left untouched.
                    TextView textView2 = titleView instanceof TextView ? (TextView) titleView : null;
                    if (textView2 != null) {
                        textView2.setText(campaign.getAppName());
                    }
                    View descView = nativeAdView.getDescView();
                    TextView textView3 = descView instanceof TextView ? (TextView) descView : null;
                    if (textView3 != null) {
                        textView3.setText(campaign.getAppDesc());
                    }
                    View callToActionView = nativeAdView.getCallToActionView();
                    if (callToActionView instanceof TextView) {
                        textView = (TextView) callToActionView;
                    }
                    if (textView != null) {
                        textView.setText(campaign.adCall);
                    }
                    ViewGroup mediaView = nativeAdView.getMediaView();
                    if (mediaView != null) {
                        // Clearing first keeps repeated shows from stacking media views.
                        mediaView.removeAllViews();
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                        layoutParams.addRule(17);
                        // Without an image the campaign is shown as video media
                        if (TextUtils.isEmpty(campaign.getImageUrl())) {
                            // Video media is created with sound switched on. The campaign is bound
                            // after the view joins the container.
                            MBMediaView mBMediaView = new MBMediaView(nativeAdView.getContext());
                            Application application = SdkGlobals.application;
                            mBMediaView.setVideoSoundOnOff(true);
                            mediaView.addView(mBMediaView, layoutParams);
                            mBMediaView.setNativeAd(campaign);
                        } else {
                            ImageView imageView = new ImageView(nativeAdView.getContext());
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            mediaView.addView(imageView, layoutParams);
                            com.bumptech.glide.b_2.e(imageView)
                                    .f(campaign.getImageUrl())
                                    .A(new NativeImageCallback(callbackBridge, imageView, campaign))
                                    .y(imageView);
                        }
                    }
                    ViewGroup adIconView = nativeAdView.getAdIconView();
                    // The icon is replaced only when the slot exists and the campaign has an icon
                    // URL. Otherwise the slot keeps its contents.
                    if (adIconView != null && !TextUtils.isEmpty(campaign.getIconUrl())) {
                        adIconView.removeAllViews();
                        ImageView imageView2 = new ImageView(nativeAdView.getContext());
                        imageView2.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -1);
                        adIconView.addView(imageView2, layoutParams2);
                        com.bumptech.glide.b_2.e(imageView2)
                                .f(campaign.getIconUrl())
                                .y(imageView2);
                    }
                    MBAdChoice mBAdChoice = new MBAdChoice(nativeAdView.getContext());
                    // The badge takes its size from the campaign. It is aligned to the parent top
                    // with 15-pixel side margins.
                    RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(campaign.getAdchoiceSizeWidth(), campaign.getAdchoiceSizeHeight());
                    layoutParams3.addRule(10);
                    layoutParams3.setMargins(15, 0, 15, 0);
                    nativeAdView.addView(mBAdChoice, layoutParams3);
                    mBAdChoice.setCampaign(campaign);
                    // A field holding some other type throws on cast. The catch below turns that
                    // into a false result.
                    MBNativeHandler mBNativeHandler = (MBNativeHandler) adCallbackBridge.primary;
                    if (mBNativeHandler != null) {
                        mBNativeHandler.registerView(nativeAdView, campaign);
                    }
                    MBBidNativeHandler mBBidNativeHandler = (MBBidNativeHandler) adCallbackBridge.secondary;
                    if (mBBidNativeHandler != null) {
                        mBBidNativeHandler.registerView(nativeAdView, campaign);
                    }
                    // The parent is emptied and the filled view is added at full width and
                    // wrap-content height.
                    parent.removeAllViews();
                    RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(-1, -2);
                    layoutParams4.addRule(17);
                    parent.addView(nativeAdView, layoutParams4);
                    // The flag is set only after every step has succeeded, so an exception part
                    // way through leaves the result false.
                    i = 1;
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return i != 0;
    }

    /**
     * Does nothing; handlers are freed only in destroy.
     */
    @Override
    public final void release() {
    }

    /**
     * campaigns is kept, but with bridge null, showNative stops before using it.
     */
    @Override
    public final void destroy() {
        AdCallbackBridge adCallbackBridge = bridge;
        if (adCallbackBridge != null) {
            MBNativeHandler mBNativeHandler = (MBNativeHandler) adCallbackBridge.primary;
            if (mBNativeHandler != null) {
                mBNativeHandler.release();
            }
            adCallbackBridge.primary = null;
            MBBidNativeHandler mBBidNativeHandler = (MBBidNativeHandler) adCallbackBridge.secondary;
            if (mBBidNativeHandler != null) {
                mBBidNativeHandler.bidRelease();
            }
            adCallbackBridge.secondary = null;
        }
        bridge = null;
    }

    /**
     * adListener goes to the base adapter.
     */
    public MintegralNativeAdapter(AdListenerAdapter adListener) {
        super(adListener);
    }
}
