/*
 * Gson-mapped response body in which the JSON key "pc" fills code and "pd" fills the item list.
 * toString returns an empty string instead of the fields.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ResponseData {
    @SerializedName(value = "pc")
    private int code;

    @SerializedName(value = "pd")
    @NotNull
    private List<ResponseItem> items;

    public final List getItems() {
        return this.items;
    }

    public final int getCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        return "";
    }
}
