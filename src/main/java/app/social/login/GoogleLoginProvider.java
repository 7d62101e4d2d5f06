package app.social.login;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

/* Left out: Play services' sign-in options builder and client as the minified build inlined them here; the provider hands on to the SDK's public API below.
import androidx.fragment.app.d0_2;

import apihelpers.ApiHandler;

import apis.ApiDefinition;

import auth.AuthSource;

import authclient.AuthClient;
*/
import social.AuthSource;

import app.auth.GoogleAuthConfig;

import by.dorrinix.ab.activity.reviews_filter.FilterClickListener;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        this.provider = AuthSource.GOOGLE;
        /* Left out, as above.
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.J;
        new HashSet<>();
        new HashMap<>();

        ResultUtils.checkNotNull(defaultOptions);
        // The scopes are copied into a new set, so adding or removing scopes below leaves the
        // default options untouched.
        HashSet scopes = new HashSet<>(defaultOptions.b);
        String existingServerClientId = defaultOptions.F;
        Account account = defaultOptions.c;
        String inheritedValue = defaultOptions.G;
        HashMap optionMap = GoogleSignInOptions.i(defaultOptions.H);
        String inheritedExtra = defaultOptions.I;

        */
        GoogleAuthConfig currentConfig = serverClientConfig;
        String serverClientId;
        // A missing config or id becomes an empty string, which the builder then refuses.
        // serverClientConfig must therefore be set before any provider is built.
        if (currentConfig == null || (serverClientId = currentConfig.serverClientId) == null) {
            serverClientId = "";
        }
        /* Left out, as above.
        ResultUtils.checkNotEmpty(serverClientId);
        // Default options that already carry a different server client id are rejected.
        ResultUtils.checkArgument("two different server client ids provided", existingServerClientId == null || existingServerClientId.equals(serverClientId));

        scopes.add(GoogleSignInOptions.K);

        GoogleAuthConfig latestConfig = serverClientConfig;
        String confirmedServerClientId;
        if (latestConfig == null || (confirmedServerClientId = latestConfig.serverClientId) == null) {
            int ignored = androidx.compose.runtime.internal.e_2.a;
            confirmedServerClientId = "";
        }
        ResultUtils.checkNotEmpty(confirmedServerClientId);
        // The static config is read twice, and both reads must give the same id. If it is replaced
        // between them, the constructor fails.
        ResultUtils.checkArgument("two different server client ids provided", serverClientId.equals(confirmedServerClientId));

        // When N is present, M is dropped so the two are never requested together.
        if (scopes.contains(GoogleSignInOptions.N)) {
            Scope scope = GoogleSignInOptions.M;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        // L is added when there is no account or when any scope remains.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.L);
        }
        signInOptions = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true, true, false, confirmedServerClientId, inheritedValue, optionMap, inheritedExtra);
        */
        // Play services' own builder (the build had it inlined, see GoogleLoginProviderInlined): the
        // default options with an id token, the e-mail scope and a server auth code for that id.
        signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(serverClientId)
                .requestEmail().requestServerAuthCode(serverClientId).build();
        // Sign-in results come back through this listener, built with code 12.
        this.resultLauncher = new FilterClickListener(this, 12);
    }

    @Override
    public final void login(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        GoogleSignInOptions options = signInOptions;
        if (options == null) {
            throw new NullPointerException("null reference");
        }

        // Play services' own client picks the sign-in intent (the build had it inlined, see
        // GoogleLoginProviderInlined).
        GoogleSignInClient apiClient = GoogleSignIn.getClient(activity, options);

        /* Left out, as above.
        ApiHandler apiHandler = new ApiHandler(0);

        s4_2 settingsBuilder = new s4_2(27, 0);
        settingsBuilder.b = apiHandler;
        Looper mainLooper = activity.getMainLooper();
        // The API settings need the activity's main looper, and a null looper is refused.
        ResultUtils.requireNotNull(mainLooper, "Looper must not be null.");
        settingsBuilder.c = mainLooper;
        com.google.android.gms.common.api.d_2 settings = settingsBuilder.f();

        AuthClient apiClient = new AuthClient(activity, activity, signInApi, options, settings);

        StartForResultContract contract = new StartForResultContract();
        */
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // A new result launcher is registered on the activity on every login call.
        /* Left out, as above.
        androidx.activity.result.e_2 launcher = activity.x0(resultLauncher, contract);

        int signInType = apiClient.signInType();
        // A sign-in type of 0 aborts the login by throwing.
        if (signInType == 0) {
            throw null;
        }

        Intent intent;
        // The switch is on signInType minus one. A type of 3 gives the fallback intent with the
        // APPAUTH action, 4 gives the plain intent, and 1, 2 or anything else gives the NO_IMPL
        // intent.
        switch (signInType - 1) {
            case 2:
                GoogleSignInOptions fallbackOptions = (GoogleSignInOptions) apiClient.options;
                Object[] objects = new Object[0];
                SignInIntents.LOGGER.d("getFallbackSignInIntent()", objects);
                intent = SignInIntents.createIntent(apiClient.context, fallbackOptions);
                intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            case 3:
                intent = SignInIntents.createIntent(apiClient.context, (GoogleSignInOptions) apiClient.options);
                break;
            default:
                GoogleSignInOptions noImplOptions = (GoogleSignInOptions) apiClient.options;
                Object[] objectsEmpty = new Object[0];
                SignInIntents.LOGGER.d("getNoImplementationSignInIntent()", objectsEmpty);
                intent = SignInIntents.createIntent(apiClient.context, noImplOptions);
                intent.setAction("com.google.android.gms.auth.NO_IMPL");
                break;
        }
        launcher.a(intent);
        */
        androidx.activity.result.ActivityResultLauncher launcher = activity.registerForActivityResult(contract, resultLauncher);
        launcher.launch(apiClient.getSignInIntent());
    }

    @Override
    public final AuthSource getProvider() {
        return provider;
    }
}
