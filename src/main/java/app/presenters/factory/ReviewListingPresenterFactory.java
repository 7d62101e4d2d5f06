/*
 * Builds a ReviewListingPresenter from nine stored providers. The constructor only records them.
 * Each get() resolves every provider once, casts each value to the matching presenter parameter
 * type and returns a new presenter. Whether the dependencies are shared between presenters depends
 * on what each provider returns, not on this factory.
 */
package app.presenters.factory;

import by.dorrinix.ab.activity.notification_settings.DictionarySelector;
import by.dorrinix.ab.activity.review_listing.ReviewListingPresenter;
import by.dorrinix.ab.storage.OptionsStore;
import by.dorrinix.ab.storage.ReviewOptionsStore;

import app.adverts.data.CallerProvider;
import app.adverts.data.TutorialPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.reviews.AdvertInfoLoader;
import app.reviews.ReviewStatsLoader;
import app.reviews.ReviewsRatingLoader;
import app.reviews.SearchReviewsDeps;
import app.scheduler.SchedulerProvider;
import app.tempstore.ResettableHolder;

public final class ReviewListingPresenterFactory implements Factory {
    public final DictionarySelector module;

    /**
     * The constructor accepts only a CallerProvider here; get() casts the value it yields to
     * SchedulerProvider.
     */
    public final Provider schedulersProvider;

    public final Provider searchReviewsInteractorProvider;

    public final Provider reviewsStatsInteractorProvider;

    /**
     * get() casts this provider's value to ResettableHolder, so it must supply one.
     */
    public final Provider reviewStatsStorageProvider;

    public final Provider tutorialsRepositoryProvider;

    public final Provider advertsInteractorProvider;

    public final Provider reviewsOptionsStorageProvider;

    public final Provider advertsOptionsStorageProvider;

    public final Provider reviewsRatingInteractorProvider;

    /**
     * The parameter order matches the order in which get() passes values to the presenter. Because
     * the positions line up one to one, a new dependency can be placed at the same position in
     * both lists.
     */
    public ReviewListingPresenterFactory(DictionarySelector module, CallerProvider schedulersProvider, Provider searchReviewsInteractorProvider,
                                                      Provider reviewsStatsInteractorProvider, Provider reviewStatsStorageProvider,
                                                      Provider tutorialsRepositoryProvider, Provider advertsInteractorProvider,
                                                      Provider reviewsOptionsStorageProvider, Provider advertsOptionsStorageProvider,
                                                      Provider reviewsRatingInteractorProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.searchReviewsInteractorProvider = searchReviewsInteractorProvider;
        this.reviewsStatsInteractorProvider = reviewsStatsInteractorProvider;
        this.reviewStatsStorageProvider = reviewStatsStorageProvider;
        this.tutorialsRepositoryProvider = tutorialsRepositoryProvider;
        this.advertsInteractorProvider = advertsInteractorProvider;
        this.reviewsOptionsStorageProvider = reviewsOptionsStorageProvider;
        this.advertsOptionsStorageProvider = advertsOptionsStorageProvider;
        this.reviewsRatingInteractorProvider = reviewsRatingInteractorProvider;
    }

    @Override
    public final Object get() {
        // The providers are queried left to right, once each per call. The two options stores come
        // from separate providers and are cast to different types, ReviewOptionsStore and
        // OptionsStore. Swapping those two providers in the wiring still compiles but fails here
        // with ClassCastException.
        return new ReviewListingPresenter((SchedulerProvider) schedulersProvider.get(), (SearchReviewsDeps) searchReviewsInteractorProvider.get(), (ReviewStatsLoader) reviewsStatsInteractorProvider.get(),
                (ResettableHolder) reviewStatsStorageProvider.get(), (TutorialPreferences) tutorialsRepositoryProvider.get(), (AdvertInfoLoader) advertsInteractorProvider.get(),
                (ReviewOptionsStore) reviewsOptionsStorageProvider.get(), (OptionsStore) advertsOptionsStorageProvider.get(), (ReviewsRatingLoader) reviewsRatingInteractorProvider.get());
    }
}
