/*
 * Listener subclass that only stores its type; the three private report methods and the
 * onBiddingStart override all have empty bodies, so incoming events cause no action.
 */
package app.ads;

import com.tradplus.ads.base.bean.TPAdInfo;

public final class EmptyBiddingListener extends AdLoadLayerListener {

    public final int type;
    public EmptyBiddingListener(int type) {
        super();
        this.type = type;
    }

    private void reportClose(TPAdInfo info) {
    }

    private void reportShow(TPAdInfo info) {
    }

    private void reportLoad(TPAdInfo info) {
    }

    @Override
    public void onBiddingStart(TPAdInfo info) {
    }
}
