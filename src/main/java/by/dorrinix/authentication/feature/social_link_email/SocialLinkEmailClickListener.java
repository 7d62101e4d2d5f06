/*
 * Dispatches button clicks on the screen that links a social account by email and password. Case 0
 * closes the screen with RESULT_CANCELED, which reaches the social link screen when that screen
 * started it through its result launcher. Case 1 opens password recovery. Any other action value
 * is the submit branch: it checks the email, the password and the agreement checkbox, then
 * launches a coroutine in the view model's scope with the session id, password and email.
 */
package by.dorrinix.authentication.feature.social_link_email;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import by.dorrinix.advert.R;
import by.dorrinix.authentication.feature.password_recovery.PasswordRecoveryActivity;
import by.dorrinix.core.common.widget.TextInputEditTextAutofill;

import by.dorrinix.ui.base.ViewHelpers;

import util.ListUtils;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SocialLinkEmailClickListener implements View.OnClickListener {
    /**
     * Screen whose binding, intent extras and view model the branches read.
     */
    public final SocialLinkEmailActivity activity;
    // Selects which of the screen's buttons this listener handles.
    public final int action;

    public SocialLinkEmailClickListener(SocialLinkEmailActivity socialLinkEmailActivity, int action) {
        this.action = action;
        this.activity = socialLinkEmailActivity;
    }

    @Override
    public final void onClick(View view) {
        SocialLinkEmailActivity socialLinkEmailActivity = this.activity;
        switch (this.action) {
            case 0:
                // The result is set before finish so the launching screen receives a cancellation
                // rather than a success.
                socialLinkEmailActivity.setResult(Activity.RESULT_CANCELED);
                socialLinkEmailActivity.finish();
                return;
            case 1:
                socialLinkEmailActivity.startActivity(new Intent(socialLinkEmailActivity, PasswordRecoveryActivity.class));
                return;
            // Submit is the default branch, so any action value other than 0 or 1 submits the
            // form.
            default: {
                TextInputEditTextAutofill email = socialLinkEmailActivity.binding.email;
                String emailText = ViewHelpers.trimmedTextOf(email);
                // The checks run one at a time: an empty email stops here before the password is
                // read, and only the first failing field shows an error.
                if (emailText.length() == 0) {
                    socialLinkEmailActivity.binding.emailContainer.setError(socialLinkEmailActivity.getString(R.string.error_registration_input_email));
                } else {
                    TextInputEditTextAutofill password = socialLinkEmailActivity.binding.password;
                    if (ViewHelpers.isBlank(password)) {
                        socialLinkEmailActivity.binding.passwordContainer.setError(socialLinkEmailActivity.getString(R.string.error_authentication_input_password));
                    } else if (!((CheckBox) socialLinkEmailActivity.binding.rulesLayout.first).isChecked()) {
                        // An unticked agreement shows a colored message instead of a field error.
                        ViewHelpers.showColoredMessage(socialLinkEmailActivity, socialLinkEmailActivity.getString(R.string.error_registration_user_agreement), R.color.re_500);
                    } else {
                        SocialLinkEmailViewModel socialLinkEmailViewModel = socialLinkEmailActivity.getViewModel();
                        Bundle extras = socialLinkEmailActivity.getIntent().getExtras();
                        // Null when the intent has no extras or no "session_id" key.
                        String string = extras != null ? extras.getString("session_id") : null;
                        TextInputEditTextAutofill password2 = socialLinkEmailActivity.binding.password;
                        String passwordText = ViewHelpers.textOf(password2);
                        // The email string that passed the check above goes into the coroutine;
                        // onClick does not wait for it to finish.
                        BuildersKt.launch(ListUtils.viewModelScope(socialLinkEmailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LinkEmailFlowLambda(socialLinkEmailViewModel, string, passwordText, emailText));
                    }
                }
                return;
            }
        }
    }
}
