/*
 * Single-method contract whose cancel takes no arguments and returns nothing.
 */
package app.util.callbacks;

public interface Cancellable {
    void cancel();
}
