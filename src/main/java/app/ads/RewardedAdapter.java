package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdPreloader;

import java.util.HashMap;

import consent.ConsentFailureCallback;
import app.listeners.ListenerAdapter;

/**
 * Rewarded adapter backed by the Google Mobile Ads RewardedAdPreloader, created with format 4.
 * load records the placement and ad unit ids and starts a preload through
 * RewardedPreloaderAdapter. isNotReady and show then query the preloader by placementId, so load
 * must run first. show takes one ad from the preloader, finds its ad source id, attaches the
 * paid-event and full-screen callbacks, and shows it.
 */
public final class RewardedAdapter extends BaseAdAdapter {
    public String placementId;
    /**
     * Empty until a shown ad supplies a source id; once set, later shows reuse it without asking
     * the ad.
     */
    public String adSourceId = "";
    public String adUnitId;

    public RewardedAdapter(com.mitavio.sdk.d_2 adDelegateProxy, boolean z) {
        super(adDelegateProxy, z);
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final boolean isNotReady() {
        return !RewardedAdPreloader.isAdAvailable(this.placementId);
    }

    @Override
    public final void load(String str, HashMap hashMap) {
        this.placementId = str;
        Object obj = hashMap.get("wbwe");
        String obj2 = obj != null ? obj.toString() : null;
        // With no "wbwe" entry, the placement id also serves as the ad unit id.
        if (obj2 == null) {
            obj2 = str;
        }
        this.adUnitId = obj2;
        // A null Context from o0_2.e() ends the load with d(-10008, "ERROR_LOAD_NULL") before any
        // preload starts.
        if (com.mitavio.sdk.o0_2.e() == null) {
            d(-10008, "ERROR_LOAD_NULL");
            return;
        }
        try {
            RewardedPreloaderAdapter.instance.preload(this.adUnitId, this.placementId, new PreloadCallbackHandler(2, this, this.placementId));
        } catch (Exception unused) {
            d(-10007, "ERROR_LOAD_EXCEPTION");
        }
    }

    @Override
    public final boolean show(Activity activity) {
        // pollAd removes one ad from the preloader's queue; null means none is available and show
        // returns false.
        RewardedAd pollAd = RewardedAdPreloader.pollAd(this.placementId);
        RewardedAdPreloader.getNumAdsAvailable(this.placementId);
        RewardedAdPreloader.isAdAvailable(this.placementId);
        if (pollAd == null) {
            return false;
        }
        // A missing adapter response info or source id leaves "", so the next show tries the
        // lookup again.
        if (this.adSourceId.length() == 0) {
            AdapterResponseInfo loadedAdapterResponseInfo = pollAd.getResponseInfo().getLoadedAdapterResponseInfo();
            String sourceId;
            if (loadedAdapterResponseInfo == null || (sourceId = loadedAdapterResponseInfo.getAdSourceId()) == null) {
                sourceId = "";
            }
            this.adSourceId = sourceId;
        }
        // n receives the network id that AdMobHelper maps from the source id.
        n(AdMobHelper.getNetworkId(this.adSourceId));
        pollAd.setOnPaidEventListener(new ListenerAdapter(7, this, pollAd));
        pollAd.setFullScreenContentCallback(new FullScreenCallbackAdapter(this, 3));
        // Both callbacks are set before show so events from this showing reach this adapter.
        pollAd.show(activity, new ConsentFailureCallback(this, 4));
        return true;
    }

    @Override
    public final void release() {
    }
}
