/*
 * Contract for a server reply: status code, payload, message, and a success check on the code.
 */
package app.network2;

public interface ApiResponse<T> {
    int code();

    T data();

    boolean isCodeOk();

    String msg();
}
