package app.social.login;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import social.AuthSource;

import callbacks.CallbackRegistry;
import callbacks.RequestCode;

import com.facebook.login.c0_2;
import com.facebook.login.y_2;
import com.google.common.base.e_2;

import app.util2.AccessToken;
import app.util2.AccessTokenManager;
import facebook.CallbackRegistrar;
import facebook.LoginException;
import facebook.LoginLock;
import app.util2.Profile;
import app.util2.ProfileManager;

import java.util.Collection;
import java.util.Date;

import util.ListUtils;

// Facebook's login manager as the minified build had it inlined into FacebookLoginProvider.login(), on
// that SDK's internal members; set aside here as it stood. FacebookLoginProvider hands on to the SDK's
// public LoginManager instead. Kept out of the build.
final class FacebookLoginProviderInlined {
    public final void login(FragmentActivity activity) {
        LoginLock lock = c0_2.b;
        // The login manager is created on the first login and reused after that.
        if (c0_2.d == null) {
            synchronized (lock) {
                c0_2.d = new c0_2();
            }
        }
        c0_2 loginManager = c0_2.d;
        if (loginManager == null) {
            e_2.U("instance");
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
        // Only the email permission is requested.
        loginManager.b(activity, resultListener, (Collection) ListUtils.listOf("email"));
    }

}
