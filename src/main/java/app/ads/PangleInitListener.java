/*
 * Passes the Pangle SDK init outcome on to the shared init callback; a failure forwards only the
 * message, not the code.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public final class PangleInitListener implements PAGSdk.PAGInitCallback {

    public final InitCallbackAdapter listener;

    public PangleInitListener(InitCallbackAdapter listener) {
        this.listener = listener;
    }

    @Override
    public final void fail(int code, String message) {
        this.listener.onInitFailed(message);
    }

    @Override
    public final void success() {
        this.listener.onInitSuccess();
    }
}
