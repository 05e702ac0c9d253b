/*
 * Loads and shows an AnyThink splash ad for one unit id, either over the activity content or
 * inside a host container named by an intent extra. load reads extras from the map, asks loadGate
 * whether to go on, creates the ATSplashAd once with its listeners and starts loading. The unit id
 * is removed from the c collection of the registered type-26 initializer whenever the ad exists
 * but is not ready, and also on release and show. destroy hides the container, detaches the
 * listener and drops the ad, so the next load creates a fresh one.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.anythink.core.api.ATSDKGlobalSetting;
import com.anythink.splashad.api.ATSplashAd;

import java.util.HashMap;

import kotlin.Unit;

public final class SplashAdAdapter extends BaseAdAdapter {
    public String adUnitId;
    public String bidPlacementId;
    public String extraData;
    public final com.mitavio.sdk.I loadGate;
    public double price;
    public ATSplashAd splashAd;
    public ViewGroup splashContainer;
    public final AdEventReporter eventTracker = new AdEventReporter();

    public SplashAdAdapter(com.mitavio.sdk.d_2 adDelegate) {
        super(adDelegate);
        this.adUnitId = "";
        this.bidPlacementId = "";
        this.extraData = "";
        this.loadGate = new com.mitavio.sdk.I(this.adFormat, com.mitavio.sdk.q0_2.TYPE_OPEN, 0);
    }

    public final void clearPendingLoad() {
        SdkInitializer instanceByType = AdServiceHelper.INSTANCE.getInstanceByType(26);
        if (instanceByType instanceof com.mitavio.sdk.M) {
            com.mitavio.sdk.M sdkInitializer = (com.mitavio.sdk.M) instanceByType;
            sdkInitializer.c.remove(this.adUnitId);
        }
    }

    @Override
    public final void clearState() {
        ATSDKGlobalSetting.clearCache(this.adUnitId, -1);
    }

    @Override
    public final void destroy() {
        ViewGroup viewGroup = this.splashContainer;
        if (viewGroup != null) {
            // 8 is View.GONE. Only a container without an id, which is the overlay FrameLayout
            // made in showFullscreen, is removed from its parent; a host container found by id
            // stays in the layout and is only hidden.
            viewGroup.setVisibility(8);
            if (viewGroup.getId() == View.NO_ID && viewGroup.getParent() instanceof ViewGroup) {
                ((ViewGroup) viewGroup.getParent()).removeView(viewGroup);
            }
        }
        ATSplashAd ad = this.splashAd;
        if (ad != null) {
            ad.setAdListener(null);
        }
        this.splashAd = null;
    }

    @Override
    public final boolean isNotReady() {
        // Besides giving an answer, this clears the pending entry when an ad exists but is not
        // ready; a null ad counts as not ready.
        ATSplashAd ad = this.splashAd;
        if (ad != null && !ad.isAdReady()) {
            clearPendingLoad();
        }
        ATSplashAd currentAd = this.splashAd;
        if (currentAd != null && currentAd.isAdReady()) {
            return false;
        }
        return true;
    }

    @Override
    public final void load(String str, HashMap hashMap) {
        // Every load first resets the static fullscreen-showing flag to false.
        FullscreenAdState.setShowing(false);
        this.adUnitId = str;
        // A missing or non-string "yhxx" becomes an empty string, and a missing "wbwe" makes the
        // bid placement id equal the unit id.
        Object extra = hashMap.get("yhxx");
        String extraString = extra instanceof String ? (String) extra : null;
        this.extraData = extraString == null ? "" : extraString;
        Object bidPlacement = hashMap.get("wbwe");
        String string = bidPlacement instanceof String ? (String) bidPlacement : null;
        this.bidPlacementId = string == null ? str : string;
        // When the gate refuses, load returns without any failure callback.
        boolean canLoad = this.loadGate.e(str, this);
        Unit unit = null;
        if (!canLoad) {
            return;
        }
        // A missing context fails the load with -10008 before any ad object is made.
        Context context = com.mitavio.sdk.o0_2.e();
        if (context == null) {
            notifyLoadFailed(-10008, "ERROR_LOAD_NULL");
            return;
        }
        ATSplashAd existingAd = this.splashAd;
        // The ATSplashAd is created only on the first load, with a timeout argument of 20000. The
        // source-status listener and local extras are set only at that point, so the extras come
        // from the first load's map.
        if (existingAd == null) {
            this.splashAd = new ATSplashAd(context, str, new SplashAdListener(this, str), 20000);
            ATSplashAd createdAd = this.splashAd;
            if (createdAd != null) {
                createdAd.setAdSourceStatusListener(new com.mitavio.sdk.O_2(0, this, str));
            }
            ATSplashAd readyCheckAd = this.splashAd;
            if (readyCheckAd != null && !readyCheckAd.isAdReady()) {
                clearPendingLoad();
            }
            ATSplashAd extraAd = this.splashAd;
            if (extraAd != null) {
                extraAd.setLocalExtra(hashMap);
            }
        } else if (!existingAd.isAdReady()) {
            clearPendingLoad();
        }
        ATSplashAd adToLoad = this.splashAd;
        if (adToLoad != null) {
            adToLoad.loadAd();
            unit = Unit.INSTANCE;
        }
        // unit stays null only when no ad object exists, and that case is also reported as -10008.
        if (unit == null) {
            notifyLoadFailed(-10008, "ERROR_LOAD_NULL");
        }
    }

    @Override
    public final void release() {
        // Passes the extras string from load to setCustomData, as showFullscreen does, and clears
        // the pending entry.
        setCustomData(this.extraData);
        clearPendingLoad();
    }

    @Override
    public final boolean showFullscreen(Activity activity) {
        setCustomData(this.extraData);
        clearPendingLoad();
        // When there is no ready ad, nothing is shown and false is returned.
        ATSplashAd ad = this.splashAd;
        if (ad != null && ad.isAdReady()) {
            Intent intent = activity.getIntent();
            if (intent == null) {
                intent = new Intent();
            }
            // Optional resource id name of a host container to show the splash in
            String stringExtra = intent.getStringExtra("UtKj58Cb");
            // With no container name, a black (-16777216 is opaque 0xFF000000), clickable
            // FrameLayout is laid over android.R.id.content at MATCH_PARENT (-1) size, so touches
            // do not reach the views beneath it.
            if (TextUtils.isEmpty(stringExtra)) {
                this.splashContainer = new FrameLayout(activity.getApplicationContext());
                try {
                    ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
                    View view = this.splashContainer;
                    if (view != null) {
                        view.setVisibility(0);
                        view.setBackgroundColor(-16777216);
                        view.setClickable(true);
                        viewGroup.addView(view, new ViewGroup.LayoutParams(-1, -1));
                        ViewCompat.setOnApplyWindowInsetsListener(view, new consent.ConsentErrorCallback(4));
                        ViewCompat.requestApplyInsets(view);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                ATSplashAd overlayAd = this.splashAd;
                if (overlayAd != null) {
                    overlayAd.show(activity, this.splashContainer);
                }
            } else {
                // The name is resolved as an "id" resource in the app's package. An unknown name
                // gives 0, which makes this method return false.
                int identifier = activity.getResources().getIdentifier(stringExtra, "id", activity.getPackageName());
                if (identifier <= 0) {
                    return false;
                }
                View findViewById = activity.findViewById(identifier);
                ViewGroup viewGroup;
                // A view that is not a ViewGroup shows nothing, and false is returned.
                if (findViewById instanceof ViewGroup) {
                    viewGroup = (ViewGroup) findViewById;
                } else {
                    return false;
                }
                this.splashContainer = viewGroup;
                if (viewGroup != null) {
                    viewGroup.setVisibility(0);
                }
                ATSplashAd hostAd = this.splashAd;
                if (hostAd != null) {
                    hostAd.show(activity, this.splashContainer);
                }
            }
            // Returns true once show has been called, whichever container was used.
            return true;
        }
        return false;
    }
}
