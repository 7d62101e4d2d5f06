/*
 * Runs the login screen for the account authenticator. onCreate binds the form, the social buttons
 * and the text watchers. It then either starts the flow named by a login_event extra or asks
 * Google sign-in (Smart Lock) for stored credentials. Registration, social and credential screens
 * return through three launchers that share SocialAuthResultListener. Sign-in goes to the
 * authenticator's launchSignIn with the AccountAuthenticatorResponse read from the starting
 * intent, and finish reports cancellation to both before the activity closes.
 */
package by.dorrinix.authentication.feature.social;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AuthenticatorException;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.ui.base.BaseActivity;
import androidx.core.content.IntentCompat;
import app.auth.GoogleAuthConfig;
import login.LoginEvent;
import social.AuthSource;
import app.review.mapping.ReviewFormMapper;
import app.util.KeyboardUtils;

import by.dorrinix.advert.R;
import by.dorrinix.ab.fcm.event.AnalyticsEvent;
import by.dorrinix.authentication.AccountSessionManager;
import by.dorrinix.authentication.AuthDependencies;
import by.dorrinix.authentication.OnlinerAccountManager;
import by.dorrinix.authentication.core.entity.User;
import by.dorrinix.authentication.core.entity.UserCredentials;
import by.dorrinix.authentication.core.smartlock.ReadListener;
import by.dorrinix.authentication.core.smartlock.ResolutionLauncher;
import by.dorrinix.authentication.core.smartlock.SaveListener;
import by.dorrinix.authentication.core.smartlock.SmartLockFailureListener;
import by.dorrinix.authentication.core.smartlock.SmartLockHelper;
import by.dorrinix.authentication.core.smartlock.SmartLockState;
import by.dorrinix.authentication.core.smartlock.SuccessListener;
import by.dorrinix.authentication.feature.authentication.AuthViewModel;
import by.dorrinix.authentication.feature.registration.OnlinerRegistrationActivity;
import by.dorrinix.authentication.feature.registration.RegistrationClickHandler;
import by.dorrinix.core.common.textwatcher.CallbackTextWatcher;
import by.dorrinix.core.common.textwatcher.ViewTextWatcher;
import by.dorrinix.core.common.widget.inputlayout.OnlinerInputLayout;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Implements ReadListener and SaveListener so the activity can be handed to the SmartLockHelper
 * built in requestSmartLockCredentials. Several field initializers cast this to
 * OnlinerAuthenticationActivity, so constructing any other subclass throws ClassCastException.
 */
public abstract class BaseAuthenticationActivity extends BaseActivity implements ReadListener, SaveListener {

    public static final int UNUSED_ZERO = 0;

    /**
     * Bound in onCreate and null before then.
     */
    public View progressView;

    /**
     * Created on the first getAuthenticator call. SYNCHRONIZED locking means only one instance is
     * ever built, even when it is first read from several threads.
     */
    public final Lazy<AccountSessionManager> authenticatorLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new AuthenticatorProvider((OnlinerAuthenticationActivity) this));

    /**
     * Read through getLoginInput and getPasswordInput, which throw
     * UninitializedPropertyAccessException if called before onCreate assigns these fields.
     */
    public EditText loginInput;
    public EditText passwordInput;

    /**
     * Each container is passed to a ViewTextWatcher on its matching field in onCreate.
     */
    public OnlinerInputLayout loginContainer;
    public OnlinerInputLayout passwordContainer;

    public Button loginButton;

    public TextView registerText;
    public TextView passwordRecoveryText;
    public TextView explanationText;
    public TextView privacyPolicyText;

    public View closeView;

    // Social
    public View facebookView;
    /**
     * Assigned through setVkontakte, as facebookView is through setFacebook. Both setters throw on
     * null, so the layout must contain both views.
     */
    public View vkontakteView;

    // Smart Lock
    public SmartLockHelper smartLockHelper;

    /**
     * Read by submitCredentials. If either field is still null there, the activity finishes
     * instead of signing in.
     */
    public UserCredentials credentials;
    public User user;

    /**
     * NONE mode does no locking, so this must only be read from one thread, normally the main
     * thread.
     */
    public final Lazy<AuthViewModel> activityLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new AuthenticationViewModelProvider((OnlinerAuthenticationActivity) this));
    /**
     * The three launchers share SocialAuthResultListener, and the index 0, 1 or 2 tells apart
     * which launcher a result came from. They are created as fields because
     * registerForActivityResult must be called before the activity reaches STARTED.
     */
    public final ActivityResultLauncher<Intent> credentialLauncher = registerForActivityResult(
        new StartActivityForResult(),
        new SocialAuthResultListener((OnlinerAuthenticationActivity) this, 0)
    );

    /**
     * Launched from onCreate when login_event selects registration.
     */
    public final ActivityResultLauncher<Intent> registrationLauncher = registerForActivityResult(
        new StartActivityForResult(),
        new SocialAuthResultListener((OnlinerAuthenticationActivity) this, 1)
    );

    /**
     * Launched by launchSocialAuthentication.
     */
    public final ActivityResultLauncher<Intent> socialLauncher = registerForActivityResult(
        new StartActivityForResult(),
        new SocialAuthResultListener((OnlinerAuthenticationActivity) this, 2)
    );

    /**
     * Returns null when the starting intent has no response extra. finish and onCreate check for
     * null, but launchSignIn receives the value as it is.
     */
    public final AccountAuthenticatorResponse getAccountAuthenticatorResponse() {
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        return (AccountAuthenticatorResponse) IntentCompat.getParcelableExtra(intent, "accountAuthenticatorResponse", AccountAuthenticatorResponse.class);
    }

    /**
     * Calls onStateChanged(true) before reading the extras. An intent with a User but no
     * UserCredentials returns right after that call and never signs in.
     */
    public final void processSocialIntent(Intent intent) {
        onStateChanged(true);

        User user = (User) IntentCompat.getParcelableExtra(intent, "authentication_social_user", User.class);
        UserCredentials credentials = (UserCredentials) IntentCompat.getParcelableExtra(intent, "authentication_social_user_credentials", UserCredentials.class);

        if (user != null && credentials != null) {
            getAuthenticator().launchSignIn(this, getAccountAuthenticatorResponse(), user, credentials);
        }
    }

    /**
     * With either field missing it calls finish, which reports the attempt as cancelled, rather
     * than signing in.
     */
    public final void submitCredentials() {
        if (user == null || credentials == null) {
            finish();
        } else {
            getAuthenticator().launchSignIn(this, getAccountAuthenticatorResponse(), user, credentials);
        }
    }

    public final EditText getLoginInput() {
        EditText editText = this.loginInput;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("login");
        }
        return editText;
    }

    /**
     * The first call builds the manager through AuthenticatorProvider, and later calls reuse it.
     * The stored value is cast to OnlinerAccountManager.
     */
    public final OnlinerAccountManager getAuthenticator() {
        return (OnlinerAccountManager) authenticatorLazy.getValue();
    }

    public final EditText getPasswordInput() {
        EditText editText = this.passwordInput;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("password");
        }
        return editText;
    }

    /**
     * Skips only when it is given saved state and a helper already exists. Passing null, as the
     * Smart Lock branch in onCreate does, always starts a new request.
     */
    public final void requestSmartLockCredentials(Bundle savedInstanceState) {
        if (savedInstanceState == null || smartLockHelper == null) {
            onStateChanged(true);

            GoogleAuthConfig googleConfig = AuthDependencies.getConfig().googleAuthConfig;
            // Falls back when either the Google config or its serverClientId is null, so the
            // helper and the request never receive null.
            String serverClientId = "";

            if (googleConfig != null) {
                String configServerClientId = googleConfig.serverClientId;
                if (configServerClientId != null) {
                    serverClientId = configServerClientId;
                }
            }

            // The activity is passed for three constructor parameters, and it is also the
            // ReadListener and SaveListener this class implements.
            SmartLockHelper helper = new SmartLockHelper(this, this, this, serverClientId);
            smartLockHelper = helper;
            // State is set before the timeout is posted and the request is sent, so both see a
            // read already in progress.
            helper.state = SmartLockState.READING;
            // Give up waiting for stored credentials after 45 seconds
            Handler handler = helper.handler;
            long timeoutMillis = TimeUnit.SECONDS.toMillis(45L);
            // 45 seconds converts to 45,000 ms. The runnable runs on the helper's handler unless
            // it is removed from that handler first.
            handler.postDelayed(helper.timeoutRunnable, timeoutMillis);

            // Build the sign-in request: saved passwords plus Google ID tokens of authorized accounts
            /* Left out: the request built and sent through Play services' internal classes; the public
            BeginSignInRequest builder and SignInClient.beginSignIn below build and send the same request.
            he.a_2 builder = he.f_2.h();
            builder.a = new he.e_2(true);
            String helperServerClientId = helper.serverClientId;
            bh.g1_2.h(helperServerClientId);
            he.b_2 googleIdTokenOptions = new he.b_2(true, helperServerClientId, null, true, null, null, false);
            he.e_2 passwordOptions = builder.a;
            String sessionId = builder.d;
            int theme = builder.e;
            he.d_2 passkeysOptions = builder.b;
            he.c_2 passkeyJsonOptions = builder.c;
            // Cannot throw here, because the password options were assigned a few lines above.
            if (passwordOptions == null) {
                throw new NullPointerException("null reference");
            }
            // Missing passkey options fall back to default instances, so the request never holds
            // null for them.
            he.d_2 resolvedPasskeysOptions = passkeysOptions == null ? new he.d_2(false, null, null) : passkeysOptions;
            if (passkeyJsonOptions == null) {
                passkeyJsonOptions = new he.c_2(null, false);
            }
            xe.i_2 signInClient = helper.signInClient;
            he.a_2 requestBuilder = he.f_2.h();
            requestBuilder.a = passwordOptions;
            requestBuilder.b = resolvedPasskeysOptions;
            requestBuilder.c = passkeyJsonOptions;
            requestBuilder.e = theme;
            if (sessionId != null) {
                requestBuilder.d = sessionId;
            }
            // The request always carries the client's own session id, whatever the builder held
            // before.
            String clientSessionId = requestBuilder.d = signInClient.k;
            he.f_2 request = new he.f_2(passwordOptions, googleIdTokenOptions, clientSessionId, true, theme,
                    resolvedPasskeysOptions, passkeyJsonOptions);
            com.google.android.gms.common.api.internal.m_2 apiCall = new com.google.android.gms.common.api.internal.m_2();
            apiCall.b = new le.d_2[]{xe.k_2.a};
            apiCall.e = new xe.f_2(signInClient, request);
            apiCall.c = false;
            apiCall.d = 1553;
            // Listeners are tied to the activity. Success goes to the resolution launcher; failure
            // and cancellation share one listener class, told apart by 0 and 1.
            Task task = signInClient.b(0, apiCall.a());
            */
            BeginSignInRequest request = BeginSignInRequest.builder()
                    .setPasswordRequestOptions(BeginSignInRequest.PasswordRequestOptions.builder().setSupported(true).build())
                    .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder().setSupported(true)
                            .setServerClientId(serverClientId).setFilterByAuthorizedAccounts(true).build())
                    .setAutoSelectEnabled(true)
                    .build();
            // Filtering by authorized accounts limits Google ID tokens to accounts that have
            // already signed in to this app. Auto-select lets the request complete without a
            // chooser when exactly one credential fits.
            Task task = helper.credentialsClient.beginSignIn(request);
            ResolutionLauncher resolutionLauncher = new ResolutionLauncher(helper);
            SuccessListener successListener = new SuccessListener(0, resolutionLauncher);
            Activity helperActivity = helper.activity;
            // Listeners registered with an activity are removed when that activity stops, so no
            // success, failure or cancel callback reaches a stopped screen.
            task.addOnSuccessListener(helperActivity, successListener)
                    .addOnFailureListener(helperActivity, new SmartLockFailureListener(helper, 0))
                    .addOnCanceledListener(helperActivity, new SmartLockFailureListener(helper, 1));
        }
    }

    /**
     * Both the home item in onOptionsItemSelected and the missing-data branch of submitCredentials
     * close through here. Every such close notifies the authenticator listeners with an
     * AuthenticatorException. It also sends an error to the framework response when one exists,
     * and only then closes the activity.
     */
    @Override
    public final void finish() {
        AccountSessionManager authenticator = getAuthenticator();
        AccountAuthenticatorResponse response = getAccountAuthenticatorResponse();
        authenticator.notifyListeners(null, new AuthenticatorException("Authentication was cancelled."));
        if (response != null) {
            response.onError(4, "Authentication was cancelled.");
        }
        super.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawableResource(R.color.white_primary);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);

        // One cast, reused for the setters and click handlers that live on the subclass.
        OnlinerAuthenticationActivity activity = (OnlinerAuthenticationActivity) this;

        View googleView = this.findViewById(R.id.google);
        // Each lookup checked this way throws NullPointerException if the layout lacks the id. A
        // missing view therefore fails during onCreate rather than at first use.
        Intrinsics.checkNotNullExpressionValue(googleView, "findViewById(...)");
        // The Google button is stored on the subclass, and activity.google later receives its
        // click handler from there.
        activity.setGoogle(googleView);

        View findViewById = this.findViewById(R.id.flatToolbarProgress);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.progressView = findViewById;

        View findViewById2 = this.findViewById(R.id.login);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.loginInput = (EditText) findViewById2;

        View findViewById3 = this.findViewById(R.id.password);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.passwordInput = (EditText) findViewById3;

        View findViewById4 = this.findViewById(R.id.makeLogin);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.loginButton = (Button) findViewById4;

        View findViewById5 = this.findViewById(R.id.register);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.registerText = (TextView) findViewById5;

        View findViewById6 = this.findViewById(R.id.passwordRecovery);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.passwordRecoveryText = (TextView) findViewById6;

        View findViewById7 = this.findViewById(R.id.passwordContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.passwordContainer = (OnlinerInputLayout) findViewById7;

        View findViewById8 = this.findViewById(R.id.loginContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.loginContainer = (OnlinerInputLayout) findViewById8;

        // These views go through setters whose null checks throw if findViewById returns null.
        this.setFacebook(this.findViewById(R.id.facebook));
        this.setVkontakte(this.findViewById(R.id.vkontakte));

        View findViewById9 = this.findViewById(R.id.explanation);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.explanationText = (TextView) findViewById9;

        this.setClose(this.findViewById(R.id.close));

        View findViewById10 = this.findViewById(R.id.privacy_policy);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
        this.privacyPolicyText = (TextView) findViewById10;

        // Each field gets two watchers: a ViewTextWatcher tied to its container, and, just below,
        // a CallbackTextWatcher wrapping an explanation callback.
        this.getLoginInput().addTextChangedListener(new ViewTextWatcher(this.loginContainer));
        this.getPasswordInput().addTextChangedListener(new ViewTextWatcher(this.passwordContainer));

        ExplanationClearWatcher callback = new ExplanationClearWatcher(activity);
        this.getLoginInput().addTextChangedListener(new CallbackTextWatcher(callback, null, 6));

        ExplanationResetWatcher callback2 = new ExplanationResetWatcher(activity);
        this.getPasswordInput().addTextChangedListener(new CallbackTextWatcher(callback2, null, 6));

        final LoginClickHandler loginClick = new LoginClickHandler(activity);

        // Each button is wrapped in the imported RegistrationClickHandler with its own index from
        // 4 to 9. The second argument is the subclass action the wrapper holds.
        this.loginButton.setOnClickListener(new RegistrationClickHandler(4, loginClick));
        // The fully qualified name refers to the same-package class, not the imported wrapper that
        // has the same simple name.
        this.registerText.setOnClickListener(new RegistrationClickHandler(5, new by.dorrinix.authentication.feature.social.RegistrationClickHandler(activity)));
        this.passwordRecoveryText.setOnClickListener(new RegistrationClickHandler(6, new PasswordRecoveryClickHandler(activity)));
        this.vkontakteView.setOnClickListener(new RegistrationClickHandler(7, new VkontakteClickHandler(activity)));
        this.facebookView.setOnClickListener(new RegistrationClickHandler(8, new FacebookClickHandler(activity)));
        activity.google.setOnClickListener(new RegistrationClickHandler(9, new GoogleClickHandler(activity)));
        // Privacy policy and close share SocialAuthClickListener, told apart by 0 and 1. The close
        // listener receives this rather than the cast activity.
        this.privacyPolicyText.setOnClickListener(new SocialAuthClickListener(activity, 0));
        this.closeView.setOnClickListener(new SocialAuthClickListener(this, 1));

        // Runs in the lifecycle scope, so the collection is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new AuthenticationStateCollector(this)
        );

        // A login_event extra starts one flow directly. Without it, the screen requests stored
        // credentials and tells the framework the request is still in progress.
        if (getIntent().hasExtra("login_event")) {
            LoginEvent loginEvent = null;

            try {
                Intent intent = this.getIntent();
                Bundle extras = intent.getExtras();
                String name = "";
                if (extras != null) {
                    String string = extras.getString("login_event");
                    if (string != null) {
                        name = string;
                    }
                }
                // A missing or unknown name makes valueOf throw. The empty catch leaves loginEvent
                // null, so no case runs and the screen just stays open.
                loginEvent = LoginEvent.valueOf(name);
            } catch (Throwable issue) {
            }
            if (loginEvent != null) {
                // Cases are the declaration positions of the LoginEvent constants
                switch (loginEvent.ordinal()) {
                    // The keyboard is hidden before the registration screen opens. Its result
                    // returns through the listener with index 1.
                    case 3:
                        KeyboardUtils.INSTANCE.hideKeyboard(this);
                        Intent intent2 = new Intent(this, OnlinerRegistrationActivity.class);
                        this.registrationLauncher.launch(intent2);
                        break;
                    // The social cases open the social screen with the matching AuthSource value,
                    // then log an analytics event for that source.
                    case 0:
                        launchSocialAuthentication(AuthSource.FACEBOOK.value);
                        this.getAuthenticator().getAnalytics().track(new AnalyticsEvent(15));
                        break;
                    case 1:
                        launchSocialAuthentication(AuthSource.VKONTAKTE.value);
                        this.getAuthenticator().getAnalytics().track(new AnalyticsEvent(16));
                        break;
                    case 2:
                        launchSocialAuthentication(AuthSource.GOOGLE.value);
                        this.getAuthenticator().getAnalytics().track(new googleevents.GoogleButtonClickEvent());
                        break;
                    // Passing null forces a fresh credential request even if saved state exists.
                    // Then the framework is told the request continues.
                    case 4:
                        requestSmartLockCredentials(null);
                        AccountAuthenticatorResponse response = this.getAccountAuthenticatorResponse();
                        if (response != null) {
                            response.onRequestContinued();
                        }
                        break;
                }
            }
        } else {
            // Saved state is passed through, so requestSmartLockCredentials skips the request only
            // when this instance already holds a helper.
            requestSmartLockCredentials(savedInstanceState);
            AccountAuthenticatorResponse response = this.getAccountAuthenticatorResponse();
            if (response != null) {
                response.onRequestContinued();
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Finishing here sends this close through the cancellation reporting in finish. The item
        // is still passed to super.
        if (item.getItemId() == 16908332) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the keyboard, then opens SocialAuthenticationActivity with the source under the
     * authentication extra. The result returns through socialLauncher with index 2.
     */
    public final void launchSocialAuthentication(String social) {
        Intrinsics.checkNotNullParameter(social, "social");
        KeyboardUtils.INSTANCE.hideKeyboard(this);

        Intent intent = new Intent(this, SocialAuthenticationActivity.class);
        intent.putExtra("authentication", social);
        socialLauncher.launch(intent);
    }

    /**
     * These setters are called from onCreate. The null check throws NullPointerException for a
     * null view, so each field is non-null once it is set.
     */
    public final void setVkontakte(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.vkontakteView = view;
    }

    public final void setFacebook(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.facebookView = view;
    }

    public final void setClose(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.closeView = view;
    }
}
