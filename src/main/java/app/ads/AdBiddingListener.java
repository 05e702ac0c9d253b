/*
 * Forwards TradPlus bidding and layer-load callbacks to the listener of an owning adapter, picking
 * the adapter type by the mode fixed at construction. Mode 0 casts the owner to
 * TradPlusSplashAdapter and passes its customData. Any other mode casts it to InterstitialAdapter2
 * and passes its adUnitId. Each callback ignores a null TPAdInfo, parses the network id from text
 * and calls the matching listener method. Only onBiddingEnd runs the superclass handler first.
 */
package app.ads;

import com.mitavio.sdk.i0;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public final class AdBiddingListener extends AdLoadLayerListener {
    /**
     * Must be a TradPlusSplashAdapter when mode is 0 and an InterstitialAdapter2 otherwise, or the
     * casts in the callbacks throw ClassCastException.
     */
    public final i0 owner;
    public final int mode;

    public AdBiddingListener(String tag, i0 owner, String extra, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onBiddingEnd(TPAdInfo info, TPAdError error) {
        switch (mode) {
            case 0: {
                // The superclass handler runs before any listener call, whatever the outcome.
                super.onBiddingEnd(info, error);
                TradPlusSplashAdapter adapter = (TradPlusSplashAdapter) this.owner;
                // A null error counts as a failure, and only a non-null error with code 0 reaches
                // the success branch; for example, error code 3 reports onBidFailed.
                if (error == null || error.getErrorCode() != 0) {
                    if (info != null) {
                        String adSourceId = info.adSourceId;
                        // Integer.parseInt throws NumberFormatException when adNetworkId is not a
                        // decimal integer, and the listener is then never called.
                        int networkId = Integer.parseInt(info.adNetworkId);
                        String customData = adapter.customData;
                        adapter.listener.onBidFailed(adSourceId, networkId, customData);
                    }
                } else {
                    if (info != null) {
                        // The ecpm text is parsed to a double, so "1.25" becomes 1.25; non-numeric
                        // text throws before onBidSuccess runs.
                        double ecpm = Double.parseDouble(info.ecpm);
                        String adSourceId = info.adSourceId;
                        int networkId = Integer.parseInt(info.adNetworkId);
                        String customData = adapter.customData;
                        adapter.listener.onBidSuccess(adSourceId, customData, ecpm, networkId);
                    }
                }
                return;
            }
            // Every mode other than 0 takes this path, so mode 1 and mode 7 both treat the owner
            // as InterstitialAdapter2.
            default: {
                super.onBiddingEnd(info, error);
                InterstitialAdapter2 adapter = (InterstitialAdapter2) this.owner;
                // Same success rule as mode 0, but the forwarded identifier is the adapter's
                // adUnitId instead of customData.
                if (error == null || error.getErrorCode() != 0) {
                    if (info != null) {
                        String adSourceId = info.adSourceId;
                        int networkId = Integer.parseInt(info.adNetworkId);
                        String adUnitId = adapter.adUnitId;
                        adapter.listener.onBidFailed(adSourceId, networkId, adUnitId);
                    }
                } else {
                    if (info != null) {
                        double ecpm = Double.parseDouble(info.ecpm);
                        String adSourceId = info.adSourceId;
                        int networkId = Integer.parseInt(info.adNetworkId);
                        String adUnitId = adapter.adUnitId;
                        adapter.listener.onBidSuccess(adSourceId, adUnitId, ecpm, networkId);
                    }
                }
            }
        }
    }

    @Override
    public final void onBiddingStart(TPAdInfo info) {
        // Unlike onBiddingEnd, this callback does not call the superclass handler.
        switch (this.mode) {
            case 0:
                if (info != null) {
                    String adSourceId = info.adSourceId;
                    int networkId = Integer.parseInt(info.adNetworkId);
                    TradPlusSplashAdapter adapter = (TradPlusSplashAdapter) this.owner;
                    String customData = adapter.customData;
                    // The network id comes first here, unlike onBidFailed and onBidSuccess, where
                    // the source id leads.
                    adapter.listener.onBidStart(networkId, adSourceId, customData);
                }
                return;
            default:
                if (info != null) {
                    String adSourceId = info.adSourceId;
                    int networkId = Integer.parseInt(info.adNetworkId);
                    InterstitialAdapter2 adapter = (InterstitialAdapter2) this.owner;
                    String adUnitId = adapter.adUnitId;
                    adapter.listener.onBidStart(networkId, adSourceId, adUnitId);
                }
        }
    }

    @Override
    public final void oneLayerLoadStart(TPAdInfo info) {
        switch (this.mode) {
            case 0:
                if (info != null) {
                    // The bidding flag is passed unchanged as the last listener argument.
                    boolean isBiddingNetwork = info.isBiddingNetwork;
                    String adSourceId = info.adSourceId;
                    int networkId = Integer.parseInt(info.adNetworkId);
                    TradPlusSplashAdapter adapter = (TradPlusSplashAdapter) this.owner;
                    String customData = adapter.customData;
                    adapter.listener.onLayerLoadStart(networkId, adSourceId, customData, isBiddingNetwork);
                }
                return;
            default:
                if (info != null) {
                    boolean isBiddingNetwork = info.isBiddingNetwork;
                    String adSourceId = info.adSourceId;
                    int networkId = Integer.parseInt(info.adNetworkId);
                    InterstitialAdapter2 adapter = (InterstitialAdapter2) this.owner;
                    String adUnitId = adapter.adUnitId;
                    adapter.listener.onLayerLoadStart(networkId, adSourceId, adUnitId, isBiddingNetwork);
                }
        }
    }
}
