/*
 * Reports a failed dynamic SDK load by calling the listener's onError with code -1 and a message
 * about the assets folder.
 */
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public final class f implements Runnable {
    public final Ad u;
    public final AdListener n;

    public f(AdListener adListener, Ad ad) {
        this.n = adListener;
        this.u = ad;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.n.onError(this.u, new AdError(-1, "Can't load Audience Network Dex. Please, check that audience_network folder is inside of assets folder."));
    }
}
