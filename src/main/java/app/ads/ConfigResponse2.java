/*
 * Gson model of a config response. It extends AdHandle and holds grouped GroupEntry lists plus
 * primary and fallback ResponseData lists under the keys pj, pk and pl.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ConfigResponse2 extends AdHandle {

    @SerializedName("pj")
    @NotNull
    private List<List<GroupEntry>> groups;

    @SerializedName("pk")
    @NotNull
    private List<ResponseData> primaryItems;

    @SerializedName("pl")
    @NotNull
    private List<ResponseData> fallbackItems;

    /**
     * The getters return the stored lists themselves, so callers share them with this object.
     */
    @NotNull
    public final List<ResponseData> getPrimaryItems() {
        return this.primaryItems;
    }

    @NotNull
    public final List<ResponseData> getFallbackItems() {
        return this.fallbackItems;
    }

    @NotNull
    public final List<List<GroupEntry>> getGroups() {
        return this.groups;
    }

    @Override
    @NotNull
    public final String toString() {
        return "";
    }
}
