/*
 * Builds a ThirdStepCreatingReviewPresenter from eight stored providers. The constructor only
 * records them. Each get() resolves every provider once, left to right, casts each value to the
 * presenter's parameter type and returns a new presenter.
 */
package app.presenters.factory;

import android.content.Context;

import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.ab.activity.create_review.third_step.ThirdStepCreatingReviewPresenter;
import by.dorrinix.ab.activity.notifications.CommentItemMapper;
import by.dorrinix.ab.storage.CarReviewStorage;
import by.dorrinix.ab.storage.PhotoStorage;

import app.adverts.data.CallerProvider;
import dagger.internal.Factory;
import app.filter.FilterState;
import javax.inject.Provider;
import app.reviews.ReviewsAccountHolder;
import app.reviews.ReviewsRepositoryHolder;
import app.scheduler.SchedulerProvider;

public final class ThirdStepCreatingReviewPresenterFactory implements Factory {
    public final CommentItemMapper module;

    public final Provider contextProvider;

    /**
     * get() casts this provider's value to FilterState, so that is the type it must supply.
     */
    public final Provider dictionariesCacheProvider;

    public final Provider schedulersProvider;

    public final Provider reviewInteractorProvider;

    public final Provider carReviewStorageProvider;

    public final Provider carReviewInteractorProvider;

    public final Provider photoStorageProvider;

    public final Provider accountModelProvider;

    /**
     * The provider parameters come in the same order get() uses for the presenter arguments. The
     * schedulers argument must be a CallerProvider.
     */
    public ThirdStepCreatingReviewPresenterFactory(CommentItemMapper module, Provider contextProvider, Provider dictionariesCacheProvider,
                                                CallerProvider schedulersProvider, Provider reviewInteractorProvider,
                                                Provider carReviewStorageProvider, Provider carReviewInteractorProvider,
                                                Provider photoStorageProvider, Provider accountModelProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dictionariesCacheProvider = dictionariesCacheProvider;
        this.schedulersProvider = schedulersProvider;
        this.reviewInteractorProvider = reviewInteractorProvider;
        this.carReviewStorageProvider = carReviewStorageProvider;
        this.carReviewInteractorProvider = carReviewInteractorProvider;
        this.photoStorageProvider = photoStorageProvider;
        this.accountModelProvider = accountModelProvider;
    }

    @Override
    public final Object get() {
        // The casts set what each provider must supply: reviewInteractorProvider must yield a
        // ReviewsRepositoryHolder, and carReviewInteractorProvider a ReviewsAccountHolder. A wrong
        // type fails here with ClassCastException.
        return new ThirdStepCreatingReviewPresenter((Context) contextProvider.get(), (FilterState) dictionariesCacheProvider.get(), (SchedulerProvider) schedulersProvider.get(),
                (ReviewsRepositoryHolder) reviewInteractorProvider.get(), (CarReviewStorage) carReviewStorageProvider.get(), (ReviewsAccountHolder) carReviewInteractorProvider.get(),
                (PhotoStorage) photoStorageProvider.get(), (AccountModel) accountModelProvider.get());
    }
}
