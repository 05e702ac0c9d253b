// Stand-in for com.google.android.ump.UserMessagingPlatform (Google UMP consent SDK; not served, an
// ad/consent SDK). One ConsentInformation for the app whose update succeeds at once with consent
// NOT_REQUIRED and ads allowed; the form calls do not show anything and report a dismissal without
// error (loadConsentForm hands over a form that does the same). Listeners are called on the main
// thread, after the calling code has returned.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final ConsentInformation INFO = new ConsentInformation() {
        private volatile boolean updated;

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            MAIN.post(() -> {
                updated = true;
                if (onSuccess != null) {
                    onSuccess.onConsentInfoUpdateSuccess();
                }
            });
        }

        @Override
        public boolean canRequestAds() {
            return true;
        }

        @Override
        public int getConsentStatus() {
            return updated ? ConsentStatus.NOT_REQUIRED : ConsentStatus.UNKNOWN;
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return updated ? PrivacyOptionsRequirementStatus.NOT_REQUIRED
                    : PrivacyOptionsRequirementStatus.UNKNOWN;
        }
    };

    private static final ConsentForm FORM = (activity, onDismissed) -> dismissed(onDismissed);

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return INFO;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        MAIN.post(() -> {
            if (onSuccess != null) {
                onSuccess.onConsentFormLoadSuccess(FORM);
            }
        });
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener onDismissed) {
        dismissed(onDismissed);
    }

    public static void showPrivacyOptionsForm(Activity activity,
                                              ConsentForm.OnConsentFormDismissedListener onDismissed) {
        dismissed(onDismissed);
    }

    private static void dismissed(ConsentForm.OnConsentFormDismissedListener onDismissed) {
        MAIN.post(() -> {
            if (onDismissed != null) {
                onDismissed.onConsentFormDismissed(null);
            }
        });
    }
}
