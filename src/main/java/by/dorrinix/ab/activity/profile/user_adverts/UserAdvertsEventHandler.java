/*
 * Runs presenter logic for the user's advert list in two variants, selected by index. As a
 * Consumer, variant 0 sets presenter.isRefreshing from a loaded page, and any other index
 * dispatches close, opened, up, update and bookmark events to presenter methods. As a
 * UnaryFunction, variant 0 removes adverts already held from pages after the first, and any other
 * index either chains a follow-up request through advertUpdater or re-emits the page unchanged.
 * The opened-advert event starts its own request, which emits Empty, Success or Failure into
 * AdvertResultConsumer mode 3 and is disposed on DESTROY.
 */
package by.dorrinix.ab.activity.profile.user_adverts;

import advertsubscription.AdvertSubscriptionEntity;
import app.bookmarks.BookmarksUpdateEvent;
import by.dorrinix.authentication.core.entity.User;
import kotlin.jvm.internal.Intrinsics;
import app.advert.entity.AdvertEntity;
import app.advert.entity.AdvertsEntity;
import event.AdvertCloseEvent;
import event.AdvertOpenedEvent;
import event.AdvertUpEvent;
import event.AdvertUpdateEvent;
import functional.Consumer;
import functional.UnaryFunction;
import io.reactivex.rxjava3.internal.functions.Functions;
import app.reviews.UserAdvertsSubscriptionModel;
import app.reviews.UserAdvertsLoader;
import app.reviews.DictionaryFunction;
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;
import app.mvp.LifecycleEvent;
import io.reactivex.rxjava3.core.Observable;
import util.RxUtils;
import schedulers.IoSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import app.reviews.RequestStepFunction;

public final class UserAdvertsEventHandler implements UnaryFunction, Consumer {
    public final int index;
    public final UserAdvertsPresenter $presenter;

    public UserAdvertsEventHandler(UserAdvertsPresenter userAdvertsPresenter, int i) {
        this.index = i;
        this.$presenter = userAdvertsPresenter;
    }

    @Override // functional.Consumer
    public void accept(Object obj) {
        UserAdvertsPresenter userAdvertsPresenter = this.$presenter;
        switch (this.index) {
            case 0:
                AdvertsEntity it = (AdvertsEntity) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Because getBoolean defaults to false, this flag starts true whenever
                // KEY_SUBSCRIPTION_RECURRENT_TUTORIAL is unset.
                boolean z = !userAdvertsPresenter.preferences.preferences.getBoolean("KEY_SUBSCRIPTION_RECURRENT_TUTORIAL", false);
                userAdvertsPresenter.isRefreshing = z;
                if (!z) {
                    return;
                }
                Object obj2 = null;
                // Looks for the first advert whose premium subscription exists, has
                // recurrentAvailable set and is not yet recurrented; the loop stops at that
                // advert.
                Iterator it2 = ((Iterable) it.adverts).iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Object next = it2.next();
                    AdvertSubscriptionEntity premiumSubscription = ((AdvertEntity) next).premiumSubscription;
                    if (premiumSubscription != null && premiumSubscription.recurrentAvailable && !premiumSubscription.isRecurrented) {
                        obj2 = next;
                        break;
                    }
                }
                // A matching advert keeps isRefreshing true. For example, if the only subscription
                // on the page is already recurrented, nothing matches and the flag is reset below.
                if (obj2 != null) {
                    return;
                }
                userAdvertsPresenter.isRefreshing = false;
                return;
            default:
                Intrinsics.checkNotNullParameter(obj, "event");
                if (obj instanceof AdvertCloseEvent) {
                    userAdvertsPresenter.putAdvertFirst(((AdvertCloseEvent) obj).advert);
                    return;
                } else if (obj instanceof AdvertOpenedEvent) {
                    AdvertEntity openedAdvert = ((AdvertOpenedEvent) obj).advert;
                    // The lookup below runs after putAdvertFirst, so it sees the list as that call
                    // left it.
                    userAdvertsPresenter.putAdvertFirst(openedAdvert);
                    String advertId = openedAdvert.id;
                    ArrayList adverts = userAdvertsPresenter.adverts;
                    Iterator iterator = adverts.iterator();
                    int i = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            i = -1;
                            break;
                        }
                        if (Intrinsics.areEqual(((AdvertEntity) iterator.next()).id, advertId)) {
                            break;
                        }
                        i++;
                    }
                    // The refresh request starts only when the id is present; otherwise the event
                    // ends after putAdvertFirst.
                    if (i > -1) {
                        AdvertEntity currentAdvert = (AdvertEntity) adverts.get(i);
                        // The request uses the list's current entry for the id and the presenter's
                        // sortOrder.
                        Observable request = userAdvertsPresenter.advertUpdater.observeAdvertSubscription(advertId, currentAdvert, userAdvertsPresenter.sortOrder);
                        // Values are delivered on IoSchedulers' scheduler and wrapped as
                        // AdvertEntity successes by mapper 20.
                        Observable mapped = RxUtils.applySchedulers(userAdvertsPresenter.schedulerProvider, request).observeOn(IoSchedulers.scheduler()).map(ResultMapper.INSTANCE_20);
                        ResultMapper errorMapper = ResultMapper.INSTANCE_21;
                        // mode 3 maps errors to a failure result
                        Observable withErrors = new ObservableOnErrorReturn(mapped, errorMapper);
                        NetworkResultSupplier loadingSupplier = NetworkResultSupplier.INSTANCE_10;
                        // Prepends one Empty so the consumer shows progress before the response
                        // arrives.
                        Observable withLoading = withErrors.startWith(new ObservableFromCallable(loadingSupplier));
                        // Mode 3 puts the returned advert first on Success and puts currentAdvert
                        // first on Failure.
                        AdvertResultConsumer resultConsumer = new AdvertResultConsumer(userAdvertsPresenter, currentAdvert, 3);
                        // Errors are already turned into Failure items upstream, so this handler
                        // only sees errors that escape that step; RxJava sends those to its global
                        // error handler.
                        io.reactivex.rxjava3.functions.Consumer errorConsumer = Functions.ON_ERROR_MISSING;
                        io.reactivex.rxjava3.internal.observers.LambdaObserver observer = new io.reactivex.rxjava3.internal.observers.LambdaObserver(resultConsumer,
                                errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                        withLoading.subscribe(observer);
                        // Ties the subscription to the presenter's DESTROY event so the request
                        // stops with the screen.
                        userAdvertsPresenter.disposeOn(observer, LifecycleEvent.DESTROY);
                    }
                    return;
                } else if (obj instanceof AdvertUpEvent) {
                    userAdvertsPresenter.putAdvertFirst(((AdvertUpEvent) obj).advert);
                    return;
                } else if (obj instanceof AdvertUpdateEvent) {
                    String advertId = ((AdvertUpdateEvent) obj).advertId;
                    // An update event without an id is ignored.
                    if (advertId == null) {
                        return;
                    }
                    userAdvertsPresenter.applyPromotion(advertId);
                    return;
                } else if (!(obj instanceof BookmarksUpdateEvent)) {
                    return;
                } else {
                    BookmarksUpdateEvent bookmarksUpdateEvent = (BookmarksUpdateEvent) obj;
                    Boolean isBookmarked = bookmarksUpdateEvent.isBookmarked;
                    userAdvertsPresenter.updateWishlistState(bookmarksUpdateEvent.bookmarkId, isBookmarked, false);
                    return;
                }
        }
    }

    @Override // functional.UnaryFunction
    public Object apply(Object obj) {
        UserAdvertsPresenter userAdvertsPresenter = this.$presenter;
        switch (this.index) {
            case 0:
                AdvertsEntity it = (AdvertsEntity) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // The first page passes through unchanged, so only later pages are filtered
                // against what is already loaded.
                if (!userAdvertsPresenter.page.isFirstPage()) {
                    ArrayList originalAdverts = userAdvertsPresenter.adverts;
                    ArrayList arrayList = new ArrayList();
                    List newAdverts = it.adverts;
                    // With nothing loaded yet, every advert of the page is kept.
                    if (originalAdverts.isEmpty()) {
                        arrayList.addAll(newAdverts);
                    } else {
                        for (AdvertEntity advert : (List<AdvertEntity>) newAdverts) {
                            // Uses AdvertEntity.equals to drop adverts already in the list. For
                            // example, held [A, B] and a new page [B, C] leave only [C].
                            if (!originalAdverts.contains(advert)) {
                                arrayList.add(advert);
                            }
                        }
                    }
                    // The page is rebuilt from the filtered adverts and keeps the original user,
                    // total and page values.
                    it = new AdvertsEntity(arrayList, it.user, it.total, it.page);
                }
                return it;
            default:
                AdvertsEntity it2 = (AdvertsEntity) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                Long profileUserId = userAdvertsPresenter.lastRefreshTime;
                User user = userAdvertsPresenter.accountManager.currentUser();
                Observable result;
                // areEqual treats two nulls as equal, so a null lastRefreshTime with no signed-in
                // user also takes the request branch.
                if (Intrinsics.areEqual(profileUserId, user != null ? Long.valueOf(user.id) : null)) {
                    String sortOrder = userAdvertsPresenter.sortOrder;
                    UserAdvertsSubscriptionModel interactor = userAdvertsPresenter.advertUpdater;
                    // Starts from the account model's user flow, flatMaps it into
                    // UserAdvertsLoader mode 1, then maps through RequestStepFunction mode 16 with
                    // this page and DictionaryFunction mode 2 with the sort order.
                    result = interactor.accountModel.createUserFlow().flatMap(new UserAdvertsLoader(interactor, 1))
                            .map(new RequestStepFunction(interactor, it2, 16))
                            .map(new DictionaryFunction(sortOrder, 2));
                } else {
                    // When the ids differ, the page is emitted unchanged as a one-item Observable.
                    result = Observable.just(it2);
                }
                return result;
        }
    }
}
