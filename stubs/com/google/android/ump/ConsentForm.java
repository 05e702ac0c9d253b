// Stand-in for com.google.android.ump.ConsentForm (Google UMP consent SDK; not served). No form is
// ever required here, so show() only reports that the form was dismissed without error.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    void show(Activity activity, OnConsentFormDismissedListener onDismissed);
}
