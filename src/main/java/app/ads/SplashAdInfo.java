/*
 * Bid entry that picks a loader by the bid's networkId, starts it with the bid's ad unit and the
 * given map, and tears it down on expiry. e builds the loader around a d_2 delegate and keeps it
 * in strategy. k combines the base expiry check with the loader's isFinished. When either says
 * expire, it destroys the loader and clears strategy and d.
 */
package app.ads;

import config.BidItem;

import java.util.HashMap;

public final class SplashAdInfo extends com.mitavio.sdk.H_2 {
    public AdLoadStrategy strategy;

    @Override
    public final void e(HashMap hashMap) {
        BidItem bidItem = this.a_5;
        int type = bidItem.networkId;
        com.mitavio.sdk.d_2 adDelegate = new com.mitavio.sdk.d_2(this, 2);
        // Network 4 with serverAd yields a RewardedAdapter whose three IDs are set to "", and
        // otherwise yields Y_2. 20, 11 and any unlisted ID all get DefaultAdLoader.
        Object adapter = switch (type) {
            case 4 -> {
                boolean isServerAd = bidItem.serverAd;
                if (isServerAd) {
                    RewardedAdapter rewarded = new RewardedAdapter(adDelegate, false);
                    rewarded.placementId = "";
                    rewarded.adSourceId = "";
                    rewarded.adUnitId = "";
                    yield rewarded;
                }
                yield new com.mitavio.sdk.Y_2(adDelegate);
            }
            case 14 -> new com.mitavio.sdk.E_2(adDelegate, false);
            case 26 -> new RewardAdLoader(adDelegate, 0);
            case 22 -> new RewardAdLoader(adDelegate, 1);
            case 6 -> new BarcodeWriteTask(adDelegate, false);
            case 20, 11 -> new DefaultAdLoader(adDelegate, false);
            default -> new DefaultAdLoader(adDelegate, false);
        };
        
        this.strategy = (AdLoadStrategy) adapter;
        ((AdLoadStrategy) adapter).load(bidItem.adUnitId, hashMap);
    }

    @Override
    public final void a() {
        // No-op
    }

    @Override
    public final boolean k() {
        // On base expiry, release runs and then destroy, so the loader gets both calls. A null
        // strategy without base expiry also counts as expired.
        boolean superExpired = super.k();
        
        if (superExpired && this.strategy != null) {
            this.strategy.release();
        }
        
        boolean shouldExpire = superExpired;
        if (!superExpired) {
            shouldExpire = this.strategy == null || this.strategy.isFinished();
        }

        if (shouldExpire) {
            if (this.strategy != null) {
                AdLoadStrategy adapter = this.strategy;
                adapter.destroy();
            }
            this.strategy = null;
            this.d = null;
        }

        return shouldExpire;
    }

    public SplashAdInfo(BidItem bidItem, double d, AdEventReporter2 adEventReporter2) {
        super(bidItem, d, adEventReporter2);
    }
}
