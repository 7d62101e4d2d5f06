/*
 * Sets up a screen for registering by email and password or through a social provider. onCreate
 * inflates the registration layout, checks the required views in a fixed order and builds a
 * StateBinding from them. It then wires input limits, field watchers, rule links, and the
 * register, back and social buttons. The view model and the authentication object are created
 * lazily by providers that receive the activity, and social sign-in goes through a result launcher
 * registered in the constructor. After setup, a coroutine in the lifecycle scope observes
 * authentication state. The constructor and onCreate cast this to OnlinerRegistrationActivity, so
 * any other subclass fails with ClassCastException.
 */
package by.dorrinix.authentication.feature.registration;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.reviews_filter.FilterClickListener;
import by.dorrinix.ab.epoxy_holders.advert.AdvertClickDispatcher;
import by.dorrinix.authentication.feature.social.SocialAuthenticationActivity;
import by.dorrinix.core.common.textwatcher.ViewTextWatcher;
import by.dorrinix.core.common.widget.OnlinerPasswordView;
import by.dorrinix.core.common.widget.TextInputEditTextAutofill;
import by.dorrinix.core.common.widget.inputlayout.OnlinerInputLayout;

import kotlinx.coroutines.BuildersKt;

import app.binding.CloseLogoBinding;
import app.binding.StateBinding;
import app.binding.ToolbarBinding;
import app.binding.ViewStateBinding;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import app.util.KeyboardUtils;
import app.text.links.HtmlLinkifier;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import app.ui.base.BaseActivity;
import util.ListUtils;
import views.ViewFinder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public abstract class RegistrationActivityBase extends BaseActivity {

    public static final int INVALID_ID = 0;

    /**
     * Created on first access with LazyThreadSafetyMode.NONE, which has no locking, so the first
     * read must not race across threads.
     */
    public final Lazy viewModelLazy;

    /**
     * A SYNCHRONIZED lazy, so concurrent first reads still share a single instance.
     */
    public final Lazy authenticationLazy;

    public View progressView;
    public TextView description;
    public TextView header;
    /**
     * Assigned in onCreate from the checked views. Every later read is guarded and throws
     * UninitializedPropertyAccessException if onCreate has not yet set it.
     */
    public StateBinding binding;

    /**
     * One listener instance per activity, attached to the register button in onCreate.
     */
    public final AdvertClickDispatcher registerClickListener;
    @Override
    public abstract void onStateChanged(boolean loading);

    /**
     * registerForActivityResult has to run before the activity reaches STARTED, or it throws
     * IllegalStateException. For that reason the social launcher is registered here in the
     * constructor rather than in a later callback.
     */
    public RegistrationActivityBase() {
        this.viewModelLazy = ListUtils.lazy(LazyThreadSafetyMode.NONE, new RegistrationViewModelProvider((OnlinerRegistrationActivity) this));
        this.authenticationLazy = ListUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AuthViewModelInjector((OnlinerRegistrationActivity) this));
        this.registerClickListener = new AdvertClickDispatcher(this, 20);
        StartActivityForResult contract = new StartActivityForResult();
        this.socialLauncher = registerForActivityResult(contract, new FilterClickListener(this, 16));
    }

    /**
     * Set in onCreate through setFacebook, which rejects null; reads before that are guarded.
     */
    public View facebook;

    /**
     * Launches the social screen, and its result goes to the callback passed at registration.
     */
    public final androidx.activity.result.ActivityResultLauncher socialLauncher;


    /**
     * Set in onCreate through setVkontakte, which rejects null.
     */
    public View vkontakte;
    /**
     * A null provider name throws before any side effect. Otherwise the keyboard is hidden, then
     * SocialAuthenticationActivity starts with the name in the extra named authentication.
     */
    public final void startSocialAuthentication(String str) {
        Intrinsics.checkNotNullParameter(str, "social");
        KeyboardUtils.INSTANCE.hideKeyboard(this);
        Intent intent = new Intent(this, SocialAuthenticationActivity.class);
        intent.putExtra("authentication", str);
        this.socialLauncher.launch(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The window background is set before super.onCreate and before inflation, so the window
        // shows that colour from its first frame.
        getWindow().setBackgroundDrawableResource(R.color.white_primary);
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, so the root LinearLayout can be handed to
        // setContentView below.
        View inflate = getLayoutInflater().inflate(R.layout.activity_registration, null, false);
        // i always holds the id of the view being looked up. When a lookup returns null, control
        // drops out of the nested ifs to the throw at the end, and the message names that id. Keep
        // i updated before each new lookup, or the error will name the wrong view.
        int i = R.id.dividerShadow;
        View find = ViewFinder.find(inflate, R.id.dividerShadow);
        if (find != null) {
            ToolbarBinding toolbarBinding = new ToolbarBinding(4, find, find);
            i = R.id.email;
            TextInputEditTextAutofill textInputEditTextAutofill = (TextInputEditTextAutofill) ViewFinder.find(inflate, R.id.email);
            if (textInputEditTextAutofill != null) {
                i = R.id.emailContainer;
                OnlinerInputLayout onlinerInputLayout = (OnlinerInputLayout) ViewFinder.find(inflate, R.id.emailContainer);
                if (onlinerInputLayout != null) {
                    i = R.id.passwordRegistration;
                    OnlinerPasswordView onlinerPasswordView = (OnlinerPasswordView) ViewFinder.find(inflate, R.id.passwordRegistration);
                    if (onlinerPasswordView != null) {
                        i = R.id.passwordRepeat;
                        TextInputEditTextAutofill textInputEditTextAutofill2 = (TextInputEditTextAutofill) ViewFinder.find(inflate, R.id.passwordRepeat);
                        if (textInputEditTextAutofill2 != null) {
                            i = R.id.passwordRepeatContainer;
                            OnlinerInputLayout onlinerInputLayout2 = (OnlinerInputLayout) ViewFinder.find(inflate, R.id.passwordRepeatContainer);
                            if (onlinerInputLayout2 != null) {
                                i = R.id.register;
                                Button button = (Button) ViewFinder.find(inflate, R.id.register);
                                if (button != null) {
                                    i = R.id.rules_layout;
                                    View find2 = ViewFinder.find(inflate, R.id.rules_layout);
                                    if (find2 != null) {
                                        // The rules layout gets its own child binding, whose two
                                        // text views later receive the rules links.
                                        ViewStateBinding bindRules = ViewStateBinding.bindRules(find2);
                                        i = R.id.scrollView;
                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.find(inflate, R.id.scrollView);
                                        if (nestedScrollView != null) {
                                            i = R.id.toolbar;
                                            View find3 = ViewFinder.find(inflate, R.id.toolbar);
                                            if (find3 != null) {
                                                // The toolbar include is bound separately, and its
                                                // close view becomes the back button below.
                                                CloseLogoBinding closeLogoBinding = CloseLogoBinding.bind(find3);
                                                // Argument order matters because later code reads
                                                // the views through general field names. The email
                                                // field is titleView and its container is frameView.
                                                // The password view is stateHolder, the repeat field
                                                // is progressView and its container is listView. The
                                                // register button is refreshLayout, the rules
                                                // binding is listHolder and the toolbar binding is
                                                // toolbarHolder.
                                                StateBinding stateBinding = new StateBinding((LinearLayout) inflate, toolbarBinding, textInputEditTextAutofill, onlinerInputLayout, onlinerPasswordView, textInputEditTextAutofill2, onlinerInputLayout2, button, bindRules, nestedScrollView, closeLogoBinding, 2);
                                                this.binding = stateBinding;
                                                // The content view must be set before the
                                                // findViewById calls below, because those search the
                                                // activity window rather than the inflated root.
                                                setContentView(stateBinding.getLinearLayout());
                                                StateBinding stateBinding2 = this.binding;
                                                // Each read of binding and of the other fields set
                                                // here is guarded this way, so a missing value
                                                // throws UninitializedPropertyAccessException naming
                                                // the field, not a bare NullPointerException.
                                                if (stateBinding2 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                ((AppCompatImageView) ((CloseLogoBinding) stateBinding2.toolbarHolder).close).setImageResource(R.drawable.ic_arrow_back);
                                                // The close view shows a back arrow. Its clicks go
                                                // through a RegistrationClickHandler of type 0,
                                                // which checks the CancelClickHandler for null and
                                                // invokes it with the clicked view.
                                                StateBinding stateBinding3 = this.binding;
                                                if (stateBinding3 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                ((AppCompatImageView) ((CloseLogoBinding) stateBinding3.toolbarHolder).close).setOnClickListener(new RegistrationClickHandler(0, new CancelClickHandler(this)));
                                                OnlinerRegistrationActivity onlinerRegistrationActivity = (OnlinerRegistrationActivity) this;
                                                // These ids are outside the required-view checks
                                                // above. They are found in the window, and
                                                // checkNotNullExpressionValue throws
                                                // NullPointerException if any of them is absent from
                                                // the content.
                                                View findViewById = onlinerRegistrationActivity.findViewById(R.id.vkontakte);
                                                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                                                onlinerRegistrationActivity.setVkontakte(findViewById);
                                                View findViewById2 = onlinerRegistrationActivity.findViewById(R.id.facebook);
                                                Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
                                                onlinerRegistrationActivity.setFacebook(findViewById2);
                                                View findViewById3 = onlinerRegistrationActivity.findViewById(R.id.description);
                                                Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
                                                onlinerRegistrationActivity.description = (TextView) findViewById3;
                                                View findViewById4 = onlinerRegistrationActivity.findViewById(R.id.header);
                                                Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
                                                onlinerRegistrationActivity.header = (TextView) findViewById4;
                                                View findViewById5 = onlinerRegistrationActivity.findViewById(R.id.flatToolbarProgress);
                                                Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
                                                onlinerRegistrationActivity.progressView = findViewById5;

                                                // Both password fields are capped at 64 characters.
                                                // The password view uses setMaxLength, while the
                                                // repeat field gets a LengthFilter through
                                                // setFilters, which replaces any filters already set
                                                // on that field.
                                                StateBinding stateBinding4 = onlinerRegistrationActivity.binding;
                                                if (stateBinding4 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                ((OnlinerPasswordView) stateBinding4.stateHolder).setMaxLength(64);
                                                StateBinding stateBinding5 = onlinerRegistrationActivity.binding;
                                                if (stateBinding5 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                ((TextInputEditTextAutofill) stateBinding5.progressView).setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(64)});
                                                // Each input field gets a ViewTextWatcher built with
                                                // its own container, so typing in the email field
                                                // reports to the email container.
                                                StateBinding stateBinding6 = onlinerRegistrationActivity.binding;
                                                if (stateBinding6 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                TextInputEditTextAutofill textInputEditTextAutofill3 = (TextInputEditTextAutofill) stateBinding6.titleView;
                                                StateBinding stateBinding7 = onlinerRegistrationActivity.binding;
                                                if (stateBinding7 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                OnlinerInputLayout onlinerInputLayout3 = (OnlinerInputLayout) stateBinding7.frameView;
                                                Intrinsics.checkNotNullExpressionValue(onlinerInputLayout3, "emailContainer");
                                                textInputEditTextAutofill3.addTextChangedListener(new ViewTextWatcher(onlinerInputLayout3));

                                                StateBinding stateBinding8 = onlinerRegistrationActivity.binding;
                                                if (stateBinding8 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                // The password view wraps its own edit text, so the
                                                // watcher is added to getEditText() and receives the
                                                // password view itself, not a separate container.
                                                OnlinerPasswordView onlinerPasswordView2 = (OnlinerPasswordView) stateBinding8.stateHolder;
                                                ViewTextWatcher passwordWatcher = new ViewTextWatcher(onlinerPasswordView2);
                                                onlinerPasswordView2.getEditText().addTextChangedListener(passwordWatcher);

                                                StateBinding stateBinding9 = onlinerRegistrationActivity.binding;
                                                if (stateBinding9 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                TextInputEditTextAutofill textInputEditTextAutofill4 = (TextInputEditTextAutofill) stateBinding9.progressView;
                                                StateBinding stateBinding10 = onlinerRegistrationActivity.binding;
                                                if (stateBinding10 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                OnlinerInputLayout onlinerInputLayout4 = (OnlinerInputLayout) stateBinding10.listView;
                                                Intrinsics.checkNotNullExpressionValue(onlinerInputLayout4, "passwordRepeatContainer");
                                                textInputEditTextAutofill4.addTextChangedListener(new ViewTextWatcher(onlinerInputLayout4));
                                                // setGoogle stores the Google button for the click
                                                // wiring further down.
                                                View findViewById6 = onlinerRegistrationActivity.findViewById(R.id.google);
                                                Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
                                                onlinerRegistrationActivity.setGoogle(findViewById6);
                                                // The header and description found above receive the
                                                // registration strings. The guards pass only because
                                                // both fields were assigned a few lines earlier.
                                                TextView textView = this.description;
                                                if (textView == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("description");
                                                    throw null;
                                                }
                                                textView.setText(R.string.label_registration_email);
                                                TextView textView2 = this.header;
                                                if (textView2 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("header");
                                                    throw null;
                                                }
                                                textView2.setText(R.string.label_registration);
                                                // The register button uses the single listener
                                                // created in the constructor.
                                                StateBinding stateBinding11 = this.binding;
                                                if (stateBinding11 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                ((Button) stateBinding11.refreshLayout).setOnClickListener(this.registerClickListener);
                                                // Left out: an unused local read from a member HtmlLinkifier does not have.
                                                // int flags = HtmlLinkifier.defaultFlags;
                                                StateBinding stateBinding12 = this.binding;
                                                // Each rules string goes to HtmlLinkifier with false
                                                // as the third argument and a handler that holds
                                                // this activity. The first text uses MessageHandler
                                                // and the second uses MessageHandlerAlt.
                                                if (stateBinding12 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                TextView textView3 = (TextView) ((ViewStateBinding) stateBinding12.listHolder).contentRoot;
                                                Intrinsics.checkNotNullExpressionValue(textView3, "rulesOne");
                                                String string = getString(R.string.accept_site_rules_one);
                                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                                HtmlLinkifier.linkify(textView3, string, false, new MessageHandler(this));

                                                StateBinding stateBinding13 = this.binding;
                                                if (stateBinding13 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                TextView textView4 = (TextView) ((ViewStateBinding) stateBinding13.listHolder).content;
                                                Intrinsics.checkNotNullExpressionValue(textView4, "rulesTwo");
                                                String string2 = getString(R.string.accept_site_rules_two);
                                                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                                HtmlLinkifier.linkify(textView4, string2, false, new MessageHandlerAlt(this));

                                                // LinkMovementMethod lets the link spans in the two
                                                // rules texts respond to taps; without it, tapping
                                                // the text does nothing.
                                                StateBinding stateBinding14 = this.binding;
                                                if (stateBinding14 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                ((TextView) ((ViewStateBinding) stateBinding14.listHolder).contentRoot).setMovementMethod(new LinkMovementMethod());
                                                StateBinding stateBinding15 = this.binding;
                                                if (stateBinding15 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                ((TextView) ((ViewStateBinding) stateBinding15.listHolder).content).setMovementMethod(new LinkMovementMethod());
                                                // The social buttons use type codes 1 to 3 of
                                                // RegistrationClickHandler. Those cases only check
                                                // the callback, so each click reaches the provider's
                                                // handler with the clicked view.
                                                View view = onlinerRegistrationActivity.vkontakte;
                                                if (view == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("vkontakte");
                                                    throw null;
                                                }
                                                view.setOnClickListener(new RegistrationClickHandler(1, new VkontakteClickHandler(onlinerRegistrationActivity)));
                                                View view2 = onlinerRegistrationActivity.facebook;
                                                if (view2 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("facebook");
                                                    throw null;
                                                }
                                                view2.setOnClickListener(new RegistrationClickHandler(2, new FacebookClickHandler(onlinerRegistrationActivity)));
                                                View view3 = onlinerRegistrationActivity.google;
                                                if (view3 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("google");
                                                    throw null;
                                                }
                                                view3.setOnClickListener(new RegistrationClickHandler(3, new GoogleClickHandler(onlinerRegistrationActivity)));
                                                // The auth-state observer starts only after every
                                                // view and listener is in place. It runs in the
                                                // lifecycle scope, so it is cancelled on destroy,
                                                // and each onCreate, including one after recreation,
                                                // starts a fresh observer.
                                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AuthStateObserverKt.AuthStateObserver(this, continuation));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null. i then holds that view's id, and
        // getResourceName turns it into the resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Called from onCreate; a null view throws before the field is written.
     */
    public final void setFacebook(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.facebook = view;
    }

    /**
     * Called from onCreate; a null view throws before the field is written.
     */
    public final void setVkontakte(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.vkontakte = view;
    }
}
