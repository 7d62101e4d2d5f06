/*
 * Reacts to results on the user adverts screen, with kind choosing one of three paths. Kind 0
 * renders a page-load Result. Kind 1 takes a token Result and starts the request for the next
 * page. Any other kind takes a filters Result, stores it and asks the presenter to load adverts.
 * The paths chain: kind 1 subscribes a new kind 0 handler to the request it builds and hands it
 * the same silent flag. All shared state lives in the presenter: its adverts list, page, filters
 * and loadDisposable.
 */
package by.dorrinix.ab.activity.profile.user_adverts;

import app.reviews.RequestStepFunction;

import app.advert.entity.AdvertsEntity;

import analytics.AnalyticsTracker;

import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.ab.activity.profile.UpdateProfileToolbarEvent;
import by.dorrinix.ab.repository.model.Page;
import by.dorrinix.authentication.core.entity.User;
import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;

import app.reviews.AdvertsContext;
import app.reviews.AdvertsLoadFunction;
import bookmarks.AdvertsPageFunction;
import disposables.DisposableUtils;
import functional.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import logging.Logs;
import io.reactivex.rxjava3.core.Observable;
import schedulers.IoSchedulers;
import app.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class UserAdvertsResultHandler implements Consumer {
    /**
     * Chooses the branch in accept; 0 and 1 have their own branches, and every other value takes
     * the default one.
     */
    public final int kind;
    public final UserAdvertsPresenter presenter;
    /**
     * When true and no adverts are loaded yet, an Empty result leaves the view untouched. The flag
     * is also passed to loadUserAdverts and to the kind 0 handler that kind 1 creates.
     */
    public final boolean silent;

    public UserAdvertsResultHandler(UserAdvertsPresenter presenter, boolean silent, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.silent = silent;
    }

    @Override
    public final void accept(Object obj) {
        boolean silent = this.silent;
        UserAdvertsPresenter presenter = this.presenter;
        switch (this.kind) {
            case 0:
                Result result = (Result) obj;
                AccountModel accountModel = presenter.accountManager;
                Long currentUserId = null;
                // Empty marks a load in flight. With adverts already listed it shows the footer
                // spinner. On a first load it hides loading and the FAB, unless silent.
                if (result instanceof Empty) {
                    if (!presenter.adverts.isEmpty()) {
                        presenter.getViewState().showFooterProgress();
                        return;
                    } else if (silent) {
                        return;
                    } else {
                        presenter.getViewState().hideLoading();
                        presenter.getViewState().updateFabVisibility(false);
                        return;
                    }
                } else if (result instanceof Failure) {
                    presenter.handleLoadError(((Failure) result).error);
                    return;
                } else if (result instanceof Success) {
                    Object data = ((Success) result).value;
                    // The toolbar event is tracked before the page is examined, so it fires on
                    // every Success, including an empty one.
                    AnalyticsTracker.track(new UpdateProfileToolbarEvent(((AdvertsEntity) data).user));
                    AdvertsEntity advertsEntity = (AdvertsEntity) data;
                    presenter.getViewState().updateFabVisibility(true);
                    List list = advertsEntity.adverts;
                    Page resultPage = advertsEntity.page;
                    // Only an empty first-and-last page arriving while the list is still empty
                    // counts as an empty profile. setLoading then gets whether lastRefreshTime
                    // equals the current user's id. With no signed-in user that id stays null, so
                    // the flag is true only if lastRefreshTime is also null.
                    if (list.isEmpty() && resultPage.isLastPage() && presenter.adverts.isEmpty() && resultPage.isFirstPage()) {
                        presenter.ownAdvert(kotlin.collections.EmptyList.INSTANCE, true);
                        UserAdvertsView emptyViewState = presenter.getViewState();
                        Long profileUserId = presenter.lastRefreshTime;
                        User user = accountModel.currentUser();
                        if (user != null) {
                            currentUserId = Long.valueOf(user.id);
                        }
                        emptyViewState.setLoading(Intrinsics.areEqual(profileUserId, currentUserId));
                        return;
                    }
                    // The page is stored here because kind 1 derives the next request's position
                    // from presenter.page.
                    presenter.page = resultPage;
                    ArrayList adverts = presenter.adverts;
                    // wasEmpty must be read before addAll. It chooses between a full showAdverts
                    // for the first page and hideFooter plus appendAdverts for later pages. Both
                    // receive the whole accumulated list, not just the new items.
                    boolean wasEmpty = adverts.isEmpty();
                    adverts.addAll((Collection) list);
                    presenter.updateAdvertFlags();
                    if (wasEmpty) {
                        UserAdvertsView listViewState = presenter.getViewState();
                        boolean isRefreshing = presenter.isRefreshing;
                        Long ownerUserId = presenter.lastRefreshTime;
                        User currentUser = accountModel.currentUser();
                        if (currentUser != null) {
                            currentUserId = Long.valueOf(currentUser.id);
                        }
                        // The third argument is true when lastRefreshTime differs from the current
                        // user's id.
                        listViewState.showAdverts(adverts, isRefreshing,
                                !Intrinsics.areEqual(ownerUserId, currentUserId),
                                presenter.page.isLastPage());
                        return;
                    }
                    presenter.getViewState().hideFooter();
                    presenter.getViewState().appendAdverts(adverts, presenter.isRefreshing, presenter.page.isLastPage());
                    return;
                } else {
                    return;
                }
            case 1:
                Result tokenResult = (Result) obj;
                if (tokenResult instanceof Failure) {
                    presenter.handleLoadError(((Failure) tokenResult).error);
                    return;
                } else if (!(tokenResult instanceof Success)) {
                    return;
                } else {
                    String token = (String) ((Success) tokenResult).value;
                    // The previous load is disposed first so an older request stops delivering
                    // into the shared adverts list.
                    Disposable previousObserver = presenter.loadDisposable;
                    if (previousObserver != null) {
                        DisposableUtils.dispose(previousObserver);
                    }
                    Long userId = presenter.lastRefreshTime;
                    Page currentPage = presenter.page;
                    // Only the position advances; finish position, limit and items carry over. For
                    // example, position 2 becomes 3.
                    Page nextPage = currentPage.copy(currentPage.getCurrentPosition() + 1, currentPage.getFinishPosition(), currentPage.getLimit(), currentPage.getItems());
                    Map filters = presenter.filters;
                    AdvertsContext repository = presenter.advertRepository;
                    // Each stage feeds the next: the user flow, the page load for nextPage, a
                    // request step, then the filters and token, followed by two
                    // UserAdvertsEventHandler stages.
                    Observable request = repository.accountModel.createUserFlow()
                            .flatMap(new AdvertsPageFunction(repository, userId, nextPage, 2))
                            .flatMap(new RequestStepFunction(userId, repository, 9))
                            .map(new AdvertsLoadFunction(userId, repository, filters, token))
                            .map(new UserAdvertsEventHandler(presenter, 0))
                            .flatMap(new UserAdvertsEventHandler(presenter, 1));
                    UserAdvertsEventHandler eventHandler = new UserAdvertsEventHandler(presenter, 0);
                    // A further kind 0 event handler sees each emitted value as a side effect
                    // before scheduling and mapping.
                    Observable tracked = request.doOnNext(eventHandler);
                    // Work is subscribed on the I/O scheduler and observed on the IoSchedulers
                    // scheduler. INSTANCE_8 maps each item into the Result that the kind 0 handler
                    // casts to.
                    Observable mapped = tracked
                            .subscribeOn(SchedulerProvider.ioScheduler())
                            .observeOn(IoSchedulers.scheduler())
                            .map(ResultMapper.INSTANCE_8);
                    // onErrorReturn turns an upstream error into one final item from INSTANCE_9
                    // instead of an onError signal, so ON_ERROR_MISSING is not reached for request
                    // errors.
                    Observable recovered = new io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn(mapped,
                            ResultMapper.INSTANCE_9);
                    // Emit an empty (loading) result before the request completes
                    Observable started = recovered.startWith(
                            new io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable(NetworkResultSupplier.INSTANCE_4));
                    // Results come back into a kind 0 handler with the same silent flag. The
                    // observer is saved as loadDisposable so the next kind 1 call can dispose it.
                    LambdaObserver observer = new LambdaObserver(new UserAdvertsResultHandler(presenter, silent, 0),
                            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    started.subscribe(observer);
                    presenter.loadDisposable = observer;
                    return;
                }
            default:
                Result dictionariesResult = (Result) obj;
                if (dictionariesResult instanceof Failure) {
                    Throwable error = ((Failure) dictionariesResult).error;
                    // A filters failure is logged and shown as a full load error, and no adverts
                    // load is started.
                    Logs.INSTANCE.log(error, "Dictionaries fetching failed.", new Object[0]);
                    presenter.getViewState().showLoadError(error);
                    return;
                } else if (!(dictionariesResult instanceof Success)) {
                    return;
                } else {
                    // Filters are stored before loading so that requests built on the kind 1 path,
                    // which read presenter.filters, see them.
                    presenter.filters = (Map) ((Success) dictionariesResult).value;
                    presenter.loadUserAdverts(silent);
                    return;
                }
        }
    }
}
