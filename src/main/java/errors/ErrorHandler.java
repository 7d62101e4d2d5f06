package errors;

import android.app.Activity;

import common.ErrorMessages;

/**
 * Writes the message of a failed load into the screen's error view (the view with id
 * error_message, when the screen has one); common.ErrorMessages does it for both names.
 */
public final class ErrorHandler {
    private ErrorHandler() {
    }

    public static void handle(Activity activity, Throwable error) {
        ErrorMessages.show(activity, error);
    }
}
