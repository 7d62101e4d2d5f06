/*
 * Forwards activity results to the owning Facebook provider's callback manager, so the Facebook
 * SDK can route a login result. It always reports the result as handled.
 */
package app.social.login;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.CallbackManager;

public final class ActivityResultListener implements CallbackManager {

    public final FacebookLoginProvider facebookLogin;

    public ActivityResultListener(FacebookLoginProvider facebookLoginProvider) {
        this.facebookLogin = facebookLoginProvider;
    }

    @Override
    public final boolean onActivityResult(int requestCode,int resultCode, Intent data) {
        FacebookLoginProvider facebookLoginProvider = this.facebookLogin;
        // Throws if the provider given to the constructor was null.
        Intrinsics.checkNotNullParameter(facebookLoginProvider, "this$0");
        facebookLoginProvider.callbackManager.onActivityResult(requestCode, resultCode, data);
        return true;
    }
}
