/*
 * Turns the two InitCallback outcomes into one onInitResult call, with an empty message on success
 * and the SDK's error text on failure.
 */
package app.ads;

/**
 * InitCallback adapter that bridges SDK initialization results
 * to SdkInitializer.onInitResult().
 */
public final class InitCallbackAdapter implements InitCallback {
    public final SdkInitializer owner;

    public InitCallbackAdapter(SdkInitializer owner) {
        this.owner = owner;
    }

    @Override
    public void onInitFailed(String error) {
        owner.onInitResult(false, error);
    }

    @Override
    public void onInitSuccess() {
        owner.onInitResult(true, "");
    }
}
