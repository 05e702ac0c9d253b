/*
 * Gson model whose three fields map to short JSON keys. The constructor's defaults (retry limit 0,
 * enabled true, no settings) remain for any key the JSON leaves out, so getSettings can return
 * null.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

public final class RemoteConfig {
    @SerializedName("uwoc")
    private int retryLimit;
    @SerializedName("n3tc")
    private boolean enabled;
    @SerializedName("nzn8")
    private AdConfigResponse settings;

    public RemoteConfig() {
        this.retryLimit = 0;
        this.enabled = true;
        this.settings = null;
    }

    public AdConfigResponse getSettings() {
        return this.settings;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
