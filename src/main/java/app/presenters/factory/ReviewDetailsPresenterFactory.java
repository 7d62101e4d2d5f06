/*
 * Builds a ReviewDetailsPresenter from twelve providers held by this factory. The constructor only
 * records them. Each get() resolves every provider, casts the results and hands them to the
 * presenter constructor, so each call returns a new presenter. Because the providers are raw
 * types, a type error in the wiring surfaces only when get() runs, as a ClassCastException.
 */
package app.presenters.factory;

import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.ab.activity.generation.GenerationIntents;
import by.dorrinix.ab.activity.review.ReviewDetailsPresenter;
import by.dorrinix.ab.storage.OptionsStore;
import by.dorrinix.ab.storage.ReviewOptionsStore;

import app.adverts.data.CallerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.reviews.AdvertInfoLoader;
import app.reviews.CommentsContext;
import app.reviews.ReviewDependencies;
import app.reviews.ReviewStatsLoader;
import app.reviews.ReviewsAccountHolder;
import app.reviews.ReviewsContext;
import app.reviews.SearchReviewsDeps;
import app.scheduler.SchedulerProvider;
import app.tempstore.ResettableHolder;

public final class ReviewDetailsPresenterFactory implements Factory {
    public final GenerationIntents module;

    public final Provider reviewInteractorProvider;

    /**
     * The constructor accepts only a CallerProvider here and stores it as a raw Provider; get()
     * casts the value it yields to SchedulerProvider.
     */
    public final Provider schedulersProvider;

    public final Provider accountModelProvider;

    public final Provider advertsInteractorProvider;

    public final Provider advertsOptionsStorageProvider;

    /**
     * Supplies the first presenter argument, cast to ReviewDependencies, although it is the sixth
     * provider the constructor receives.
     */
    public final Provider closeOpenReviewInteractorProvider;

    public final Provider carReviewInteractorProvider;

    public final Provider searchReviewsInteractorProvider;

    public final Provider reviewsStatsInteractorProvider;

    public final Provider reviewStatsStorageProvider;

    public final Provider reviewsOptionsStorageProvider;

    public final Provider commentsInteractorProvider;

    /**
     * This parameter order is not the order get() uses when it passes values to the presenter. For
     * example, reviewInteractorProvider is second here but feeds the sixth presenter argument, a
     * ReviewsContext. Check both orders when a dependency is added or moved.
     */
    public ReviewDetailsPresenterFactory(GenerationIntents module, Provider reviewInteractorProvider, CallerProvider schedulersProvider,
                                                      Provider accountModelProvider, Provider advertsInteractorProvider,
                                                      Provider advertsOptionsStorageProvider, Provider closeOpenReviewInteractorProvider,
                                                      Provider carReviewInteractorProvider, Provider searchReviewsInteractorProvider,
                                                      Provider reviewsStatsInteractorProvider, Provider reviewStatsStorageProvider,
                                                      Provider reviewsOptionsStorageProvider, Provider commentsInteractorProvider) {
        this.module = module;
        this.reviewInteractorProvider = reviewInteractorProvider;
        this.schedulersProvider = schedulersProvider;
        this.accountModelProvider = accountModelProvider;
        this.advertsInteractorProvider = advertsInteractorProvider;
        this.advertsOptionsStorageProvider = advertsOptionsStorageProvider;
        this.closeOpenReviewInteractorProvider = closeOpenReviewInteractorProvider;
        this.carReviewInteractorProvider = carReviewInteractorProvider;
        this.searchReviewsInteractorProvider = searchReviewsInteractorProvider;
        this.reviewsStatsInteractorProvider = reviewsStatsInteractorProvider;
        this.reviewStatsStorageProvider = reviewStatsStorageProvider;
        this.reviewsOptionsStorageProvider = reviewsOptionsStorageProvider;
        this.commentsInteractorProvider = commentsInteractorProvider;
    }

    @Override
    public final Object get() {
        // The providers are queried left to right, once each, starting with
        // closeOpenReviewInteractorProvider. Several required types differ from the field names:
        // reviewStatsStorageProvider must yield a ResettableHolder, and
        // carReviewInteractorProvider must yield a ReviewsAccountHolder. Any mismatch throws
        // ClassCastException at this point.
        return new ReviewDetailsPresenter((ReviewDependencies) closeOpenReviewInteractorProvider.get(), (SchedulerProvider) schedulersProvider.get(), (AccountModel) accountModelProvider.get(),
                (AdvertInfoLoader) advertsInteractorProvider.get(), (OptionsStore) advertsOptionsStorageProvider.get(), (ReviewsContext) reviewInteractorProvider.get(),
                (ReviewsAccountHolder) carReviewInteractorProvider.get(), (SearchReviewsDeps) searchReviewsInteractorProvider.get(), (ReviewStatsLoader) reviewsStatsInteractorProvider.get(),
                (ResettableHolder) reviewStatsStorageProvider.get(), (ReviewOptionsStore) reviewsOptionsStorageProvider.get(), (CommentsContext) commentsInteractorProvider.get());
    }
}
