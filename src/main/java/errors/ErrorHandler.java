package errors;

import android.app.Activity;

import app.errors.NetworkException;
import app.errors.ReadFailureException;

import by.dorrinix.advert.R;

import com.bumptech.glide.c_2;

/**
 * Tells the user why a request failed, on a bar at the bottom of the screen: no connection, the
 * server's own message, or the general error.
 */
public final class ErrorHandler {

    private ErrorHandler() {
    }

    public static void handle(Activity activity, Throwable error) {
        String message;
        if (error instanceof ReadFailureException) {
            message = activity.getString(R.string.message_error_no_internet_available);
        } else if (error instanceof NetworkException && error.getMessage() != null && !error.getMessage().isEmpty()) {
            message = error.getMessage();
        } else {
            message = activity.getString(R.string.message_error_general);
        }
        c_2.h0(activity, message);
    }
}
