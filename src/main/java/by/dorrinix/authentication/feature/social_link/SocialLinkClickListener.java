/*
 * Dispatches button clicks on the social account linking screen, with one listener per button and
 * the `action` value choosing the branch. Each branch reads from the activity: its view binding,
 * the extras of the intent that opened it, its view model, its social type and its auth result
 * launcher. The submit branch (1) checks the inputs and then starts a coroutine in the view
 * model's scope. The two forwarding branches (2 and 3) pass the session id, social user and social
 * type on to another screen. Values 0 to 3 select branches; any other value acts as back
 * navigation.
 */
package by.dorrinix.authentication.feature.social_link;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import social.AuthSource;

import by.dorrinix.advert.R;
import by.dorrinix.ab.fcm.event.AnalyticsEvent;
import by.dorrinix.authentication.core.entity.SocialUser;
import by.dorrinix.authentication.feature.password_recovery.PasswordRecoveryActivity;
import by.dorrinix.authentication.feature.social_link_email.SocialLinkEmailActivity;
import by.dorrinix.core.common.widget.TextInputEditTextAutofill;

import by.dorrinix.ui.base.ViewHelpers;

import util.ListUtils;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SocialLinkClickListener implements View.OnClickListener {
    /**
     * Screen whose binding, intent extras, view model and result launcher every branch of onClick
     * reads.
     */
    public final SocialLinkActivity activity;
    // Selects which of the screen's buttons this listener handles.
    public final int action;

    /**
     * 0 opens password recovery, 1 submits the password, 2 opens email linking, 3 opens
     * registration; any other value, such as 4, falls to the default back action.
     */
    public SocialLinkClickListener(SocialLinkActivity socialLinkActivity, int action) {
        this.action = action;
        this.activity = socialLinkActivity;
    }

    @Override
    public final void onClick(View view) {
        SocialLinkActivity socialLinkActivity = this.activity;
        switch (this.action) {
            case 0:
                socialLinkActivity.startActivity(new Intent(socialLinkActivity, PasswordRecoveryActivity.class));
                return;
            case 1: {
                TextInputEditTextAutofill password = socialLinkActivity.binding.password;
                // The checks run in order and stop at the first failure. A blank password sets an
                // error on its container, and the agreement checkbox is looked at only once a
                // password is present.
                if (ViewHelpers.isBlank(password)) {
                    socialLinkActivity.binding.passwordContainer.setError(socialLinkActivity.getString(R.string.error_registration_input_password));
                } else if (!((CheckBox) socialLinkActivity.binding.rulesLayout.first).isChecked()) {
                    ViewHelpers.showColoredMessage(socialLinkActivity, socialLinkActivity.getString(R.string.error_registration_user_agreement), R.color.re_500);
                } else {
                    SocialLinkViewModel socialLinkViewModel = socialLinkActivity.getViewModel();
                    Bundle extras = socialLinkActivity.getIntent().getExtras();
                    // Null when the intent carries no extras or no "session_id" key, and then
                    // passed on as null.
                    String string = extras != null ? extras.getString("session_id") : null;
                    TextInputEditTextAutofill password2 = socialLinkActivity.binding.password;
                    String passwordText = ViewHelpers.textOf(password2);
                    // The linking work runs as a coroutine in the view model's scope, so onClick
                    // returns without waiting for it.
                    BuildersKt.launch(ListUtils.viewModelScope(socialLinkViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LinkSocialAccountAction(socialLinkViewModel, string, passwordText));
                }
                return;
            }
            case 2: {
                Bundle extras = socialLinkActivity.getIntent().getExtras();
                String string = extras != null ? extras.getString("session_id") : null;
                Bundle extras2 = socialLinkActivity.getIntent().getExtras();
                // The social user is also null when the intent has no extras.
                SocialUser socialUser = extras2 != null ? (SocialUser) ListUtils.getParcelableCompat(extras2, "social_user", SocialUser.class) : null;
                AuthSource socialType = socialLinkActivity.getSocialType();
                Intent intent = new Intent(socialLinkActivity, SocialLinkEmailActivity.class);
                intent.putExtra("session_id", string);
                intent.putExtra("social_user", socialUser);
                // The social type is sent as its enum name string, or as null when the activity
                // has none, so the receiving screen must map it back by name.
                intent.putExtra("social_type", socialType != null ? socialType.name() : null);
                // Launched through the result launcher rather than startActivity, as in case 0, so
                // this activity gets the email screen's result back.
                socialLinkActivity.getAuthResultLauncher().launch(intent);
                return;
            }
            case 3: {
                Bundle extras = socialLinkActivity.getIntent().getExtras();
                String string = extras != null ? extras.getString("session_id") : null;
                Bundle extras2 = socialLinkActivity.getIntent().getExtras();
                // Same inputs as case 2, but the helper builds the intent and receives the social
                // type as the enum itself, not its name.
                Intent intent = AnalyticsEvent.newSocialRegisterIntent(socialLinkActivity, string,
                        extras2 != null ? (SocialUser) ListUtils.getParcelableCompat(extras2, "social_user", SocialUser.class) : null,
                        socialLinkActivity.getSocialType());
                socialLinkActivity.getAuthResultLauncher().launch(intent);
                return;
            }
            default:
                socialLinkActivity.onBackPressed();
                return;
        }
    }
}
