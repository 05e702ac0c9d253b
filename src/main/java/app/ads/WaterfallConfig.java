/*
 * Gson-mapped waterfall configuration that adds lists of primary and secondary units to the
 * timestamp, status, ids and name from BaseConfig.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class WaterfallConfig extends BaseConfig {
    @SerializedName("ph")
    @NotNull
    private List<PairInfo> primaryUnits;
    @SerializedName("pi")
    @NotNull
    private List<ResponseData> secondaryUnits;

    public final List<PairInfo> getPrimaryUnits() {
        return this.primaryUnits;
    }

    public final List<ResponseData> getSecondaryUnits() {
        return this.secondaryUnits;
    }

    @Override
    public final String toString() {
        // Returns an empty string instead of describing the lists.
        return "";
    }
}
