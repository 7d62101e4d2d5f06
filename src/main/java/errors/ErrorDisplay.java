package errors;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import by.dorrinix.advert.R;

import java.io.IOException;

/**
 * Fills a screen's error view (the messageError text of the error child its animator shows) with
 * what went wrong: the lost connection for a network failure, else a general error.
 */
public final class ErrorDisplay {

    private ErrorDisplay() {
    }

    /**
     * host is the Activity or Fragment that holds the error view; without one nothing is shown.
     */
    public static void showError(Object host, Throwable error) {
        View root = null;
        if (host instanceof Activity) {
            root = ((Activity) host).getWindow().getDecorView();
        } else if (host instanceof Fragment) {
            root = ((Fragment) host).getView();
        }
        if (root == null) {
            return;
        }
        View messageView = root.findViewById(R.id.messageError);
        if (messageView instanceof TextView) {
            ((TextView) messageView).setText(error instanceof IOException
                    ? R.string.lost_internet : R.string.error_message_general_error);
        }
    }
}
