// Stand-in for com.google.android.ump.FormError (Google User Messaging Platform consent SDK; not
// served, an ad/consent SDK). An error of a consent step; the stand-in never produces one itself.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
