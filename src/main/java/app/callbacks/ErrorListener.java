/*
 * Callback with a single no-argument method, run when an error occurs.
 */
package app.callbacks;

public interface ErrorListener {
    void onError();
}
