/*
 * Callback for the outcome of SDK initialization, with a message on failure.
 */
package app.ads;

public interface InitCallback {
    void onInitFailed(String message);

    void onInitSuccess();
}
