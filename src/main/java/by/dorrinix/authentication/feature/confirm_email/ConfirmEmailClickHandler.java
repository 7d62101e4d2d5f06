/*
 * Implements a click listener whose behaviour depends on the type code given at construction, and
 * acts on the confirm-email or reset-password activity it holds. Type 0 tries to open the device's
 * mail app and shows an error message on the activity when no app can handle the request. Every
 * other type notifies each login callback registered on the account manager, passing a null
 * success result.
 */
package by.dorrinix.authentication.feature.confirm_email;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import by.dorrinix.advert.R;
import by.dorrinix.authentication.AuthCallback;
import by.dorrinix.authentication.OnlinerAccountManager;

import java.util.Iterator;
import androidx.collection.ArraySet;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmEmailClickHandler implements android.view.View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 opens a mail app, and every other value, including negative
     * ones, runs the login-callback branch.
     */
    public final int type;
    public final ConfirmEmailOrResetPasswordActivity activity;

    public ConfirmEmailClickHandler(ConfirmEmailOrResetPasswordActivity confirmEmailOrResetPasswordActivity, int type) {
        this.type = type;
        this.activity = confirmEmailOrResetPasswordActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        ConfirmEmailOrResetPasswordActivity confirmEmailOrResetPasswordActivity = this.activity;
        switch (type) {
            case 0: {
                int defaultAction = ConfirmEmailOrResetPasswordActivity.DEFAULT_ACTION;
                Intrinsics.checkNotNullParameter(confirmEmailOrResetPasswordActivity, "this$0");
                // A finishing activity gets nothing started from it; the click then returns
                // without effect.
                if (!confirmEmailOrResetPasswordActivity.isFinishing()) {
                    try {
                        // The MAIN action with the APP_EMAIL category asks the system for the
                        // entry screen of a mail app, not a compose screen. When no app matches,
                        // startActivity throws ActivityNotFoundException, and the catch below
                        // turns that into a message on the activity.
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.addCategory("android.intent.category.APP_EMAIL");
                        confirmEmailOrResetPasswordActivity.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        confirmEmailOrResetPasswordActivity.showErrorMessage(confirmEmailOrResetPasswordActivity.getString(R.string.error_email_app_not_found));
                        return;
                    }
                } else {
                    return;
                }
            }
            default: {
                int defaultAction = ConfirmEmailOrResetPasswordActivity.DEFAULT_ACTION;
                Intrinsics.checkNotNullParameter(confirmEmailOrResetPasswordActivity, "this$0");
                // The account manager comes from the activity's lazy authentication value, and its
                // loginCallbacks set is read directly, so only callbacks registered at click time
                // are notified.
                ArraySet observerList = ((OnlinerAccountManager) confirmEmailOrResetPasswordActivity.authentication.getValue()).loginCallbacks;
                observerList.getClass();
                Iterator observerIterator = observerList.iterator();
                // Each callback receives onSuccess(null), so no user object is passed; an empty
                // set means nothing happens.
                while (observerIterator.hasNext()) {
                    ((AuthCallback) observerIterator.next()).onSuccess(null);
                }
                return;
            }
        }
    }
}
