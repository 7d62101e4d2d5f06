/*
 * Creates an object chosen by the kind fixed at construction, and builds a fresh instance on every
 * get() call. Kinds 0 to 5 produce six different presenter classes. Any other kind produces an
 * ErrorResponseInterceptor. Each branch calls the three providers once, in the order interactor,
 * storage, scheduler, and casts their values to the constructor's parameter types. So the type a
 * provider must supply depends on kind, and a mismatch only shows up as a ClassCastException
 * inside get().
 */
package app.presenters.factory;

import android.content.Context;

import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.ab.activity.comments_list.CommentsListPresenter;
import by.dorrinix.ab.activity.creation_car_model.AdvertCreationCarModelPresenter;
import by.dorrinix.ab.activity.review_stats.ReviewStatsPresenter;
import by.dorrinix.ab.activity.reviews_filter.array.depend.ReviewsFilterArrayDependPresenter;
import by.dorrinix.ab.activity.reviews_filter.array.search.ReviewsFilterArraySearchPresenter;
import by.dorrinix.ab.fragment.creation_manufacturer_car.AdvertCreationCarManufacturerPresenter;
import by.dorrinix.ab.repository.http.interceptor.ErrorResponseInterceptor;
import by.dorrinix.ab.storage.ReviewOptionsStore;

import com.squareup.moshi.Moshi;

import cache.ResourceProvider;
import app.adverts.data.AdvertsOptionsCountsRepository;
import app.adverts.data.DictionariesRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.reviews.AdvertsSource;
import app.reviews.CommentsContext;
import app.reviews.DictionariesDependencies;
import app.reviews.SearchReviewsDeps;
import app.scheduler.SchedulerProvider;
import app.tempstore.ResettableHolder;

public final class PresenterFactory implements Factory {
    /**
     * Picks the branch in get(). Any value outside 0 to 5, negatives included, falls to the
     * default branch and yields the interceptor rather than an error.
     */
    public final int kind;
    public final Object owner;
    /**
     * Supplies the first constructor argument. Its expected type varies by kind: a
     * DictionariesRepository for 0, a SchedulerProvider for 2 and a Context for the default
     * branch.
     */
    public final Provider interactorProvider;
    /**
     * Supplies the second argument, for example an AdvertsOptionsCountsRepository for 0, an
     * AccountModel for 2 and a Moshi for the default branch.
     */
    public final Provider storageProvider;
    /**
     * Supplies the third argument. For kinds 0, 1, 3, 4 and 5 it must yield a SchedulerProvider,
     * for 2 a CommentsContext, and for the default branch an AccountModel.
     */
    public final Provider schedulerProvider;

    public PresenterFactory(Object owner, Provider interactorProvider, Provider storageProvider, Provider schedulerProvider, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.interactorProvider = interactorProvider;
        this.storageProvider = storageProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final Object get() {
        Object advertCreationCarModelPresenter;
        final int kind = this.kind;
        final Provider schedulerProvider = this.schedulerProvider;
        final Provider storageProvider = this.storageProvider;
        final Provider interactorProvider = this.interactorProvider;
        // No instance is kept between calls. The providers are queried again each time, so their
        // own scoping decides whether dependencies are shared.
        switch (kind) {
            case 0:
                advertCreationCarModelPresenter = new AdvertCreationCarManufacturerPresenter((DictionariesRepository) interactorProvider.get(), (AdvertsOptionsCountsRepository) storageProvider.get(), (SchedulerProvider) schedulerProvider.get());
                return advertCreationCarModelPresenter;
            case 1:
                advertCreationCarModelPresenter = new AdvertCreationCarModelPresenter((AdvertsSource) interactorProvider.get(), (ResourceProvider) storageProvider.get(), (SchedulerProvider) schedulerProvider.get());
                return advertCreationCarModelPresenter;
            case 2:
                // The argument order differs in this branch: the scheduler comes from the first
                // provider and the comments context from the third.
                advertCreationCarModelPresenter = new CommentsListPresenter((SchedulerProvider) interactorProvider.get(), (AccountModel) storageProvider.get(), (CommentsContext) schedulerProvider.get());
                return advertCreationCarModelPresenter;
            case 3:
                advertCreationCarModelPresenter = new ReviewStatsPresenter((SearchReviewsDeps) interactorProvider.get(), (ResettableHolder) storageProvider.get(), (SchedulerProvider) schedulerProvider.get());
                return advertCreationCarModelPresenter;
            case 4:
                advertCreationCarModelPresenter = new ReviewsFilterArrayDependPresenter((DictionariesDependencies) interactorProvider.get(), (ReviewOptionsStore) storageProvider.get(), (SchedulerProvider) schedulerProvider.get());
                return advertCreationCarModelPresenter;
            case 5:
                advertCreationCarModelPresenter = new ReviewsFilterArraySearchPresenter((DictionariesDependencies) interactorProvider.get(), (ReviewOptionsStore) storageProvider.get(), (SchedulerProvider) schedulerProvider.get());
                return advertCreationCarModelPresenter;
            default:
                // Reached for every kind other than 0 to 5. The object built here is an
                // interceptor, so callers cannot infer the result's type from this class alone.
                advertCreationCarModelPresenter = new ErrorResponseInterceptor((Context) interactorProvider.get(), (Moshi) storageProvider.get(), (AccountModel) schedulerProvider.get());
                return advertCreationCarModelPresenter;
        }
    }
}
