package by.dorrinix.authentication.feature.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import by.dorrinix.ab.fcm.event.AnalyticsEvent;
import by.dorrinix.advert.R;
import by.dorrinix.authentication.feature.social_link.SocialLinkActivity;
import by.dorrinix.authentication.feature.social_register.SocialRegisterActivity;
import by.dorrinix.authentication.feature.two_factor_auth.TwoFactorAuthActivity;
import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Success;

import app.pairs.AuthEntity;
import app.pairs.OnlinerAuthEntity;
import app.pairs.UserEntity;
import app.errors.DetailedException;
import app.errors.RetryRequestException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import logging.Logs;
import by.dorrinix.ui.base.ViewHelpers;

/**
 * Collects the events of a sign-in screen's view model, picked by mode: 6 the social sign-in screen (the
 * signed-in user and its tokens handed back, a social account new here or one whose e-mail has an account
 * here opening the registration or the linking, which answer in its place; errors through its handler), 7 the login form of the
 * sign-in screen (progress while it runs, the signed-in user and its tokens handed to the account
 * session, the two-factor screen when the server asks for it, an error shown under the form), 11 the code check of the two-factor screen (progress while it runs, the signed-in user handed back as the result, an
 * error shown on the screen).
 */
public final class SignInEventCollector implements FlowCollector {
    public final Object activity;
    public final int mode;

    public SignInEventCollector(Object activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.mode) {
            case 6: {
                AbstractSocialAuthenticationActivity screen = (AbstractSocialAuthenticationActivity) this.activity;
                Object result = value instanceof Success ? ((Success) value).value : null;
                Intent next = null;
                if (value instanceof Failure) {
                    screen.socialAuthHelper.invoke(((Failure) value).error);
                } else if (result instanceof UserEntity) {
                    screen.setResult(Activity.RESULT_OK, new Intent().putExtra("authentication_social_user", ((UserEntity) result).user)
                            .putExtra("authentication_social_user_credentials", ((UserEntity) result).userCredentials));
                    screen.finish();
                } else if (result instanceof OnlinerAuthEntity) {
                    OnlinerAuthEntity entity = (OnlinerAuthEntity) result;
                    next = new Intent(screen, SocialLinkActivity.class).putExtra("onliner_user", entity.onlinerUser).putExtra("session_id", entity.token)
                            .putExtra("social_user", entity.socialUser).putExtra("social_type", entity.source != null ? entity.source.name() : null);
                } else if (result instanceof AuthEntity) {
                    AuthEntity entity = (AuthEntity) result;
                    next = AnalyticsEvent.newSocialRegisterIntent(screen, entity.token, entity.socialUser, entity.source);
                }
                if (next != null) {
                    screen.startActivity(next.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                    screen.finish();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                BaseAuthenticationActivity screen = (BaseAuthenticationActivity) this.activity;
                if (value instanceof Empty) {
                    screen.onStateChanged(true);
                } else if (value instanceof Success) {
                    UserEntity entity = (UserEntity) ((Success) value).value;
                    screen.user = entity.user;
                    screen.credentials = entity.userCredentials;
                    // The password is offered to Smart Lock first; its answer submits the credentials.
                    if (screen.smartLockHelper != null) {
                        screen.smartLockHelper.saveCredentials(screen.getLoginInput().getText().toString(), screen.getPasswordInput().getText().toString());
                    } else {
                        screen.submitCredentials();
                    }
                } else if (value instanceof Failure && ((Failure) value).error instanceof RetryRequestException) {
                    // The server asks for the second factor: the two-factor screen repeats the login with the code.
                    RetryRequestException retry = (RetryRequestException) ((Failure) value).error;
                    screen.onStateChanged(false);
                    screen.credentialLauncher.launch(new Intent(screen, TwoFactorAuthActivity.class).putExtra("url", retry.getUrl())
                            .putExtra("url_method", retry.getMethod()).putExtra("body", retry.getBody()).putExtra("tries", retry.getTries())
                            .putExtra("interval", retry.getInterval()).putExtra("phone", retry.getPhone()));
                } else if (value instanceof Failure) {
                    Throwable error = ((Failure) value).error;
                    Logs.logger.e(error);
                    screen.onStateChanged(false);
                    String message = error.getMessage();
                    screen.explanationText.setText(message != null && !message.isEmpty() ? message : screen.getString(R.string.message_error_general));
                    screen.explanationText.setVisibility(android.view.View.VISIBLE);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                // The registration of a new social account: progress while it runs, the signed-in user and its
                // tokens handed back, an error shown above the e-mail.
                SocialRegisterActivity screen = (SocialRegisterActivity) this.activity;
                if (value instanceof Empty) {
                    screen.onStateChanged(true);
                } else if (value instanceof Success) {
                    screen.onStateChanged(false);
                    Object result = ((Success) value).value;
                    // Only a signed-in user completes the registration; the social link screen reads "user".
                    if (result instanceof UserEntity) {
                        screen.setResult(Activity.RESULT_OK, new Intent().putExtra("user", ((UserEntity) result).user)
                                .putExtra("authentication_social_user", ((UserEntity) result).user)
                                .putExtra("authentication_social_user_credentials", ((UserEntity) result).userCredentials));
                        screen.finish();
                    }
                } else if (value instanceof Failure) {
                    Throwable error = ((Failure) value).error;
                    Logs.logger.e(error);
                    screen.onStateChanged(false);
                    String message = error.getMessage();
                    screen.binding.explanation.explanation.setText(message != null && !message.isEmpty() ? message : screen.getString(R.string.message_error_general));
                    ViewHelpers.show(screen.binding.explanation.explanation);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                TwoFactorAuthActivity screen = (TwoFactorAuthActivity) this.activity;
                if (value instanceof Empty) {
                    screen.onStateChanged(true);
                } else if (value instanceof Success) {
                    screen.onStateChanged(false);
                    Intent data = new Intent();
                    // The signed-in user of the second step's credentials.
                    data.putExtra("user", ((UserEntity) ((Success) value).value).user);
                    // The sign-in screen that opened it finishes the sign-in with them.
                    data.putExtra("authentication_social_user", ((UserEntity) ((Success) value).value).user);
                    data.putExtra("authentication_social_user_credentials", ((UserEntity) ((Success) value).value).userCredentials);
                    screen.setResult(Activity.RESULT_OK, data);
                    screen.finish();
                } else if (value instanceof Failure) {
                    Throwable error = ((Failure) value).error;
                    Logs.logger.e(error);
                    screen.onStateChanged(false);
                    // A wrong code's text is in the DetailedException's details.
                    String message = error instanceof DetailedException ? ((DetailedException) error).getDetails() : error.getMessage();
                    ViewHelpers.showMessage(screen, message != null && !message.isEmpty() ? message : screen.getString(R.string.message_error_general));
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("SignInEventCollector has no collector of mode " + this.mode);
        }
    }
}
