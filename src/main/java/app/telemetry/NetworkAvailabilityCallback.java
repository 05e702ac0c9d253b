/*
 * Network callback that reacts when a network becomes available at least two seconds after the
 * time it was given. In that case, if Network2 still reports a connection, it hands a task built
 * from EventSender.INSTANCE, 2000 and -103 to the sender's executor.
 */
package app.telemetry;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.camera.core.processing.k_2;

import app.network.Network2;

public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
    public final long lastCheckTime;
    public final Context context;

    public NetworkAvailabilityCallback(long lastCheckTime, Context context) {
        this.lastCheckTime = lastCheckTime;
        this.context = context;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        long elapsed = System.currentTimeMillis() - this.lastCheckTime;
        // Callbacks less than 2000 ms after lastCheckTime are ignored, and so is a negative
        // difference; for example, a callback 1500 ms later does nothing.
        if (elapsed < 2000L) {
            return;
        }
        EventSender eventSender = EventSender.INSTANCE;
        eventSender.getClass();
        if (Network2.isConnected(this.context)) {
            eventSender.executor.execute(new k_2(eventSender, 2000, -103, 1));
        }
    }
}
