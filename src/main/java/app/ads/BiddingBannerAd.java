package app.ads;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATBiddingListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Contract for a banner that takes part in bidding: start a bid request that reports to an
 * ATBiddingListener, then check readiness and fetch the view and network details.
 */
public interface BiddingBannerAd {
    View getBannerView();

    HashMap getNetworkInfoMap();

    String getNetworkPlacementId();

    boolean isAdReady();

    void startBiddingRequest(Context context, Map map, Map map2, ATBiddingListener listener);
}
