package app.social.login;

import android.accounts.Account;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import apihelpers.ApiHandler;

import apis.ApiDefinition;

import social.AuthSource;

import authclient.AuthClient;

import app.auth.GoogleAuthConfig;

import by.dorrinix.ab.activity.reviews_filter.FilterClickListener;

import common.ResultUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.common.base.e_2;

import contract.StartForResultContract;

import intents.SignInIntents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import signin.SignInApis;

// The sign-in options builder and client of Play services as the minified build had them inlined into
// GoogleLoginProvider's constructor and login(), on that library's internal members; set aside here as
// they stood. GoogleLoginProvider hands on to the library's public Builder and GoogleSignIn client instead.
// Kept out of the build.
final class GoogleLoginProviderInlined {
    GoogleLoginProviderInlined(LoginResultCallback callback) {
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

        GoogleAuthConfig currentConfig = serverClientConfig;
        String serverClientId;
        // A missing config or id becomes an empty string, which then fails the emptiness check.
        // serverClientConfig must therefore be set before any provider is built.
        if (currentConfig == null || (serverClientId = currentConfig.serverClientId) == null) {
            int ignored = androidx.compose.runtime.internal.e_2.a;
            serverClientId = "";
        }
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
    }

    public final void login(FragmentActivity activity) {
        ApiDefinition signInApi = SignInApis.signInApi;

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
        // A new result launcher is registered on the activity on every login call.
        androidx.activity.result.ActivityResultLauncher launcher = activity.registerForActivityResult(contract, resultLauncher);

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
        launcher.launch(intent);
    }

}
