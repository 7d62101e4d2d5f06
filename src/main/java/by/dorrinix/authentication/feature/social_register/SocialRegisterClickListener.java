/*
 * Dispatches button clicks on the social registration screen. Case 0 validates the email and the
 * agreement checkbox, hides the keyboard and launches a coroutine in the view model's scope with
 * the session id, email and social type. Case 1 asks the activity to open the email-linking
 * screen. Any other value acts as back navigation. Unlike the linking screens, this form asks for
 * no password.
 */
package by.dorrinix.authentication.feature.social_register;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import social.AuthSource;

import by.dorrinix.advert.R;
import by.dorrinix.core.common.widget.TextInputEditTextAutofill;
import by.dorrinix.core.common.widget.inputlayout.OnlinerInputLayout;

import by.dorrinix.ui.base.ViewHelpers;

import util.ListUtils;

import app.util.KeyboardUtils;

import kotlinx.coroutines.BuildersKt;

import app.binding.ToolbarBinding;
import app.binding.ViewStateBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SocialRegisterClickListener implements View.OnClickListener {
    /**
     * Screen whose binding, view model, social type and intent extras the branches read.
     */
    public final SocialRegisterActivity activity;
    // Selects which of the screen's buttons this listener handles.
    public final int action;

    public SocialRegisterClickListener(SocialRegisterActivity socialRegisterActivity, int action) {
        this.action = action;
        this.activity = socialRegisterActivity;
    }

    @Override
    public final void onClick(View view) {
        SocialRegisterActivity socialRegisterActivity = this.activity;
        switch (this.action) {
            case 0: {
                TextView explanation = socialRegisterActivity.binding.explanation.explanation;
                // The explanation text is hidden on every submit attempt, including ones that fail
                // validation below.
                ViewHelpers.hide(explanation);
                TextInputEditTextAutofill email = socialRegisterActivity.binding.email;
                String emailText = ViewHelpers.trimmedTextOf(email);
                // Checks run in order and stop at the first failure: an empty email, a malformed
                // email, then the unticked agreement.
                if (emailText.length() == 0) {
                    socialRegisterActivity.binding.emailContainer.setError(socialRegisterActivity.getString(R.string.error_registration_input_email));
                } else if (!Patterns.EMAIL_ADDRESS.matcher(emailText).matches()) {
                    socialRegisterActivity.binding.emailContainer.setError(socialRegisterActivity.getString(R.string.error_registration_wrong_email));
                } else if (!((CheckBox) socialRegisterActivity.binding.rules.first).isChecked()) {
                    ViewHelpers.showColoredMessage(socialRegisterActivity, socialRegisterActivity.getString(R.string.error_registration_user_agreement), R.color.re_500);
                } else {
                    // The keyboard is hidden only once all checks pass, just before the request
                    // starts.
                    KeyboardUtils.INSTANCE.hideKeyboard(socialRegisterActivity);
                    SocialRegisterViewModel socialRegisterViewModel = socialRegisterActivity.getViewModel();
                    AuthSource socialType = socialRegisterActivity.getSocialType();
                    Bundle extras = socialRegisterActivity.getIntent().getExtras();
                    // Null when the intent has no extras or no "session_id" key.
                    String string = extras != null ? extras.getString("session_id") : null;
                    // onClick returns right after launching; the coroutine receives the checked
                    // email and the social type as read from the activity.
                    BuildersKt.launch(ListUtils.viewModelScope(socialRegisterViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SocialRegisterLoader(socialRegisterViewModel, string, emailText, socialType));
                }
                return;
            }
            case 1:
                socialRegisterActivity.launchSocialLinkEmail();
                return;
            default:
                socialRegisterActivity.onBackPressed();
                return;
        }
    }
}
