/*
 * Handles the result stream of one action on the advert whose id is $advertId, and builds that
 * advert's subscription request. The index set at construction picks the variant: 0 logs close_ad,
 * 1 logs open_ad and sends an ErrorMessageException failure to user validation, and any other
 * value logs ad_up. Each variant shows toolbar progress on Empty and hides it on Failure or
 * Success. Variants 0 and 1 overwrite the matching entry of the presenter's shared adverts list,
 * refresh its flags and redraw it, while the other variant passes the returned advert to
 * putAdvertFirst.
 */
package by.dorrinix.ab.activity.profile.user_adverts;

import io.reactivex.rxjava3.core.Observable;
import by.dorrinix.abtest.util.AnalyticsTracker;
import by.dorrinix.authentication.core.entity.User;
import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;
import kotlin.jvm.internal.Intrinsics;
import app.advert.entity.AdvertEntity;
import app.errors.ErrorMessageException;
import functional.Consumer;
import functional.UnaryFunction;

import java.util.ArrayList;
import java.util.Iterator;

public final class AdvertActionHandler implements Consumer, UnaryFunction {
    /**
     * Selects the variant in both onRequestResult and buildDeleteRequest; accept and apply forward
     * to them whatever its value.
     */
    public final int index;
    /**
     * Owner of the adverts list, view state, preferences, account manager and advertUpdater read
     * or changed by every variant.
     */
    public final UserAdvertsPresenter $presenter;
    /**
     * Id matched by equality against each advert's id to find the entry the result belongs to.
     */
    public final String $advertId;

    public AdvertActionHandler(UserAdvertsPresenter userAdvertsPresenter, String str, int i) {
        this.index = i;
        this.$presenter = userAdvertsPresenter;
        this.$advertId = str;
    }

    @Override // functional.Consumer
    public void accept(Object obj) {
        // All branches make the same call; the index takes effect only inside onRequestResult.
        switch (this.index) {
            case 0:
                onRequestResult((Result) obj);
                return;
            case 1:
                onRequestResult((Result) obj);
                return;
            default:
                onRequestResult((Result) obj);
                return;
        }
    }

    /**
     * Handles Empty, Failure and Success and ignores any other Result subtype. On Success it finds
     * the position of $advertId in the presenter's adverts by a linear scan, which yields -1 when
     * no id matches.
     */
    public void onRequestResult(Result result) {
        UserAdvertsPresenter userAdvertsPresenter = this.$presenter;
        String str = this.$advertId;
        switch (this.index) {
            case 0:
                // A null result fails here before any view state is touched.
                Intrinsics.checkNotNullParameter(result, "it");
                if (result instanceof Empty) {
                    userAdvertsPresenter.getViewState().setToolbarProgress(true);
                    return;
                } else if (result instanceof Failure) {
                    userAdvertsPresenter.getViewState().setToolbarProgress(false);
                    userAdvertsPresenter.handleLoadError(((Failure) result).error);
                    return;
                } else if (!(result instanceof Success)) {
                    return;
                } else {
                    userAdvertsPresenter.getViewState().setToolbarProgress(false);
                    ArrayList arrayList = userAdvertsPresenter.adverts;
                    Iterator it = arrayList.iterator();
                    // Counts positions until the first id match. For example, with ids [a, b, c]
                    // and $advertId b the loop breaks with i = 1; with no match it ends at -1.
                    int i = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            i = -1;
                            break;
                        } else if (Intrinsics.areEqual(((AdvertEntity) it.next()).id, str)) {
                            break;
                        } else {
                            i++;
                        }
                    }
                    // With no match the method returns without logging or redrawing, but progress
                    // was already hidden above.
                    if (i == -1) {
                        return;
                    }
                    AnalyticsTracker tracker = AnalyticsTracker.instance;
                    // The tracker must exist by the time a Success arrives, or this consumer
                    // throws.
                    if (tracker == null) {
                        throw new RuntimeException("Firebase Analytics wa not set up");
                    }
                    // Logs the analytics entity of the stored advert before the set below
                    // overwrites that entry, so the event describes the advert as it was.
                    AnalyticsTracker.logAdEvent(tracker, "close_ad", ((AdvertEntity) arrayList.get(i)).advertAnalyticEntity, "my_ads");
                    Object data = ((Success) result).value;
                    Intrinsics.checkNotNullExpressionValue(data, "<get-data>(...)");
                    // The raw list takes the Success value with no cast here, unlike variant 1,
                    // which casts to AdvertEntity.
                    arrayList.set(i, data);
                    // Runs after the replacement so the flags are computed from the new entry.
                    userAdvertsPresenter.updateAdvertFlags();
                    // Redraws the whole list. The middle argument is true when
                    // KEY_SUBSCRIPTION_RECURRENT_TUTORIAL is unset or false, because getBoolean
                    // defaults to false.
                    userAdvertsPresenter.getViewState().appendAdverts(arrayList, !userAdvertsPresenter.preferences.preferences.getBoolean("KEY_SUBSCRIPTION_RECURRENT_TUTORIAL", false), userAdvertsPresenter.hasNextPage());
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(result, "it");
                if (result instanceof Empty) {
                    userAdvertsPresenter.getViewState().setToolbarProgress(true);
                    return;
                } else if (result instanceof Failure) {
                    userAdvertsPresenter.getViewState().setToolbarProgress(false);
                    Throwable th = ((Failure) result).error;
                    // Only an ErrorMessageException skips handleLoadError. Instead the id is kept
                    // in selectedAdvertId and the view is asked to validate the user with that
                    // user's phone, or with null when nobody is signed in.
                    if (th instanceof ErrorMessageException) {
                        userAdvertsPresenter.selectedAdvertId = str;
                        UserAdvertsView viewState = userAdvertsPresenter.getViewState();
                        User user = userAdvertsPresenter.accountManager.currentUser();
                        viewState.validateUser(user != null ? user.phone : null);
                        return;
                    }
                    userAdvertsPresenter.handleLoadError(th);
                    return;
                } else if (!(result instanceof Success)) {
                    return;
                } else {
                    Iterator it2 = userAdvertsPresenter.adverts.iterator();
                    int i2 = 0;
                    while (true) {
                        if (!it2.hasNext()) {
                            i2 = -1;
                            break;
                        } else if (Intrinsics.areEqual(((AdvertEntity) it2.next()).id, str)) {
                            break;
                        } else {
                            i2++;
                        }
                    }
                    // Progress is hidden after the scan and before the -1 check, so it also clears
                    // when the advert is not in the list.
                    userAdvertsPresenter.getViewState().setToolbarProgress(false);
                    if (i2 == -1) {
                        return;
                    }
                    AnalyticsTracker tracker2 = AnalyticsTracker.instance;
                    if (tracker2 == null) {
                        throw new RuntimeException("Firebase Analytics wa not set up");
                    }
                    AnalyticsTracker.logAdEvent(tracker2, "open_ad", ((AdvertEntity) userAdvertsPresenter.adverts.get(i2)).advertAnalyticEntity, "my_ads");
                    Object data2 = ((Success) result).value;
                    Intrinsics.checkNotNullExpressionValue(data2, "<get-data>(...)");
                    // The cast makes a Success value that is not an AdvertEntity throw a
                    // ClassCastException.
                    userAdvertsPresenter.adverts.set(i2, (AdvertEntity) data2);
                    userAdvertsPresenter.updateAdvertFlags();
                    // true ^ flag equals !flag, which gives the same argument as variant 0.
                    userAdvertsPresenter.getViewState().appendAdverts(userAdvertsPresenter.adverts, true ^ userAdvertsPresenter.preferences.preferences.getBoolean("KEY_SUBSCRIPTION_RECURRENT_TUTORIAL", false), userAdvertsPresenter.hasNextPage());
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(result, "it");
                if (result instanceof Empty) {
                    userAdvertsPresenter.getViewState().setToolbarProgress(true);
                    return;
                } else if (result instanceof Failure) {
                    userAdvertsPresenter.getViewState().setToolbarProgress(false);
                    userAdvertsPresenter.handleLoadError(((Failure) result).error);
                    return;
                } else if (!(result instanceof Success)) {
                    return;
                } else {
                    Iterator it3 = userAdvertsPresenter.adverts.iterator();
                    int i3 = 0;
                    while (true) {
                        if (!it3.hasNext()) {
                            i3 = -1;
                            break;
                        } else if (Intrinsics.areEqual(((AdvertEntity) it3.next()).id, str)) {
                            break;
                        } else {
                            i3++;
                        }
                    }
                    // In this variant the tracker check comes before the -1 test, so a missing
                    // tracker throws even when the advert is not in the list.
                    AnalyticsTracker tracker3 = AnalyticsTracker.instance;
                    if (tracker3 == null) {
                        throw new RuntimeException("Firebase Analytics wa not set up");
                    }
                    // Only the logging depends on the match; the steps after it run when i3 is -1
                    // as well.
                    if (i3 != -1) {
                        AnalyticsTracker.logAdEvent(tracker3, "ad_up", ((AdvertEntity) userAdvertsPresenter.adverts.get(i3)).advertAnalyticEntity, "my_ads");
                    }
                    userAdvertsPresenter.getViewState().setToolbarProgress(false);
                    Object it4 = ((Success) result).value;
                    // Unlike variants 0 and 1, nothing is written at the found position and
                    // updateAdvertFlags is not called; progress is hidden before the hand-off.
                    Intrinsics.checkNotNullExpressionValue(it4, "<get-data>(...)");
                    // Logs ad_up with the stored advert's analytics entity when it is found, then hands the
                    // returned advert to replaceAdvert instead of writing at the found position.
                    userAdvertsPresenter.putAdvertFirst((AdvertEntity) it4);
                    return;
                }
        }
    }

    @Override // functional.UnaryFunction
    public Object apply(Object obj) {
        // Both branches build the same request.
        switch (this.index) {
            case 0:
                return buildDeleteRequest((AdvertEntity) obj);
            default:
                return buildDeleteRequest((AdvertEntity) obj);
        }
    }

    /**
     * Asks advertUpdater to observe the subscription of $advertId for the given advert, with null
     * as the third argument, where UserAdvertsEventHandler passes the presenter's sortOrder. The
     * index branches are identical.
     */
    public Observable buildDeleteRequest(AdvertEntity advert) {
        String str = this.$advertId;
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(advert, "it");
                return this.$presenter.advertUpdater.observeAdvertSubscription(str, advert, null);
            default:
                Intrinsics.checkNotNullParameter(advert, "it");
                return this.$presenter.advertUpdater.observeAdvertSubscription(str, advert, null);
        }
    }
}
