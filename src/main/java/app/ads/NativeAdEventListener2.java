/*
 * Passes AnyThink native ad events to an e0_2 adapter. A click calls the adapter's a(). An
 * impression calls l() and, when ad info is present, reports the impression and forwards the price
 * step that DivViewUtils builds. The video start, end, progress and deeplink callbacks have empty
 * bodies.
 */
package app.ads;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;

import app.util.DivViewUtils;

public final class NativeAdEventListener2 implements ATNativeEventExListener {
    public final com.mitavio.sdk.e0_2 listener;

    public NativeAdEventListener2(com.mitavio.sdk.e0_2 adapter) {
        super();
        this.listener = adapter;
    }

    @Override  // com.anythink.nativead.api.ATNativeEventExListener
    public void onAdClicked(ATNativeAdView view, ATAdInfo info) {
        this.listener.a();
    }

    @Override  // com.anythink.nativead.api.ATNativeEventExListener
    public void onAdImpressed(ATNativeAdView nativeAdView, ATAdInfo adInfo) {
        com.mitavio.sdk.e0_2 adapter = this.listener;
        // l() runs even when adInfo is null; in that case no price is built or reported.
        adapter.l();
        if(adInfo != null) {
            PriceStep priceStep = DivViewUtils.buildEcpmInfo(adInfo);
            // The price reported here comes from the same PriceStep that is then passed to e.
            adapter.i.reportImpression(adInfo, priceStep.price);
            adapter.e(priceStep);
        }
    }

    @Override  // com.anythink.nativead.api.ATNativeEventExListener
    public void onAdVideoEnd(ATNativeAdView view) {
    }

    @Override  // com.anythink.nativead.api.ATNativeEventExListener
    public void onAdVideoProgress(ATNativeAdView view, int progress) {
    }

    @Override  // com.anythink.nativead.api.ATNativeEventExListener
    public void onAdVideoStart(ATNativeAdView view) {
    }

    @Override  // com.anythink.nativead.api.ATNativeEventExListener
    public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo info, boolean success) {
    }
}
