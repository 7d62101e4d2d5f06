package app.social.login;

import androidx.fragment.app.FragmentActivity;

import social.AuthSource;

import by.dorrinix.authentication.feature.social.AbstractSocialAuthenticationActivity;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import kotlin.jvm.internal.Intrinsics;

/* Left out: Facebook's login manager as the minified build inlined it here; the provider hands on to the SDK's LoginManager below.
import app.util2.AccessToken;
import app.util2.AccessTokenManager;
import facebook.CallbackRegistrar;
import facebook.LoginException;
import facebook.LoginLock;
import app.util2.Profile;
import app.util2.ProfileManager;
*/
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
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        this.callbackManager = new CallbackManagerImpl();
        // The listener keeps this provider and reads callbackManager only when a result arrives.
        this.resultListener = new ActivityResultListener(this);
    }

    @Override
    public final void login(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        /* Left out, as above.
        LoginLock lock = c0_2.b;
        // The login manager is created on the first login and reused after that.
        if (c0_2.d == null) {
            synchronized (lock) {
                c0_2.d = new c0_2();
            }
        }
        c0_2 loginManager = c0_2.d;
        if (loginManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        // Clear the previous session before starting a new login.
        Date date = AccessToken.DEFAULT_DATE;
        AccessTokenManager.companion.getInstance().setCurrent(null, true);
        androidx.datastore.preferences.protobuf.i_2.i(null);
        String profileTag = Profile.TAG;
        ProfileManager.companion.getInstance().setCurrent(null, true);
        SharedPreferences.Editor editor = loginManager.a.edit();
        editor.putBoolean("express_login_allowed", false);
        editor.apply();
        CallbackRegistry registry = this.callbackManager;
        if (!(registry instanceof CallbackRegistry)) {
            throw new LoginException("Unexpected CallbackManager, please use the provided Factory.");
        }
        // The callback is registered under the Login request code before the login starts, so the
        // result that resultListener forwards can find it.
        int requestCode = RequestCode.Login.toRequestCode();
        y_2 loginCallback = new y_2(loginManager, this);
        registry.callbacks.put(requestCode, loginCallback);
        */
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
