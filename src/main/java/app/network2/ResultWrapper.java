package app.network2;

/**
 * The constructor checks neither field, so value and error may both be null.
 */
public final class ResultWrapper {
    public final Object value;
    public final Exception error;

    public ResultWrapper(Object value, Exception error) {
        this.value = value;
        this.error = error;
    }
}
