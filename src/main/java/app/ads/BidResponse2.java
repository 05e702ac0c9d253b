/*
 * Gson data holder for a response with two lists of ResponseData, read from the JSON keys "pk" and
 * "pl" and exposed through plain getters.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class BidResponse2 extends BaseConfig {
    @SerializedName("pk")
    @NotNull
    private List<ResponseData> items;
    @SerializedName("pl")
    @NotNull
    private List<ResponseData> altItems;

    public final List<ResponseData> getItems() {
        return this.items;
    }

    public final List<ResponseData> getAltItems() {
        return this.altItems;
    }

    @Override
    public final String toString() {
        return "";
    }
}
