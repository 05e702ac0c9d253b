/*
 * Gson model holding two required string values under the keys "pa" and "pb"; toString returns an
 * empty string.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class PairInfo {

    @SerializedName("pa")
    @NotNull
    private String pa;

    @SerializedName("pb")
    @NotNull
    private String pb;

    public final String getPa() {
        return this.pa;
    }

    public final String getPb() {
        return this.pb;
    }

    @Override
    public final String toString() {
        return "";
    }
}
