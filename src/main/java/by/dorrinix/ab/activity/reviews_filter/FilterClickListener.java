package by.dorrinix.ab.activity.reviews_filter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.reviews.EquipmentDictionaryFactory;
import app.reviews.EquipmentDictionaryHolder;
import app.social.login.GoogleLoginProvider;
import app.social.login.VkLoginProvider;
import app.util.PermissionRequester;
import by.dorrinix.ab.activity.favorites.FavoritesPagerAdapter;
import by.dorrinix.ab.activity.favorites.search.FavoriteSearchesFragment;
import by.dorrinix.ab.epoxy_holders.review.EditTextHolder;
import by.dorrinix.ab.epoxy_holders.review.ReviewCardHolder;
import by.dorrinix.ab.repository.model.equipment.Equipments;
import by.dorrinix.authentication.feature.registration.RegistrationActivityBase;
import by.dorrinix.authentication.feature.social.AbstractSocialAuthenticationActivity;
import by.dorrinix.payment.core.payment.centrifuge.events.Status;
import camera.ResultCallback;
import common.ReviewsWithStats;
import payment.PaymentLauncher;
import payment.PaymentStatusListener;
import settings.NotificationSettings2;
import vkauth.VkAuthResult;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One class for the app's small callbacks, chosen by the kind given at construction; context is
 * the object the kind works on. As a zip function: 1 and 2 build the equipment sections from the
 * dictionaries and the equipment. As a tab strategy: 3 titles the favourites tabs. As a result
 * callback: 4 the notification settings of a saved search, 11 the SMS validation, 12 Google and
 * 13 VK sign-in, 16 the social sign-in started from registration, 17 the two-factor check of a
 * social sign-in, 19 and 20 the social e-mail link, 23 a permission, 24 a camera or gallery pick,
 * 25 a payment. As a source: 7 the clicks of a review card's rating, 8 the taps on a review's text field. As a
 * callable: 10 the rating holder. As an insets listener: 21 the gallery's toolbar.
 */
public final class FilterClickListener<T> implements ActivityResultCallback<T>, ObservableOnSubscribe<T>,
        Callable<T>, BiFunction<Object, Object, T>, TabLayoutMediator.TabConfigurationStrategy,
        OnApplyWindowInsetsListener {

    public final int kind;
    // Named context because for some kinds it is the Context (the lottie cache reads it so).
    public final Object context;

    public FilterClickListener(Object context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T apply(Object dictionaries, Object equipments) {
        // Both kinds pair the dictionaries with the equipment the same way; only the holder differs.
        if (kind == 1) {
            return (T) ((EquipmentDictionaryHolder) context).equipmentMapper.buildSections((Map) dictionaries, (Equipments) equipments);
        }
        return (T) ((EquipmentDictionaryFactory) context).equipmentMapper.buildSections((Map) dictionaries, (Equipments) equipments);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // The title made with the tab's fragment.
        ReviewsWithStats page = (ReviewsWithStats) ((FavoritesPagerAdapter) context).tabs.get(position);
        tab.setText((CharSequence) page.getSecond());
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void subscribe(ObservableEmitter<T> emitter) {
        switch (kind) {
            case 7: {
                // A click on the card's rating emits (the card itself opens the review); the
                // listener goes with the subscription.
                View card = ((ReviewCardHolder) context).getRatingText();
                card.setOnClickListener(v -> emitter.onNext((T) Unit.INSTANCE));
                emitter.setCancellable(() -> card.setOnClickListener(null));
                return;
            }
            default: {
                // A tap on the review's text field emits; its model then opens the text editor.
                View field = ((EditTextHolder) context).getField();
                field.setOnClickListener(v -> emitter.onNext((T) Unit.INSTANCE));
                emitter.setCancellable(() -> field.setOnClickListener(null));
                return;
            }
        }
    }

    /**
     * Kind 10: the rating holder, for its model's consumer once the delay is over.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final T call() {
        return (T) context;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The toolbar is pushed down below the status bar.
        Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = statusBars.top;
        view.setLayoutParams(params);
        return insets;
    }

    @Override
    public final void onActivityResult(T result) {
        switch (kind) {
            case 4: {
                ActivityResult activityResult = (ActivityResult) result;
                Intent data = activityResult.getData();
                if (activityResult.getResultCode() == Activity.RESULT_OK && data != null) {
                    NotificationSettings2 settings = (NotificationSettings2) data.getParcelableExtra("SETTINGS");
                    if (settings != null) {
                        ((FavoriteSearchesFragment) context).getPresenter().updateFilter(settings);
                    }
                }
                return;
            }
            case 11:
                // The validation screen stores the flag and shows its own message.
                return;
            case 12: {
                ActivityResult activityResult = (ActivityResult) result;
                AbstractSocialAuthenticationActivity activity = (AbstractSocialAuthenticationActivity) ((GoogleLoginProvider) context).callback;
                if (activityResult.getResultCode() != Activity.RESULT_OK) {
                    activity.finish();
                    return;
                }
                try {
                    GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(activityResult.getData()).getResult(ApiException.class);
                    AbstractSocialAuthenticationActivity.login(activity, account.getIdToken(), account.getServerAuthCode(), 0);
                } catch (ApiException e) {
                    activity.finishWithError(e.getMessage());
                }
                return;
            }
            case 13: {
                VkAuthResult authResult = (VkAuthResult) result;
                AbstractSocialAuthenticationActivity activity = (AbstractSocialAuthenticationActivity) ((VkLoginProvider) context).callback;
                activity.finishWithError(authResult.error != null ? authResult.error.getMessage() : null);
                return;
            }
            case 16: {
                ActivityResult activityResult = (ActivityResult) result;
                RegistrationActivityBase activity = (RegistrationActivityBase) context;
                Intent data = activityResult.getData();
                // 42 carries the social screen's error; OK hands its signed-in user on.
                if (activityResult.getResultCode() == 42 && data != null) {
                    activity.showErrorMessage(data.getStringExtra("authentication_message"));
                } else if (activityResult.getResultCode() == Activity.RESULT_OK && data != null) {
                    activity.setResult(Activity.RESULT_OK, data);
                    activity.finish();
                }
                return;
            }
            case 17: {
                ActivityResult activityResult = (ActivityResult) result;
                AbstractSocialAuthenticationActivity activity = (AbstractSocialAuthenticationActivity) context;
                // Once the second factor is confirmed the sign-in is made again; else it is given up.
                if (activityResult.getResultCode() == Activity.RESULT_OK && activity.authenticator != null) {
                    activity.authenticator.login(activity);
                } else {
                    activity.finish();
                }
                return;
            }
            case 19:
            case 20: {
                ActivityResult activityResult = (ActivityResult) result;
                Activity activity = (Activity) context;
                // A linked account closes this screen too, with the linked screen's data.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    activity.setResult(Activity.RESULT_OK, activityResult.getData());
                    activity.finish();
                }
                return;
            }
            case 23: {
                PermissionRequester requester = (PermissionRequester) context;
                Function0 callback = Boolean.TRUE.equals(result) ? requester.onGranted : requester.onDenied;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            case 24: {
                ActivityResult activityResult = (ActivityResult) result;
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    ((ResultCallback) context).onResult(activityResult.getData());
                }
                return;
            }
            default: {
                // Kind 25: the payment screen's status and advert, whatever its result code; a screen closed
                // without a status (not paid) tells nothing, as the listeners take a status.
                ActivityResult activityResult = (ActivityResult) result;
                PaymentStatusListener listener = ((PaymentLauncher) context).listener;
                Intent data = activityResult.getData();
                Status status = data != null ? (Status) data.getParcelableExtra("PAYMENT_STATUS") : null;
                if (listener != null && status != null) {
                    String advertId = data.getStringExtra("advert_id");
                    listener.onPaymentStatus(status, advertId);
                }
                return;
            }
        }
    }
}
