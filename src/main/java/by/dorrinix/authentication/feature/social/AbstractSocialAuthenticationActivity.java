/*
 * Base of the social login screen. On first creation it reads the requested provider from the
 * "authentication" intent extra, builds the matching login provider and starts its login, with
 * itself as the result callback. Auth state is collected in the activity's coroutine scope. Logins
 * go through a lazily created view model, tagged with the provider's source. Errors either show a
 * message or finish the screen with result code 42 and an "authentication_message" extra.
 */
package by.dorrinix.authentication.feature.social;

import android.content.Intent;
import android.os.Bundle;

import social.AuthSource;

import compat.ActivityRef;

import by.dorrinix.ab.activity.reviews_filter.FilterClickListener;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import helpers.AdvertFormat;

import kotlinx.coroutines.BuildersKt;

import util.ListUtils;

import app.social.login.FacebookLoginProvider;
import app.social.login.GoogleLoginProvider;
import app.social.login.LoginProvider;
import app.social.login.LoginResultCallback;
import app.social.login.VkLoginProvider;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import by.dorrinix.ui.base.ViewHelpers;

public abstract class AbstractSocialAuthenticationActivity extends ActivityRef implements LoginResultCallback {
    public static final int initialMode;
    public LoginProvider authenticator;
    public final Lazy viewModel;
    public final SocialAuthErrorHandler socialAuthHelper;
    public final androidx.activity.result.ActivityResultLauncher loginLauncher;

    static {
        initialMode = 0;
    }

    /**
     * The constructor casts this to SocialAuthenticationActivity, so any subclass of another type
     * fails when it is constructed.
     */
    public AbstractSocialAuthenticationActivity() {
        SocialAuthenticationActivity activity;
        viewModel = ListUtils.lazy(LazyThreadSafetyMode.NONE, new SocialViewModelProvider(activity = (SocialAuthenticationActivity) this));
        socialAuthHelper = new SocialAuthErrorHandler(activity);
        StartActivityForResult contract = new StartActivityForResult();
        // The result launcher is registered in the constructor, before the activity is created, as
        // the activity result API requires.
        loginLauncher = registerForResult(new FilterClickListener(this, 17), contract);
    }

    /**
     * Bit 1 of flags sets login to null and bit 2 sets password to null. For flags 3 both are
     * null; for 0 both are kept. If no provider is set yet, the source passed on is null.
     */
    public static void login(AbstractSocialAuthenticationActivity activity, String login, String password, int flags) {
        String loginValue = (flags & 1) != 0 ? null : login;
        String passwordValue = (flags & 2) != 0 ? null : password;
        SocialViewModel viewModel = (SocialViewModel) activity.viewModel.getValue();
        LoginProvider provider = activity.authenticator;
        AuthSource authSource = provider != null ? provider.getProvider() : null;
        viewModel.getClass();
        BuildersKt.launch(ListUtils.viewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SocialLoginContinuation(viewModel, authSource, loginValue, passwordValue));
    }

    public final void showError(String message) {
        ViewHelpers.showMessage(this, message);
    }

    public final void finishWithGeneralError() {
        Intent intent = new Intent();
        intent.putExtra("authentication_message", getString(by.dorrinix.advert.R.string.message_error_general));
        setResult(42, intent);
        finish();
    }

    public final void finishWithError(String message) {
        Intent intent = new Intent();
        intent.putExtra("authentication_message",
                message == null || message.length() == 0 ? getString(by.dorrinix.advert.R.string.message_error_general) : message);
        setResult(42, intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        getWindow().setBackgroundDrawableResource(by.dorrinix.advert.R.color.white_primary);
        super.onCreate(bundle);
        setContentView(by.dorrinix.advert.R.layout.activity_authentication_social);
        // Collection starts on every creation, including recreation, but the provider setup below
        // runs only when there is no saved state.
        BuildersKt.launch(AdvertFormat.scopeOf(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AuthStateCollector(this));
        if (bundle == null) {
            SocialAuthenticationActivity activity = (SocialAuthenticationActivity) this;
            String stringExtra = activity.getIntent().getStringExtra("authentication");
            LoginProvider provider;
            if (Intrinsics.areEqual(stringExtra, AuthSource.FACEBOOK.value)) {
                provider = new FacebookLoginProvider(activity);
            } else if (Intrinsics.areEqual(stringExtra, AuthSource.VKONTAKTE.value)) {
                provider = new VkLoginProvider(activity);
            } else if (Intrinsics.areEqual(stringExtra, AuthSource.GOOGLE.value)) {
                provider = new GoogleLoginProvider(activity);
            } else {
                // Unknown or missing values get the same provider type as the second branch.
                provider = new VkLoginProvider(activity);
            }
            authenticator = provider;
            provider.login(this);
        }
    }
}
