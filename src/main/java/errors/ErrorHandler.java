package errors;

import android.app.Activity;
import android.widget.TextView;

import app.errors.NetworkException;

import by.dorrinix.advert.R;

/**
 * Writes the message of a failed load into the screen's error view (the view with id
 * error_message, when the screen has one): the no-internet text for a network failure, the
 * general text for anything else.
 */
public final class ErrorHandler {

    private ErrorHandler() {
    }

    public static void handle(Activity activity, Throwable error) {
        TextView messageView = activity.findViewById(R.id.error_message);
        if (messageView == null) {
            return;
        }
        messageView.setText(error instanceof NetworkException
                ? R.string.message_error_no_internet_available
                : R.string.message_error_general);
    }
}
