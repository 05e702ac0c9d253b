/*
 * Sends a GET request to the given URL through one shared client that is built on first use, with
 * a new AdServiceHelper as the callback. A null or empty URL sends nothing.
 */
package app.ads;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class HttpRequestHelper {
    /**
     * Built once on first use in synchronized lazy mode, so concurrent first calls share a single
     * client.
     */
    public static final Object httpClient = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(4));

    public static void sendGetRequest(String str) {
        if (str == null || str.length() == 0) {
            return;
        }
        okhttp3.L_2 requestBuilder = new okhttp3.L_2();
        requestBuilder.g(str);
        requestBuilder.d("GET", null);
        okhttp3.M request = requestBuilder.b();
        okhttp3.K_2 client = (okhttp3.K_2) ((util.LazyValue) httpClient).getValue();
        client.getClass();
        new network.HttpCall(client, request).enqueue(new AdServiceHelper());
    }
}
