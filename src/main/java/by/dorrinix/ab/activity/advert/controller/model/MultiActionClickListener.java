/*
 * One click listener class serves several unrelated views: the integer action picks which of seven
 * handlers onClick runs, and the three Object fields carry that handler's arguments, cast to the
 * types the branch expects. The branches cover a leasing form submit, opening a saved search,
 * review edit and report, fading out a promotion panel, a dropdown popup for a review field, an
 * advert's more-actions menu, and payment method selection. A mismatch between the action and the
 * objects passed only surfaces as a ClassCastException when the view is clicked.
 */
package by.dorrinix.ab.activity.advert.controller.model;

import android.animation.ObjectAnimator;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.advert.entity.AdvertEntity;
import app.advert.entity.AdvertUserEntity;
import util.ListUtils;
import app.userfilters.FilterClickHandler;
import app.userfilters.UserFiltersListener;
import app.filter.UserFilterData;
import app.filter.UserFilterViewHolder;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import app.interpolation.AccelerateInterpolatorCompat;
import app.util.KeyboardUtils;
import app.leasing.LeasingEntity;
import app.mvp.LifecycleEvent;
import views.BundleDumper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference;
import app.reviews.AdvertsAccountHolder;
import requests.SendLeasingRequest;
import io.reactivex.rxjava3.core.Observable;
import util.RxUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import advert.AdvertsOptions;
import advert.AdvertsOrder;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.advert.AdvertActivity;
import by.dorrinix.ab.activity.advert.AdvertCallbackHandler;
import by.dorrinix.ab.activity.advert.AdvertPresenter;
import by.dorrinix.ab.activity.advert.NetworkRequestTask;
import by.dorrinix.ab.activity.advert.ResponseMapper;
import by.dorrinix.ab.activity.favorites.search.FavoriteSearchesFragment;
import by.dorrinix.ab.activity.favorites.search.FavoriteSearchesPresenter;
import by.dorrinix.ab.activity.review.controller.model.ReviewActionsListener;
import by.dorrinix.ab.activity.review.controller.model.ReviewOpenCloseHolder;
import by.dorrinix.ab.epoxy_holders.advert.AdvertPromotionHolder;
import by.dorrinix.ab.epoxy_holders.advert.AdvertMarker;
import by.dorrinix.ab.epoxy_holders.advert.PromotionTutorialAction;
import by.dorrinix.ab.epoxy_holders.review.DropdownMenuItemClickListener;
import by.dorrinix.ab.epoxy_holders.review.ReviewFieldClickAndEditHolder;
import by.dorrinix.ab.epoxy_holders.user_advert_action.AdvertMenuListener;
import by.dorrinix.ab.epoxy_holders.user_advert_action.AdvertPopupMenuListener;
import by.dorrinix.ab.epoxy_holders.user_advert_action.UserAdvertUpHolder;
import by.dorrinix.ab.repository.model.UserAdvertPermissions;
import by.dorrinix.ab.repository.model.car_review.permission.CarReviewPermission;
import by.dorrinix.ab.repository.model.user_filter.UserFilter;
import by.dorrinix.abtest.util.VisibilityAnimatorListener;
import by.dorrinix.ab.widget.MaterialInputLayout;
import by.dorrinix.payment.core.entity.payment.PaymentMethodType;
import by.dorrinix.payment.feature.choose_payment.controller.model.ExpandablePaymentMethodHolder;
import by.dorrinix.payment.feature.choose_payment.controller.model.PaymentMethodListener;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import by.dorrinix.ui.base.ViewHelpers;

public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Chooses the onClick branch: 0 to 5 each pick one handler, and every other value, negative
     * ones included, runs the payment branch.
     */
    public final int action;

    /**
     * Arguments of the chosen branch, cast inside onClick; each branch reads them in its own
     * order, e.g. action 0 expects holder, host and leasing entity.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * The action is the last argument, after the three branch arguments.
     */
    public MultiActionClickListener(Object first, Object second, Object third, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // The action index selects which view's click this instance handles.
    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Never assigned; the payment branch passes it when the clicked method is already the
        // current one.
        PaymentMethodType noMethod = null;
        // Shared result flag starting false: case 0 sets it when the phone passes validation, case
        // 5 when closing is permitted.
        boolean flag = false;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Each case returns at its end, so branches never fall through.
        switch (action) {
            case 0:
                {
                    AdvertLeasingHolder holder = (AdvertLeasingHolder) first;
                    AdvertActivityHost host = (AdvertActivityHost) second;
                    LeasingEntity leasing = (LeasingEntity) third;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    // With the leasing checkbox unchecked nothing is validated or sent; a message
                    // is shown only when a host exists.
                    if (!holder.getCheckboxLeasing().isChecked()) {
                        if (host != null) {
                            BundleDumper.showMessage((AdvertActivity) host, R.string.leasing_checkbox_error, null, 5000, 2);
                        }
                    } else {
                        String name = holder.getEditName().getText().toString();
                        String phone = holder.getEditPhone().getText().toString();
                        // An empty name marks the field but does not stop here, so phone errors
                        // are shown on the same click.
                        if (name.length() == 0) {
                            holder.getLeasingClintName()
                                    .setError(ViewHelpers.contextOf(holder).getString(R.string.leasing_write_name_error));
                        }
                        // Accepts an optional leading plus and 1 to 56 digits, with single spaces
                        // only between digits: "+12 345 678" matches, while "12  34" (two spaces)
                        // and "123 " (trailing space) do not.
                        Pattern pattern = Pattern.compile("^\\+?(?:[0-9] ?){0,55}[0-9]$");
                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                        Matcher matcher = pattern.matcher(phone);
                        Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                        // An empty phone gets its own message instead of the mismatch one, though
                        // the pattern would reject it too.
                        if (phone.length() == 0) {
                            holder.getClintPhoneLayout().setError(ViewHelpers.contextOf(holder).getString(R.string.leasing_write_phone_error));
                        } else if (!matcher.matches()) {
                            holder.getClintPhoneLayout().setError(ViewHelpers.contextOf(holder)
                                    .getString(R.string.leasing_write_phone_not_matches_error));
                        } else {
                            flag = true;
                        }
                        // The request is sent only with a non-empty name, a phone that matched and
                        // a host; otherwise only the field errors remain.
                        if (name.length() > 0 && flag && host != null) {
                            String leasingName;
                            // A missing leasing entity or company name is sent as an empty string.
                            if (leasing == null || (leasingName = leasing.companyName) == null) {
                                leasingName = "";
                            }
                            AdvertActivity activity = (AdvertActivity) host;
                            KeyboardUtils.INSTANCE.hideKeyboard(activity);
                            AdvertPresenter presenter = activity.getPresenter();
                            String advertId = presenter.getAdvertId();
                            AdvertsAccountHolder repository = presenter.getAdvertsAccountHolder();
                            repository.getClass();
                            // A user flow is obtained first, and its result is flat-mapped into
                            // the leasing request carrying advert id, company name, client name
                            // and phone.
                            Observable request = repository.onlinerAccountModule.createUserFlow()
                                    .flatMap(new SendLeasingRequest(repository, advertId, leasingName, name, phone));
                            // Work runs on the presenter's schedulers, and results are observed on
                            // the Android main thread before mapping.
                            Observable mapped = RxUtils.applySchedulers(presenter.getSchedulerProvider(), request)
                                    .observeOn(AndroidSchedulers.mainThread()).map(ResponseMapper.SLOT_14);
                            ResponseMapper resultMapper = ResponseMapper.SLOT_15;
                            // onErrorReturn turns any upstream error into a regular item via
                            // SLOT_15, so the stream ends normally instead of failing.
                            Observable results = new io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn(mapped, resultMapper);
                            NetworkRequestTask errorMapper = NetworkRequestTask.FIVE;
                            // The value from NetworkRequestTask.FIVE is emitted before any
                            // response, so the handler receives it first.
                            Observable handled = results.startWith(new io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable(errorMapper));
                            AdvertCallbackHandler onSuccess = new AdvertCallbackHandler(presenter, 5);
                            Consumer onError = Functions.ON_ERROR_MISSING;
                            // Every emitted item goes to AdvertCallbackHandler with code 5; the
                            // completion and subscription callbacks do nothing.
                            io.reactivex.rxjava3.internal.observers.LambdaObserver observer = new io.reactivex.rxjava3.internal.observers.LambdaObserver(onSuccess,
                                    onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                            handled.subscribe(observer);
                            // The subscription is disposed when the presenter reaches DESTROY,
                            // cutting off a request still in flight.
                            presenter.disposeOn(observer, LifecycleEvent.DESTROY);
                        }
                    }
                    return;
                }
            case 1:
                {
                    UserFilterData filterData = (UserFilterData) first;
                    UserFilterViewHolder holder = (UserFilterViewHolder) second;
                    FilterClickHandler clickHandler = (FilterClickHandler) third;
                    Intrinsics.checkNotNullParameter(filterData, "$userFilterData");
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    // In delete mode a click only toggles the row checkbox; no search is opened.
                    if (filterData.deleteModeEnable) {
                        holder.getUserFilterCheck().setChecked(!holder.getUserFilterCheck().isChecked());
                    } else if (clickHandler != null) {
                        // The copy keeps the filter's id, creation time and new-advert count; only
                        // its options are rebuilt with the new order.
                        UserFilter current = filterData.userFilter;
                        // Opens the saved search sorted by creation date, newest first.
                        UserFilter filter = current.copy(current.getId(),
                                AdvertsOptions.copy(current.getAdvertsOptions(), null, null, null, null, null, null, null, null, null, null, null, false,
                                false, false, false, false, new AdvertsOrder("created_at", "desc"), null, null, null, null,
                                null, null, 8323071), current.getCreatedAt(), current.getNewAdverts());
                        // With no listener attached to the controller the copy is built but not
                        // used.
                        UserFiltersListener listener = clickHandler.controller.getListener();
                        if (listener != null) {
                            // The cast requires the listener to be a FavoriteSearchesFragment; any
                            // other implementation throws ClassCastException.
                            FavoriteSearchesPresenter presenter = ((FavoriteSearchesFragment) listener).getPresenter();
                            // Storage receives the new options before the adverts screen is
                            // started.
                            presenter.getStorage().setFilters(filter.getAdvertsOptions(), false);
                            presenter.getViewState().startAdvertsScreen();
                        }
                    }
                    return;
                }
            case 2:
                {
                    CarReviewPermission permission = (CarReviewPermission) first;
                    ReviewActionsListener listener = (ReviewActionsListener) second;
                    Integer reviewId = (Integer) third;
                    // getOpen gates onEdit and getClose gates onReport; a null value counts as not
                    // granted, as only Boolean.TRUE is equal. The review id is passed on even when
                    // null.
                    Boolean canEdit = permission.getOpen();
                    Boolean yes = Boolean.TRUE;
                    // If both permissions are granted, one click calls open first and then close.
                    if (Intrinsics.areEqual(canEdit, yes) && listener != null) {
                        listener.onEdit(reviewId);
                    }
                    if (Intrinsics.areEqual(permission.getClose(), yes) && listener != null) {
                        listener.onReport(reviewId);
                    }
                    return;
                }
            case 3:
                {
                    AdvertPromotionHolder holder = (AdvertPromotionHolder) first;
                    AdvertMarker listener = (AdvertMarker) second;
                    String advertId = (String) third;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(listener, "$listener");
                    Intrinsics.checkNotNullParameter(advertId, "$advertId");
                    View fadingView = holder.getExpandedPromotionContainer();
                    PromotionTutorialAction onHidden = new PromotionTutorialAction(holder, listener,
                            advertId);
                    Intrinsics.checkNotNullParameter(fadingView, "view");
                    // If the container is already gone nothing animates and onHidden never runs,
                    // so the tutorial action is skipped.
                    if (!ViewHelpers.isGone(fadingView)) {
                        ViewHelpers.isInvisible(fadingView);
                        // Fades the view out, then runs the action.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(fadingView, View.ALPHA, new float[]{1.0F, 0.0F});
                        // Duration is the platform's short animation time, read from the view's
                        // resources.
                        animator.setDuration(fadingView.getResources().getInteger(android.R.integer.config_shortAnimTime));
                        // An accelerating curve makes the fade speed up toward its end.
                        animator.setInterpolator(new AccelerateInterpolatorCompat());
                        animator.addListener(new VisibilityAnimatorListener(fadingView, onHidden));
                        animator.start();
                    }
                    return;
                }
            case 4:
                {
                    ReviewFieldClickAndEditHolder holder = (ReviewFieldClickAndEditHolder) first;
                    List items = (List) second;
                    kotlin.jvm.functions.Function1<String, kotlin.Unit> selectedListener = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) third;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(selectedListener, "$dropdownSelectedListener");
                    androidx.appcompat.widget.PopupMenu popupMenu = new androidx.appcompat.widget.PopupMenu(ViewHelpers.contextOf(holder), holder.getFieldClick());
                    // A null list still shows a popup, just with no entries.
                    if (items != null) {
                        int index = 0;
                        for (Object item : items) {
                            int next = index + 1;
                            // index only goes negative if the count wraps past Integer.MAX_VALUE,
                            // which throws instead of adding a bad id.
                            if (index < 0) {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }
                            // Every element must be a String, or the cast throws.
                            String title = (String) item;
                            // Each entry's id and order equal its list position, e.g. the third
                            // string gets id 2; all entries share group 1.
                            popupMenu.getMenu().add(1, index, index, title);
                            index = next;
                        }
                    }
                    // The menu listener is built from the same list, holder and selected-listener
                    // that filled the menu.
                    popupMenu.setOnMenuItemClickListener(new DropdownMenuItemClickListener(items, holder, selectedListener, 0));
                    // A second click while the menu is open does nothing. The dropdown view must
                    // be present as an anchor, or showing the menu throws.
                    popupMenu.show();
                    return;
                }
            case 5:
                {
                    UserAdvertUpHolder holder = (UserAdvertUpHolder) first;
                    AdvertEntity advert = (AdvertEntity) second;
                    AdvertMenuListener listener = (AdvertMenuListener) third;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(advert, "$advert");
                    Intrinsics.checkNotNullParameter(listener, "$listener");
                    // The popup is anchored to the more button and filled from the
                    // user_advert_menu resource.
                    PopupMenu menu = new PopupMenu(ViewHelpers.contextOf(holder), holder.getMoreButton());
                    menu.inflate(R.menu.user_advert_menu);
                    MenuItem editItem = menu.getMenu().findItem(R.id.edit_advert);
                    MenuItem openItem = menu.getMenu().findItem(R.id.open_advert);
                    MenuItem closeItem = menu.getMenu().findItem(R.id.close_advert);
                    // A missing user entity or permissions object hides edit, open and close
                    // alike.
                    AdvertUserEntity user = advert.userEntity;
                    UserAdvertPermissions editPermissions;
                    boolean canEdit;
                    if (user != null && (editPermissions = user.permissions) != null) {
                        Boolean yes = Boolean.TRUE;
                        // An item is visible only when its permission is exactly Boolean.TRUE;
                        // null or FALSE hides it.
                        canEdit = Intrinsics.areEqual(editPermissions.getEdit(), yes);
                    } else {
                        canEdit = false;
                    }
                    editItem.setVisible(canEdit);
                    UserAdvertPermissions openPermissions;
                    boolean canOpen;
                    if (user != null && (openPermissions = user.permissions) != null) {
                        Boolean yes = Boolean.TRUE;
                        canOpen = Intrinsics.areEqual(openPermissions.getOpen(), yes);
                    } else {
                        canOpen = false;
                    }
                    openItem.setVisible(canOpen);
                    if (user != null) {
                        UserAdvertPermissions closePermissions = user.permissions;
                        if (closePermissions != null) {
                            Boolean yes = Boolean.TRUE;
                            // flag is reused here and stays false unless the close permission is
                            // TRUE.
                            flag = Intrinsics.areEqual(closePermissions.getClose(), yes);
                        }
                    }
                    closeItem.setVisible(flag);
                    // Menu clicks go to AdvertPopupMenuListener together with this advert.
                    menu.setOnMenuItemClickListener(new AdvertPopupMenuListener(listener, advert));
                    menu.show();
                    return;
                }
            default:
                {
                    PaymentMethodListener listener = (PaymentMethodListener) first;
                    PaymentMethodType currentMethod = (PaymentMethodType) second;
                    PaymentMethodType targetMethod = (PaymentMethodType) third;
                    // targetMethod must be non-null; currentMethod may be null, in which case the
                    // target is always passed.
                    Intrinsics.checkNotNullParameter(targetMethod, "$targetMethod");
                    // With no listener the click is ignored. Example: current A and target A sends
                    // null; current A or null and target B sends B, compared by reference.
                    if (listener != null) {
                        // Clicking the already selected method clears the selection.
                        listener.onPaymentMethodSelected(currentMethod != targetMethod ? targetMethod : noMethod);
                    }
                    return;
                }
        }
    }
}
