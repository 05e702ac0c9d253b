/*
 * Receives TradPlus interstitial callbacks and forwards them to the owning InterstitialAdapter2.
 * The type set at construction chooses between two nearly identical paths. Type 1, and any other
 * value, also releases the key through PlacementTracker on failure, impression and video error,
 * and it skips the empty-source-id check on load. A load first rejects the result when the set
 * held by the type-22 instance already contains the key. Otherwise it records the placement,
 * reports the parsed price and hands the result to adStrategy together with a ResetAction.
 */
package app.ads;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;

public final class InterstitialListener implements InterstitialAdListener {
    public final int type;

    public final InterstitialAdapter2 owner;
    /**
     * Used for both the duplicate-load check and PlacementTracker.release; note that the load path
     * adds the owner's placementId to the set, not this key.
     */
    public final String key;

    public InterstitialListener(String key, InterstitialAdapter2 owner, int type) {
        super();
        this.type = type;
        this.key = key;
        this.owner = owner;
    }

    private void trackFail(TPAdInfo info) {
    }

    private void trackClick(TPAdInfo info) {
    }

    private void trackShow(TPAdInfo info) {
    }

    private void trackLoad(TPAdInfo info) {
    }

    @Override  // com.tradplus.ads.open.interstitial.InterstitialAdListener
    public void onAdClicked(TPAdInfo info) {
        // Both type paths make the same call on the owner.
        switch(this.type) {
            case 0:
                this.owner.a();
                return;
            case 1:
            default:
                this.owner.a();
        }
    }

    @Override  // com.tradplus.ads.open.interstitial.InterstitialAdListener
    public void onAdClosed(TPAdInfo info) {
        InterstitialAdapter2 adapter = this.owner;
        // Closing always forwards j(0), whatever the type.
        switch(this.type) {
            case 0:
                adapter.j(0);
                break;
            case 1:
            default:
                adapter.j(0);
        }
    }

    @Override  // com.tradplus.ads.open.interstitial.InterstitialAdListener
    public void onAdFailed(TPAdError error) {
        String message;
        InterstitialAdapter2 adapter;
        // Starts at 0, so a null error reaches the owner as code 0 with a null message.
        int code = 0;
        switch(this.type) {
            case 0:
                adapter = this.owner;
                if(error == null) {
                    message = null;
                } else {
                    message = error.getErrorMsg();
                }

                if(error != null) {
                    code = error.getErrorCode();
                }

                adapter.d(code, message);
                return;
            case 1:
            default:
                // Type 1 releases the placement key before it reports the failure.
                PlacementTracker.release(this.key);
                adapter = this.owner;
                if(error == null) {
                    message = null;
                } else {
                    message = error.getErrorMsg();
                }

                if(error != null) {
                    code = error.getErrorCode();
                }

                adapter.d(code, message);
        }
    }

    @Override  // com.tradplus.ads.open.interstitial.InterstitialAdListener
    public void onAdImpression(TPAdInfo info) {
        InterstitialAdapter2 adapter;
        EcpmHelper ecpmHelper;
        PriceStep priceStep;
        switch (this.type) {
            case 0:
                adapter = this.owner;
                // Order matters: the ad leaves the cache first, then the strategy and l() run, and
                // the price step is computed last.
                adapter.removeFromCache();
                ((com.mitavio.sdk.I)adapter.adStrategy).a();
                adapter.l();
                ecpmHelper = EcpmHelper.instance;
                // The same PriceStep feeds both reportImpression and e, so the reported price
                // matches the forwarded one.
                priceStep = ecpmHelper.buildAdPrice(adapter.bidPrice, info);
                ((AdEventReporter)adapter.listener3).reportImpression(priceStep.price, info);
                adapter.e(priceStep);
                break;
            case 1:
            default:
                adapter = this.owner;
                adapter.removeFromCache();
                PlacementTracker.release(this.key);
                ((com.mitavio.sdk.I)adapter.adStrategy).a();
                adapter.l();
                ecpmHelper = EcpmHelper.instance;
                priceStep = ecpmHelper.buildAdPrice(adapter.bidPrice, info);
                ((AdEventReporter)adapter.listener3).reportImpression(priceStep.price, info);
                adapter.e(priceStep);
        }
    }

    @Override  // com.tradplus.ads.open.interstitial.InterstitialAdListener
    public void onAdLoaded(TPAdInfo info) {
        AdServiceHelper serviceHelper;
        SdkInitializer initializer;
        InterstitialAdapter2 adapter;
        String sourceId;
        double price;
        switch(this.type) {
            case 0:
                serviceHelper = AdServiceHelper.INSTANCE;
                // When the type-22 instance is an a_2 whose set c already contains this key, the
                // load is turned into failure -10009 and nothing is recorded.
                initializer = serviceHelper.getInstanceByType(22);
                adapter = this.owner;
                if(initializer instanceof com.mitavio.sdk.a_2 && ((com.mitavio.sdk.a_2)initializer).c.contains(this.key)) {
                    adapter.d(-10009, "ERROR_LOAD_TWICE_ERROR");
                } else {
                    if(info == null) {
                        sourceId = null;
                    } else {
                        sourceId = info.adSourceId;
                    }

                    // A null info or an empty adSourceId counts as a failed load: the unit is
                    // removed from the loading registry, onPrepare runs, and failure code 3 is
                    // reported.
                    if(sourceId != null && sourceId.length() != 0) {
                        initializer = serviceHelper.getInstanceByType(22);
                        if(initializer instanceof com.mitavio.sdk.a_2) {
                            String placement = adapter.placementId;
                            ((com.mitavio.sdk.a_2)initializer).c.add(placement);
                        }

                        // The parsed price is both reported and passed to the strategy; the
                        // ResetAction passed along removes the ad from the cache if it is invoked.
                        price = InterstitialAdapter2.parseBidPrice(adapter, info);
                        ((AdEventReporter)adapter.listener3).reportPrice(adapter.adType, info, price);
                        ((com.mitavio.sdk.I)adapter.adStrategy).b(this.key, adapter.adSourceId, info, adapter.adUnitId, price, adapter, new ResetAction(adapter, 0));
                    } else {
                        adapter.registry.removeLoading(adapter.adUnitId);
                        adapter.onPrepare();
                        adapter.d(3, "load failed custom");
                    }
                }
                break;
            case 1:
            default:
                serviceHelper = AdServiceHelper.INSTANCE;
                initializer = serviceHelper.getInstanceByType(22);
                adapter = this.owner;
                if (initializer instanceof com.mitavio.sdk.a_2 && ((com.mitavio.sdk.a_2) initializer).c.contains(this.key)) {
                    adapter.d(-10009, "ERROR_LOAD_TWICE_ERROR");
                } else {
                    // Unlike type 0, this path has no source-id check, so the placement is
                    // recorded and priced even when info is null.
                    initializer = serviceHelper.getInstanceByType(22);
                    if (initializer instanceof com.mitavio.sdk.a_2) {
                        String placement = adapter.placementId;
                        ((com.mitavio.sdk.a_2) initializer).c.add(placement);
                    }
                    price = InterstitialAdapter2.parseBidPrice(adapter, info);
                    ((AdEventReporter) adapter.listener3).reportPrice(adapter.adType, info, price);
                    ((com.mitavio.sdk.I) adapter.adStrategy).b(this.key, adapter.adSourceId, info, adapter.adUnitId, price, adapter, new ResetAction(adapter, 1));
                }
        }
    }

    @Override  // com.tradplus.ads.open.interstitial.InterstitialAdListener
    public void onAdVideoEnd(TPAdInfo info) {
    }

    @Override  // com.tradplus.ads.open.interstitial.InterstitialAdListener
    public void onAdVideoError(TPAdInfo info, TPAdError error) {
        String message;
        int code;
        InterstitialAdapter2 adapter;
        switch(this.type) {
            case 0:
                adapter = this.owner;
                // A video error removes the ad from the cache before reporting, and it reports
                // through k rather than d.
                adapter.removeFromCache();
                int errorCode = 0;
                if(error == null) {
                    message = null;
                }
                else {
                    message = error.getErrorMsg();
                }

                if(error != null) {
                    errorCode = error.getErrorCode();
                }

                // As in onAdFailed, a null error gives code 0 with a null message.
                adapter.k(errorCode, message);
                return;
            case 1:
            default:
                adapter = this.owner;
                adapter.removeFromCache();
                // Type 1 releases the key after clearing the cache and before reporting.
                PlacementTracker.release(this.key);
                code = 0;
                if(error == null) {
                    message = null;
                }
                else {
                    message = error.getErrorMsg();
                }

                if(error != null) {
                    code = error.getErrorCode();
                }

                adapter.k(code, message);
        }
    }

    @Override  // com.tradplus.ads.open.interstitial.InterstitialAdListener
    public void onAdVideoStart(TPAdInfo info) {
    }
}
