package by.dorrinix.ab.activity.adverts;

import advert.AdvertsOptionCar;
import advert.AdvertsOptions;
import by.dorrinix.ab.activity.profile.user_reviews.UserReviewsPresenter;
import by.dorrinix.ab.activity.profile.user_reviews.UserReviewsView;
import by.dorrinix.ab.moxy.BaseMvpPresenter;
import by.dorrinix.ab.repository.model.Page;
import by.dorrinix.ab.storage.OptionsStore;
import by.dorrinix.authentication.core.entity.User;
import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;
import app.advert.entity.AdvertEntity;
import app.advert.entity.AdvertsEntity;
import functional.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.i_2;
import io.reactivex.rxjava3.internal.operators.observable.m0_2;
import io.reactivex.rxjava3.internal.operators.observable.z_2;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.EmptyList;
import logging.Logs;
import app.mvp.LifecycleEvent;
import io.reactivex.rxjava3.core.Observable;
import schedulers.IoSchedulers;
import userreviews.UserReviewsEntity;
import util.RxUtils;

/**
 * The variant of the merged NetworkEventConsumer that nothing in this version of the app constructs:
 * the user-reviews list of another version (here UserReviewsPresenter applies its pages itself).
 * Left out of the build: it reads classes and members that this version does not have.
 */
public final class NetworkEventConsumerOtherVariant {
    public final int variant;
    public final BaseMvpPresenter presenter;
    public final boolean silent;
    public final boolean forceShow;

    public NetworkEventConsumerOtherVariant(BaseMvpPresenter presenter, boolean silent, boolean forceShow, int variant) {
        this.variant = variant;
        this.presenter = presenter;
        this.silent = silent;
        this.forceShow = forceShow;
    }

    public final void handle(Result response) {
        switch (variant) {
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
                    UserReviewsEntity reviewsResponse = (UserReviewsEntity) ((Success) response).value;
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
                        list.addAll(EmptyList.INSTANCE);
                        UserReviewsView viewState = userReviewsPresenter.getViewState();
                        Long userId = userReviewsPresenter.userId;
                        User user = userReviewsPresenter.authenticationManager.currentUser();
                        // showEmpty receives e_2.e over the viewed userId and the signed-in user's
                        // id. That id is null when currentUser() returns null.
                        viewState.showEmpty(com.google.common.base.e_2.e(
                                userId, user != null ? Long.valueOf(user.getId()) : null));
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
        }
    }
}
