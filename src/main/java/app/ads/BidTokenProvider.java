/*
 * Contract for an adapter that says whether its ad is ready and requests a client-to-server bid
 * token through a TradPlus listener.
 */
package app.ads;

import android.content.Context;

import com.tradplus.ads.base.adapter.TPBaseAdapter;

import java.util.Map;

public interface BidTokenProvider {
    boolean isAdReady();

    void requestBidToken(Context context, Map map, Map map2, TPBaseAdapter.OnC2STokenListener onC2STokenListener);
}
