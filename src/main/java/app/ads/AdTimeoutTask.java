/*
 * Timer task that reports a timeout on the adapter it holds when it fires: action 0 reports a load
 * timeout, and any other action reports a show timeout.
 */
package app.ads;

import com.mitavio.sdk.a7_2;

import java.util.TimerTask;

public final class AdTimeoutTask extends TimerTask {
    public final int action;
    public final com.mitavio.sdk.H_2 adapter;

    public AdTimeoutTask(com.mitavio.sdk.H_2 adapter, int action) {
        this.action = action;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        com.mitavio.sdk.H_2 adapter = this.adapter;
        switch (action) {
            case 0:
                // A load timeout is reported only while the adapter's e field still equals
                // OM_PENDING. If the adapter has left that state, firing does nothing.
                if (adapter.e == a7_2.OM_PENDING) {
                    adapter.c(-10004, "ERROR_LOAD_TIME_OUT");
                }
                break;
            default:
                adapter.i(-20013, "ERROR_AD_SHOW_TIME_OUT");
                break;
        }
    }
}
