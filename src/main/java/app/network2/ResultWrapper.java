package app.network2;

/**
 * The constructor checks neither field, so value and error may both be null.
 */
public final class ResultWrapper<T> {
    public final T value;
    public final Exception error;

    public ResultWrapper(T value, Exception error) {
        this.value = value;
        this.error = error;
    }

    /** The request helpers' callers read the value as {@code data}. */
    public T getData() {
        return value;
    }

    /** Lets Kotlin callers write {@code val (data, error) = ...}. */
    public T component1() {
        return value;
    }

    public Exception component2() {
        return error;
    }
}
