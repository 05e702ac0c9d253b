/*
 * Forwards a native ad's close-button click to its e0_2 adapter as j(0), the same argument
 * InterstitialListener passes on close.
 */
package app.ads;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;

public final class NativeDislikeListener extends ATNativeDislikeListener {
    public final com.mitavio.sdk.e0_2 owner;

    public NativeDislikeListener(com.mitavio.sdk.e0_2 adapter) {
        super();
        this.owner = adapter;
    }

    @Override  // com.anythink.nativead.api.ATNativeDislikeListener
    public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo info) {
        this.owner.j(0);
    }
}
