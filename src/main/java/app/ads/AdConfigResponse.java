/*
 * Carries the list of bid responses that Gson reads from the "hgxu" JSON key. The list stays null
 * when the no-argument constructor runs and no JSON fills it, and toString always returns an empty
 * string.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class AdConfigResponse {

    @SerializedName("hgxu")
    private final List<BidResponse> adList;

    public AdConfigResponse() {
        this.adList = null;
    }

    public final List getAdList() {
        return this.adList;
    }

    public AdConfigResponse(ArrayList arrayList) {
        this.adList = arrayList;
    }

    @Override
    public final String toString() {
        return "";
    }
}
