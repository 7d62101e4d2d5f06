/*
 * Base activity for chat screens. It wraps the base context with a ViewPump so inflated views get
 * a default Roboto font. It registers with the account manager from onCreate until onDestroy, and
 * finishes itself once the user is no longer logged in. It also implements BaseView's error,
 * message and toast display. Koin lookups resolve against the global Koin context.
 */
package by.dorrinix.chat.feature.base;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;
import android.content.Context;
import android.os.Bundle;

import moxy.MvpAppCompatActivity;

import org.koin.core.context.GlobalContext;

import org.koin.core.Koin;

import by.dorrinix.advert.R;
import by.dorrinix.authentication.OnlinerAccountManager;

import org.koin.core.component.KoinComponent;

import errors.ErrorDisplay;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import util.ListUtils;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.util.KeyboardUtils;

import views.ViewFinder;

import wrappers.ContextWrappers;
import by.dorrinix.ui.base.ViewHelpers;

public abstract class BaseActivity extends MvpAppCompatActivity implements BaseView, OnAccountsUpdateListener, KoinComponent {
    /**
     * Created once, with synchronized initialization, from an AuthenticationProvider bound to this
     * activity; it is first read in onCreate.
     */
    public final Lazy accountManager;

    public BaseActivity() {
        this.accountManager = ListUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AuthenticationProvider(this));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        List interceptors = new ArrayList<>();
        // The interceptor gives inflated text views the Roboto regular font by default, and
        // honours the fontPath attribute for overrides.
        interceptors.add(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()));
        io.github.inflationx.viewpump.ViewPump config1 = ContextWrappers.viewPump(CollectionsKt.toList(interceptors), true, true);
        // Wrapping must happen here, before the activity uses its context, so all later inflation
        // goes through the ViewPump.
        super.attachBaseContext(ContextWrappers.wrap(newBase, config1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration here is paired with removal in onDestroy, so the listener lives exactly as
        // long as the activity.
        super.onCreate(savedInstanceState);
        ((OnlinerAccountManager) this.accountManager.getValue()).addAccountsListener(this);
    }

    @Override
    public void onDestroy() {
        ((OnlinerAccountManager) this.accountManager.getValue()).removeAccountsListener(this);
        // The listener is removed before super.onDestroy, so no account callback reaches an
        // activity that is being torn down.
        super.onDestroy();
    }

    @Override
    public final void onError(Throwable throwable) {
        // The layout must contain a view with id animator that has a child with id error.
        ViewFinder.animatorSwitcher(this, R.id.animator).showChild(R.id.error);
        ErrorDisplay.showError(this, throwable);
    }

    @Override
    public final void showMessage(String message) {
        KeyboardUtils.INSTANCE.hideKeyboard(this);
        // Null or empty text falls back to the general error string.
        if (message != null && message.length() != 0) {
            ViewHelpers.showMessage(this, message);
        } else {
            ViewHelpers.showMessage(this, R.string.message_error_general);
        }
    }

    @Override
    public final void showToast(int resource) {
        KeyboardUtils.INSTANCE.hideKeyboard(this);
        ViewHelpers.showMessage(this, resource);
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void onAccountsUpdated(Account[] accounts) {
        // Any change to the accounts triggers this check, and only a logged-out state closes the
        // screen.
        if (!((OnlinerAccountManager) this.accountManager.getValue()).isLoggedIn()) {
            finish();
        }
    }
}
