/*
 * Serves three consent-form dismissal callbacks through one class, with kind choosing the target's
 * type. Kinds 0 and 1 pass the FormError on. Any other value invokes the holder's callback with
 * TRUE and ignores the error.
 */
package app.ads;

import app.dispatch2.DispatchingCallback;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final int kind;
    public final Object target;

    /**
     * target must have the type its kind expects; the cast happens only at dismissal, where a
     * mismatch throws ClassCastException.
     */
    public ConsentDismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        switch (this.kind) {
            case 0:
                ((ConsentUpdateCallback) this.target).onDismissed(formError);
                return;
            case 1:
                ((DispatchingCallback) this.target).onConsentFormLoaded(formError);
                return;
            default:
                Boolean bool = Boolean.TRUE;
                ((androidx.room.support.c) ((ConsentHolder) this.target).callback).invoke(bool);
                return;
        }
    }
}
