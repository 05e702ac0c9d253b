/*
 * Callback interface that is told when an ad is shown and when it is closed.
 */
package app.ads;

public interface AdLifecycleCallback {
    void onAdShown();

    void onAdClosed();
}
