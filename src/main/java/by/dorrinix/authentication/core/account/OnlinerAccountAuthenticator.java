/*
 * Serves Android account-system requests for this app's accounts. addAccount answers with an
 * Intent for a confirm-email screen, a reset-password screen or the login activity, chosen by keys
 * in the options bundle. getAuthToken checks the requested token type, then returns a cached token
 * or refreshes one by blocking on the backend with the stored password. When no token can be had,
 * it removes the account and returns the login Intent. The remaining operations throw
 * UnsupportedOperationException.
 */
package by.dorrinix.authentication.core.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import by.dorrinix.authentication.core.backend.AuthBackend;
import by.dorrinix.authentication.core.entity.UserRefreshCredentials;
import by.dorrinix.authentication.feature.confirm_email.ConfirmAction;
import by.dorrinix.authentication.feature.confirm_email.ConfirmEmailOrResetPasswordActivity;
import by.dorrinix.authentication.feature.social.OnlinerAuthenticationActivity;

import ci.EventTracker;

import io.reactivex.rxjava3.core.Single;

import login.LoginEvent;

import java.util.Arrays;

import kotlin.LazyKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import lazy.LazyValue;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;


/**
 * Account authenticator for the app's user accounts.
 */
public final class OnlinerAccountAuthenticator extends AbstractAccountAuthenticator implements KoinComponent {

    public final Context context;
    /**
     * The system AccountManager, used to read cached tokens and stored passwords and to remove
     * accounts whose token cannot be recovered.
     */
    public final AccountManager accountManager;
    /**
     * The backend is built once on first use, so an authenticator that never refreshes a token
     * never creates it.
     */
    public final Lazy backendProvider = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new BackendServiceProvider(this));
    /**
     * Supplies the prefix of the only accepted token type, which getAuthToken compares as the
     * prefix followed by ".user".
     */
    public final LazyValue tokenProvider;

    /**
     * Login event passed to the authentication screen.
     *
     * @see LoginEvent
     */
    public LoginEvent loginEvent;

    public OnlinerAccountAuthenticator(Context context) {
        super(context);
        this.context = context;
        accountManager = AccountManager.get(context);
        tokenProvider = new LazyValue(AuthenticatorProvider.INSTANCE);
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse accountAuthenticatorResponse, String str, String str2, String[] strArr, Bundle bundle) {
        Bundle result = new Bundle();
        Context context = this.context;
        // The email_confirm key takes priority: a bundle carrying both it and reset_password opens
        // the confirm screen.
        if (bundle != null && bundle.containsKey("email_confirm")) {
            String string = bundle.getString("path");
            String string2 = bundle.getString("key");
            int defaultAction = ConfirmEmailOrResetPasswordActivity.DEFAULT_ACTION;
            Intent intent = EventTracker.createIntent(context, ConfirmAction.CONFIRM, string, string2);
            // Attaching the response lets the launched activity deliver its result back to the
            // account-system caller.
            intent.putExtra("accountAuthenticatorResponse", accountAuthenticatorResponse);
            result.putParcelable("intent", intent);
        } else if (bundle == null || !bundle.containsKey("reset_password")) {
            int requestCode = OnlinerAuthenticationActivity.DEFAULT_REQUEST_CODE;
            LoginEvent loginEvent = this.loginEvent;
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, OnlinerAuthenticationActivity.class);
            // The login event is sent by its enum name, and only when one has been set on this
            // authenticator.
            if (loginEvent != null) {
                intent.putExtra("login_event", loginEvent.name());
            }
            intent.putExtra("accountAuthenticatorResponse", accountAuthenticatorResponse);
            result.putParcelable("intent", intent);
        } else {
            String string = bundle.getString("path");
            String string2 = bundle.getString("key");
            int defaultAction = ConfirmEmailOrResetPasswordActivity.DEFAULT_ACTION;
            Intent intent = EventTracker.createIntent(context, ConfirmAction.RESET, string, string2);
            intent.putExtra("accountAuthenticatorResponse", accountAuthenticatorResponse);
            result.putParcelable("intent", intent);
        }
        return result;
    }

    @Override
    public Koin getKoin() {
        Koin result = GlobalContext.INSTANCE.get();
        return result;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, Bundle bundle) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse accountAuthenticatorResponse, String str) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String str, Bundle bundle) {
        Bundle result = new Bundle();
        // For example, a provider value of "app" makes "app.user" the only accepted type; any
        // other request gets error code 7.
        String authenticator = String.format("%s.user", Arrays.copyOf(new Object[]{(String) tokenProvider.getValue()}, 1));
        Intrinsics.checkNotNullExpressionValue(authenticator, "format(...)");
        // A null requested type never matches a formatted string, so it also gets the error
        // bundle.
        if (!Intrinsics.areEqual(authenticator, str)) {
            result.putInt("errorCode", 7);
            result.putString("errorMessage", "Token is not supported.");
            return result;
        }
        // A cached token is used as is; only a null or empty one triggers a refresh with the
        // stored password.
        String peekAuthToken = accountManager.peekAuthToken(account, str);
        String password = accountManager.getPassword(account);
        if (peekAuthToken == null || peekAuthToken.length() == 0) {
            try {
                AuthBackend backend = (AuthBackend) backendProvider.getValue();
                // A null stored password throws here; like any refresh failure it is swallowed
                // below, leaving the token empty.
                Intrinsics.checkNotNull(password);
                Single responseSingle = backend.refreshToken2(password);
                // Blocks until the token refresh completes; its error or an interruption is thrown.
                peekAuthToken = ((UserRefreshCredentials) responseSingle.blockingGet()).getAccessToken();
            } catch (Exception ignored) {
            }
        }
        // Null is turned into an empty string, so the single length test below decides between
        // returning the token and sending the user to log in again.
        if (peekAuthToken == null) {
            peekAuthToken = "";
        }
        Intrinsics.checkNotNull(peekAuthToken);
        if (peekAuthToken.length() > 0) {
            // With a null account, the success bundle carries null name and type alongside the
            // token.
            result.putString("authAccount", account != null ? account.name : null);
            result.putString("accountType", account != null ? account.type : null);
            result.putString("authtoken", peekAuthToken);
        } else {
            // The account is removed without waiting for or observing the result; the login Intent
            // is then returned so the user can sign in again.
            accountManager.removeAccount(account, null, null);
            Context context = this.context;
            int requestCode = OnlinerAuthenticationActivity.DEFAULT_REQUEST_CODE;
            LoginEvent loginEvent = this.loginEvent;
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, OnlinerAuthenticationActivity.class);
            if (loginEvent != null) {
                intent.putExtra("login_event", loginEvent.name());
            }
            intent.putExtra("accountAuthenticatorResponse", accountAuthenticatorResponse);
            result.putParcelable("intent", intent);
        }
        return result;
    }

    @Override
    public String getAuthTokenLabel(String str) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String[] strArr) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String str, Bundle bundle) {
        throw new UnsupportedOperationException();
    }
}
