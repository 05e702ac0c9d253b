package app.network2;

/**
 * Decides whether a failed request is handled (true repeats the request).
 */
public interface ExceptionHandler {
    boolean handle(Exception exception);
}
