/*
 * Single-method contract that receives one untyped value and returns nothing.
 */
package app.util.callbacks;

public interface ValueConsumer {
    void accept(Object value);
}
