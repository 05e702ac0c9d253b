/*
 * Bridges the Google Mobile Ads full-screen callback to one of six target types, chosen by the
 * type code given at construction. Codes 0 to 4 select x_2, P_2, V_2, MediationFullScreenAd and
 * Y_2, and any other code selects j0_2. Each callback casts target to that type and forwards to
 * it: clicks to a(), dismissal to j(0), a show failure to k with the error's code and message, and
 * impressions to l(). The type code must match the object actually passed, or the first callback
 * fails with ClassCastException.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.mitavio.sdk.P_2;
import com.mitavio.sdk.V_2;
import com.mitavio.sdk.Y_2;
import com.mitavio.sdk.i0;
import com.mitavio.sdk.j0_2;
import com.mitavio.sdk.x_2;

public final class FullScreenCallbackAdapter
extends FullScreenContentCallback {
    /**
     * Held as the common type i0; each callback downcasts it according to type.
     */
    public final i0 target;
    /**
     * Any value other than 0 to 4 routes to the j0_2 branch in every callback.
     */
    public final int type;

    public FullScreenCallbackAdapter(i0 target, int n) {
        super();
        this.type = n;
        this.target = target;
    }

    @Override
    public final void onAdClicked() {
        switch (this.type) {
            case 0: {
                ((x_2)this.target).a();
                return;
            }
            case 1: {
                ((P_2)this.target).a();
                return;
            }
            case 2: {
                ((V_2)this.target).a();
                return;
            }
            case 3: {
                ((MediationFullScreenAd)this.target).a();
                return;
            }
            case 4: {
                ((Y_2)this.target).a();
                return;
            }
            default: {
                ((j0_2)this.target).a();
            }
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.type) {
            case 0: {
                ((x_2)this.target).j(0);
                return;
            }
            case 1: {
                ((P_2)this.target).j(0);
                return;
            }
            case 2: {
                ((V_2)this.target).j(0);
                return;
            }
            case 3: {
                ((MediationFullScreenAd)this.target).j(0);
                return;
            }
            case 4: {
                ((Y_2)this.target).j(0);
                return;
            }
            default: {
                ((j0_2)this.target).j(0);
            }
        }
    }

    /**
     * The AdError's code and message are read in each branch and passed to k unchanged, so the
     * target receives the SDK's values as they are.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.type) {
            case 0: {
                int n = adError.getCode();
                String message = adError.getMessage();
                ((x_2)this.target).k(n, message);
                return;
            }
            case 1: {
                int n = adError.getCode();
                String message = adError.getMessage();
                ((P_2)this.target).k(n, message);
                return;
            }
            case 2: {
                int n = adError.getCode();
                String message = adError.getMessage();
                ((V_2)this.target).k(n, message);
                return;
            }
            case 3: {
                int n = adError.getCode();
                String message = adError.getMessage();
                ((MediationFullScreenAd)this.target).k(n, message);
                return;
            }
            case 4: {
                int n = adError.getCode();
                String message = adError.getMessage();
                ((Y_2)this.target).k(n, message);
                return;
            }
            default: {
                int n = adError.getCode();
                String message = adError.getMessage();
                ((j0_2)this.target).k(n, message);
            }
        }
    }

    /**
     * For codes 0, 4 and the default, a() is called on the target's m field before l(); codes 1 to
     * 3 call only l(), so keep that order when adding steps.
     */
    @Override
    public final void onAdImpression() {
        switch (this.type) {
            case 0: {
                x_2 ad = (x_2)this.target;
                ad.m.a();
                ad.l();
                return;
            }
            case 1: {
                ((P_2)this.target).l();
                return;
            }
            case 2: {
                ((V_2)this.target).l();
                return;
            }
            case 3: {
                ((MediationFullScreenAd)this.target).l();
                return;
            }
            case 4: {
                Y_2 ad = (Y_2)this.target;
                ad.m.a();
                ad.l();
                return;
            }
            default: {
                j0_2 ad = (j0_2)this.target;
                ad.m.a();
                ad.l();
            }
        }
    }

    /**
     * Showing the ad forwards nothing; only clicks, dismissal, show failure and impressions reach
     * the target.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
