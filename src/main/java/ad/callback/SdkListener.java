/*
 * Host-side callbacks for an ad SDK: supplying a device ID through a callback function, receiving
 * the init result, and forwarding report events.
 */
package ad.callback;

import com.google.gson.JsonObject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SdkListener {
    void getDeviceID(Function1<Pair<String, String>, Unit> function1);

    void onInitResult(boolean isSuccess);

    void onReport(String event, Pair<String, Object>[] params, boolean flag);

    void onReport(JsonObject params);
}
