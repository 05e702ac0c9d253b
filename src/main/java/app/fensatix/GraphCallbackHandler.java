/*
 * A single response callback whose behaviour is chosen by the type passed with its data. Type 0
 * deletes one uploaded report file on success, type 1 deletes the files of a list of ErrorReport
 * objects, and type 2 copies token fields from the response into the data object. Any other type
 * logs the response's debug messages and then forwards the response to the callback held in data.
 */
package app.fensatix;

import androidx.camera.camera2.internal.S_2;

import com.facebook.A_2;
import com.facebook.D_2;
import com.facebook.LoggingBehavior;
import com.facebook.internal.J_2;
import com.facebook.internal.z_2;
import com.facebook.t_2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import reports.ErrorReport;

public final class GraphCallbackHandler implements t_2 {
    public final int type;
    /**
     * Its class must match type: a ReportData for 0, an ArrayList of ErrorReport for 1, the object
     * whose fields case 2 fills, and a callback, possibly null, otherwise; a mismatch throws
     * ClassCastException.
     */
    public final Object data;

    public GraphCallbackHandler(Object obj, int i) {
        this.type = i;
        this.data = obj;
    }

    @Override // com.facebook.t_2
    public final void a(D_2 response) {
        t_2 callback;
        switch (this.type) {
            case 0:
                ReportData reportData = (ReportData) this.data;
                try {
                    // A non-null response.c ends handling with the file kept. getBoolean throws on
                    // a missing or non-boolean success value, and that JSONException is swallowed,
                    // so only an explicit success deletes the report.
                    if (response.c != null) {
                        return;
                    }
                    JSONObject jSONObject = response.d;
                    if (jSONObject != null && jSONObject.getBoolean("success")) {
                        ReportFiles.deleteFile(reportData.fileName);
                    }
                } catch (JSONException e2) {
                }
                return;
            case 1:
                ArrayList arrayList = (ArrayList) this.data;
                try {
                    if (response.c != null) {
                        return;
                    }
                    JSONObject jSONObject2 = response.d;
                    if (jSONObject2 != null && jSONObject2.getBoolean("success")) {
                        // One success flag covers the whole list, so every listed report's file is
                        // deleted together.
                        for (ErrorReport report : (ArrayList<ErrorReport>) arrayList) {
                            ReportFiles.deleteFile(report.fileName);
                        }
                    }
                } catch (JSONException e3) {
                }
                return;
            case 2:
                JSONObject jSONObject3 = response.d;
                if (jSONObject3 != null) {
                    // Missing keys fall back to defaults: for
                    // {"access_token":"x","expires_in":3600} the fields become a = "x", c = 0, d =
                    // 3600, e = 0 and b = null; a null response.d leaves the object untouched.
                    String optString = jSONObject3.optString("access_token");
                    com.facebook.h result = (com.facebook.h) this.data;
                    result.a = optString;
                    result.c = jSONObject3.optInt("expires_at");
                    result.d = jSONObject3.optInt("expires_in");
                    result.e = jSONObject3.optLong("data_access_expiration_time");
                    result.b = jSONObject3.optString("graph_domain", null);
                }
                return;
            default:
                JSONObject jSONObject4 = response.b;
                JSONObject optJSONObject = jSONObject4 != null ? jSONObject4.optJSONObject("__debug__") : null;
                JSONArray optJSONArray = optJSONObject != null ? optJSONObject.optJSONArray("messages") : null;
                if (optJSONArray != null) {
                    int length = optJSONArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject optJSONObject2 = optJSONArray.optJSONObject(i);
                        // optString returns an empty string for a missing key, so the null test
                        // below only skips array entries that are not JSON objects.
                        String optString2 = optJSONObject2 != null ? optJSONObject2.optString("message") : null;
                        String optString3 = optJSONObject2 != null ? optJSONObject2.optString("type") : null;
                        String optString4 = optJSONObject2 != null ? optJSONObject2.optString("link") : null;
                        if (optString2 != null && optString3 != null) {
                            LoggingBehavior loggingBehavior = LoggingBehavior.GRAPH_API_DEBUG_INFO;
                            // Only the exact type "warning" raises the level; any other type,
                            // including an empty one, logs as debug info.
                            if (Intrinsics.areEqual(optString3, "warning")) {
                                loggingBehavior = LoggingBehavior.GRAPH_API_DEBUG_WARNING;
                            }
                            if (!J_2.isNullOrEmpty(optString4)) {
                                optString2 = S_2.m(optString2, " Link: ", optString4);
                            }
                            z_2.c.log(loggingBehavior, A_2.k, optString2);
                        }
                    }
                }
                // Only this branch reaches the forwarding call after the switch; with a null
                // callback the messages are still logged but nothing is forwarded.
                callback = (t_2) this.data;
                if (callback == null) {
                    return;
                }
                break;
        }
        callback.a(response);
    }

}
