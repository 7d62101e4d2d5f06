package by.dorrinix.ab.activity.adverts;

import advert.AdvertsOptionCar;
import advert.AdvertsOptions;
import by.dorrinix.ab.moxy.BaseMvpPresenter;
import by.dorrinix.ab.repository.model.Page;
import by.dorrinix.ab.storage.OptionsStore;
import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;
import app.advert.entity.AdvertEntity;
import app.advert.entity.AdvertsEntity;
import functional.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;
import java.util.Collection;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import logging.Logs;
import app.mvp.LifecycleEvent;
import io.reactivex.rxjava3.core.Observable;
import schedulers.IoSchedulers;
import util.RxUtils;
import kotlin.collections.CollectionsKt;

/**
 * Applies load results to the adverts presenter (variant 0; the user-reviews variant of another
 * version stands in NetworkEventConsumerOtherVariant). The presenter must be of the type that
 * variant expects, otherwise the casts in handle throw ClassCastException.
 */
public final class NetworkEventConsumer implements Consumer {

    public final int variant;
    public final BaseMvpPresenter presenter;
    public final boolean silent;
    public final boolean forceShow;

    public NetworkEventConsumer(
            BaseMvpPresenter presenter,
            boolean silent,
            boolean forceShow,
            int variant
    ) {
        this.variant = variant;
        this.presenter = presenter;
        this.silent = silent;
        this.forceShow = forceShow;
    }

    @Override
    public final void accept(Object o) {
        // Every variant goes to handle. An argument that is not a Result fails the cast.
        switch (variant) {
            case 0:
                handle((Result) o);
                return;
            default:
                handle((Result) o);
                return;
        }
    }

    // Variant 0 serves AdvertsActivityPresenter.
    public final void handle(Result response) {
        switch (variant) {
            case 0:
                if (response instanceof Empty) {
                    AdvertsActivityPresenter advertsActivityPresenter =
                            (AdvertsActivityPresenter) presenter;
                    // With nothing loaded yet, only the full-screen indicator is touched, and only
                    // when not silent. Once adverts are loaded, only the footer changes.
                    if (advertsActivityPresenter.adverts.isEmpty()) {
                        if (!silent) {
                            advertsActivityPresenter.getViewState().hideLoading();
                        }
                    } else {
                        advertsActivityPresenter.getViewState().showFooter();
                    }
                } else if (response instanceof Failure) {
                    AdvertsActivityPresenter advertsActivityPresenter =
                            (AdvertsActivityPresenter) presenter;

                    Throwable error = ((Failure) response).error;
                    Logs.logger.e(error);
                    // With nothing loaded, the error replaces the whole screen. After the first
                    // page it goes to the footer, so loaded adverts stay visible.
                    if (advertsActivityPresenter.adverts.isEmpty()) {
                        advertsActivityPresenter.getViewState().showLoadError(error);
                    } else {
                        advertsActivityPresenter.getViewState().showFooterError(error);
                    }
                } else if (response instanceof Success) {
                    AdvertsEntity advertsResponse = (AdvertsEntity) ((Success) response).value;
                    AdvertsActivityPresenter advertsActivityPresenter =
                            (AdvertsActivityPresenter) presenter;

                    // Filters are copied from storage before the list changes, so applyOptions
                    // below works with the options in force for this response.
                    AdvertsOptions options = advertsActivityPresenter.advertsOptionsStorage.filters;
                    advertsActivityPresenter.advertsOptions = options;

                    List<AdvertEntity> adverts = advertsResponse.adverts;
                    Page page = advertsResponse.page;
                    // All four must hold: the response is empty, the page is both first and last,
                    // and nothing was loaded before. Any other empty page falls through to the
                    // append branch.
                    if (adverts.isEmpty()
                            && page.isLastPage()
                            && advertsActivityPresenter.adverts.isEmpty()
                            && page.isFirstPage()) {

                        advertsActivityPresenter.setAdverts(EmptyList.INSTANCE, true);
                        advertsActivityPresenter.getViewState().setLoading(
                                advertsActivityPresenter.isDefaultOptions());
                        advertsActivityPresenter.getViewState().showAdvertsCount(0);
                    } else {
                        advertsActivityPresenter.currentPage = page;
                        // advertsCount takes the response total, and that total is what
                        // showAdvertsCount displays below.
                        advertsActivityPresenter.advertsCount = advertsResponse.total;
                        // True when the list was empty before this page. A first batch is shown
                        // whole; later batches are appended.
                        boolean hadInitialAdverts = advertsActivityPresenter.adverts.isEmpty();
                        // The presenter's list accumulates every page in arrival order.
                        advertsActivityPresenter.adverts.addAll((Collection) adverts);

                        if (hadInitialAdverts) {
                            // refresh is true when either forceShow or silent was requested.
                            advertsActivityPresenter.getViewState().showAdverts(
                                    advertsActivityPresenter.adverts,
                                    forceShow || silent
                            );
                        } else {
                            advertsActivityPresenter.getViewState().hideFooter();
                            // The whole accumulated list is passed, not only the new page.
                            advertsActivityPresenter.getViewState().appendAdverts(
                                    advertsActivityPresenter.adverts);
                        }

                        advertsActivityPresenter.getViewState().showAdvertsCount(
                                advertsActivityPresenter.advertsCount);

                        advertsActivityPresenter.applyOptions(advertsActivityPresenter.advertsOptions, false);
                    }
                    // Stats are requested only for the first page and are not reloaded while
                    // paging further.
                    if (advertsActivityPresenter.currentPage.isFirstPage()) {
                        OptionsStore optionsStore = advertsActivityPresenter.advertsOptionsStorage;
                        List<AdvertsOptionCar> cars = optionsStore.filters.cars;
                        // Stats are loaded only when exactly one car is selected. A null list, no
                        // cars or several cars clears the helpers and sends null stats to the
                        // view.
                        if (cars == null || cars.size() != 1) {
                            advertsActivityPresenter.reviewsStats = null;
                            advertsActivityPresenter.optionCar = null;
                            advertsActivityPresenter.modelDetails = null;
                            advertsActivityPresenter.getViewState().showStats(
                                    advertsActivityPresenter.modelDetails);
                        } else {
                            cars = optionsStore.filters.cars;
                            AdvertsOptionCar car = cars == null
                                    ? null
                                    : (AdvertsOptionCar) CollectionsKt.first(cars);
                            // zip emits only after both loads have emitted. ReviewsStatsFunction
                            // casts the first value to ReviewsModelDetailsEntity and the second to
                            // ReviewsStatsEntity, so the order of the two loads must not change.
                            Observable zipped = Observable.zip(
                                    advertsActivityPresenter.priceRepository.loadRatingStats(car),
                                    advertsActivityPresenter.analyticsSource.loadReviewStats(car),
                                    ReviewsStatsFunction.CONSUMER_INSTANCE
                            );
                            Observable mapped = RxUtils.applySchedulers(advertsActivityPresenter.schedulers, zipped)
                                    .observeOn(IoSchedulers.scheduler())
                                    .map(ResponseMapper.MAPPER_8);
                            Observable withErrors = new ObservableOnErrorReturn(mapped, ResponseMapper.MAPPER_9);
                            // startWith emits its source before the zipped stats, so
                            // DispatchingConsumer receives ResultCallable.CALLABLE_8 first.
                            Observable stream = withErrors.startWith(new ObservableFromCallable(ResultCallable.CALLABLE_8));
                            LambdaObserver observer = new LambdaObserver(
                                    new DispatchingConsumer(advertsActivityPresenter, car, 0),
                                    Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                            stream.subscribe(observer);
                            // The subscription is disposed on DESTROY, so a pending stats load
                            // does not reach a destroyed presenter.
                            advertsActivityPresenter.disposeOn(observer, LifecycleEvent.DESTROY);
                        }
                    }
                }
                return;
            /* Left out: the user-reviews variant of this merged consumer from another version; nothing constructs it (UserReviewsPresenter applies its pages itself).
            default:
                if (response instanceof Empty) {
                    UserReviewsPresenter userReviewsPresenter = (UserReviewsPresenter) presenter;
                    // Same rule as for adverts: full-screen progress only when nothing is loaded
                    // and not silent, footer progress otherwise.
                    if (userReviewsPresenter.reviews.isEmpty()) {
                        if (!silent) {
                            userReviewsPresenter.getViewState().showProgress();
                            userReviewsPresenter.getViewState().setLoaded(false);
                        }
                    } else {
                        userReviewsPresenter.getViewState().showFooterProgress();
                    }
                } else if (response instanceof Failure) {
                    UserReviewsPresenter userReviewsPresenter = (UserReviewsPresenter) presenter;

                    Throwable error = ((Failure) response).error;
                    Logs.logger.e(error);
                    // setLoaded(false) goes with the full-screen error only. A footer error keeps
                    // the loaded state.
                    if (userReviewsPresenter.reviews.isEmpty()) {
                        userReviewsPresenter.getViewState().showError(error);
                        userReviewsPresenter.getViewState().setLoaded(false);
                    } else {
                        userReviewsPresenter.getViewState().showFooterError(error);
                    }
                } else if (response instanceof Success) {
                    UserReviewsEntity reviewsResponse = (UserReviewsEntity) ((Success) response).data;
                    UserReviewsPresenter userReviewsPresenter = (UserReviewsPresenter) presenter;
                    // Marked loaded before the list is touched, for both the empty outcome and the
                    // non-empty one.
                    userReviewsPresenter.getViewState().setLoaded(true);

                    List reviews = reviewsResponse.reviews;
                    ArrayList list = userReviewsPresenter.reviews;
                    Page page = reviewsResponse.page;
                    // Same four-part empty check as for adverts.
                    if (reviews.isEmpty()
                            && page.isLastPage()
                            && list.isEmpty()
                            && page.isFirstPage()) {
                        list.clear();
                        list.addAll(y_2.a);
                        UserReviewsView viewState = userReviewsPresenter.getViewState();
                        Long userId = userReviewsPresenter.userId;
                        User user = userReviewsPresenter.authenticationManager.currentUser();
                        // showEmpty receives Intrinsics.areEqual over the viewed userId and the signed-in user's
                        // id. That id is null when currentUser() returns null.
                        viewState.showEmpty(Intrinsics.areEqual(
                                userId, user != null ? Long.valueOf(user.id) : null));
                    } else {
                        // currentPage advances only here, never in the empty case above.
                        userReviewsPresenter.currentPage = page;
                        boolean wasEmpty = list.isEmpty();
                        list.addAll((Collection) reviews);
                        if (wasEmpty) {
                            userReviewsPresenter.getViewState().showReviews(list, forceShow || silent);
                        } else {
                            userReviewsPresenter.getViewState().hideFooter();
                            // The full accumulated list is passed, as for adverts.
                            userReviewsPresenter.getViewState().appendReviews(list);
                        }
                    }
                }
                return;
            */
        }
    }
}
