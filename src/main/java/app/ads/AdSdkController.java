/*
 * Interface for a component that is set up with a Context, an app key and a consent flag, and then
 * builds an AdResponse for each ad request.
 */
package app.ads;

import android.content.Context;

import com.mitavio.sdk.g9;

public interface AdSdkController {
    AdResponse createAd(Object obj, g9 adPlatform, com.mitavio.sdk.q0_2 adConfig);

    void init(Context context);

    void setAppKey(String str);

    void setPrivacyConsent(boolean z);
}
