package app.social.login;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import social.AuthSource;

import app.auth.GoogleAuthConfig;

import by.dorrinix.ab.activity.reviews_filter.FilterClickListener;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.common.base.e_2;

/**
 * Google sign-in provider. Its options are fixed once in the constructor from the defaults plus
 * the configured server client id.
 */
public final class GoogleLoginProvider implements LoginProvider {

    public static GoogleAuthConfig serverClientConfig;
    public final LoginResultCallback callback;
    public final AuthSource provider;
    public final GoogleSignInOptions signInOptions;
    public final FilterClickListener resultLauncher;

    public GoogleLoginProvider(LoginResultCallback callback) {
        e_2.l(callback, "callback");
        this.callback = callback;
        this.provider = AuthSource.GOOGLE;
        GoogleAuthConfig currentConfig = serverClientConfig;
        String serverClientId;
        // A missing config or id becomes an empty string, which the builder then refuses.
        // serverClientConfig must therefore be set before any provider is built.
        if (currentConfig == null || (serverClientId = currentConfig.serverClientId) == null) {
            int ignored = androidx.compose.runtime.internal.e_2.a;
            serverClientId = "";
        }
        // Play services' own builder (the build had it inlined, see GoogleLoginProviderInlined): the
        // default options with an id token, the e-mail scope and a server auth code for that id.
        signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(serverClientId)
                .requestEmail().requestServerAuthCode(serverClientId).build();
        // Sign-in results come back through this listener, built with code 12.
        this.resultLauncher = new FilterClickListener(this, 12);
    }

    @Override
    public final void login(FragmentActivity activity) {
        e_2.l(activity, "activity");

        GoogleSignInOptions options = signInOptions;
        if (options == null) {
            throw new NullPointerException("null reference");
        }

        // Play services' own client picks the sign-in intent (the build had it inlined, see
        // GoogleLoginProviderInlined).
        GoogleSignInClient apiClient = GoogleSignIn.getClient(activity, options);

        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // A new result launcher is registered on the activity on every login call.
        androidx.activity.result.ActivityResultLauncher launcher = activity.registerForActivityResult(contract, resultLauncher);
        launcher.launch(apiClient.getSignInIntent());
    }

    @Override
    public final AuthSource getProvider() {
        return provider;
    }
}
