package app.social.login;

import androidx.fragment.app.FragmentActivity;

import social.AuthSource;

import by.dorrinix.authentication.feature.social.AbstractSocialAuthenticationActivity;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.common.base.e_2;

import java.util.Collection;

import util.ListUtils;

/**
 * Facebook sign-in provider. Each login clears the current token and profile, registers a result
 * callback, then starts the login.
 */
public final class FacebookLoginProvider implements LoginProvider, FacebookCallback<LoginResult> {

    public final LoginResultCallback callback;
    public final CallbackManagerImpl callbackManager;
    public final ActivityResultListener resultListener;

    public FacebookLoginProvider(LoginResultCallback callback) {
        e_2.l(callback, "callback");
        this.callback = callback;
        this.callbackManager = new CallbackManagerImpl();
        // The listener keeps this provider and reads callbackManager only when a result arrives.
        this.resultListener = new ActivityResultListener(this);
    }

    @Override
    public final void login(FragmentActivity activity) {
        e_2.l(activity, "activity");
        // Facebook's own login manager (the build had it inlined, see FacebookLoginProviderInlined):
        // logOut clears the previous token, profile and express login before a new login.
        LoginManager loginManager = LoginManager.Companion.getInstance();
        loginManager.logOut();
        // The callback is registered before the login starts, so the result that resultListener
        // forwards can find it.
        loginManager.registerCallback(callbackManager, this);
        // Only the email permission is requested.
        loginManager.logInWithReadPermissions(activity, resultListener, (Collection) ListUtils.listOf("email"));
    }

    @Override
    public final void onSuccess(LoginResult result) {
        // The access token goes to the social sign-in, as Google's id token does.
        AbstractSocialAuthenticationActivity.login((AbstractSocialAuthenticationActivity) callback, result.getAccessToken().getToken(), null, 0);
    }

    @Override
    public final void onCancel() {
        ((AbstractSocialAuthenticationActivity) callback).finish();
    }

    @Override
    public final void onError(FacebookException error) {
        ((AbstractSocialAuthenticationActivity) callback).finishWithError(error.getMessage());
    }

    @Override
    public final AuthSource getProvider() {
        return AuthSource.FACEBOOK;
    }
}
