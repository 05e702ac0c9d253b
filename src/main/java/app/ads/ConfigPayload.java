/*
 * Gson-mapped wrapper that holds a list of ConfigEntry under the JSON key "hgxu"; the constructor
 * stores the given list reference as is.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ConfigPayload {

    @SerializedName("hgxu")
    @NotNull
    private final List<ConfigEntry> entries;

    public ConfigPayload(ArrayList<ConfigEntry> entries) {
        this.entries = entries;
    }
}
