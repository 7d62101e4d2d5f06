package ci;

import android.content.Context;
import android.content.Intent;

import by.dorrinix.authentication.feature.confirm_email.ConfirmAction;
import by.dorrinix.authentication.feature.confirm_email.ConfirmEmailOrResetPasswordActivity;

/**
 * Builds the intent of the e-mail link screen from the link's path and key (OnlinerAccountAuthenticator).
 */
public final class EventTracker {
    private EventTracker() {
    }

    /**
     * The extras are the ones ConfirmEmailOrResetPasswordActivity reads: PATH, KEY and the action's
     * ordinal under ACTION.
     */
    public static Intent createIntent(Context context, ConfirmAction action, String path, String key) {
        Intent intent = new Intent(context, ConfirmEmailOrResetPasswordActivity.class);
        intent.putExtra("PATH", path);
        intent.putExtra("KEY", key);
        intent.putExtra("ACTION", action.ordinal());
        return intent;
    }
}
