/*
 * Dagger factory that builds an AdvertPresenter on each get() call. The constructor only stores a
 * GenerationIntents module and seventeen providers, and nothing is resolved until get(). get()
 * asks every provider for its instance, casts each one to the presenter's dependency type and
 * passes them positionally to the AdvertPresenter constructor. Whether a provider returns a fresh
 * or a shared object depends on that provider's own binding, not on this class.
 */
package app.advert.presenter;

import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.ab.activity.advert.AdvertPresenter;
import by.dorrinix.ab.activity.generation.GenerationIntents;
import by.dorrinix.ab.storage.ReviewOptionsStore;

import app.filter.SettingsHolder;

import app.adverts.data.DictionariesRepository;
import app.adverts.data.NotificationsApiHolder;
import app.adverts.data.CallerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.reviews.AdvertInfoLoader;
import app.reviews.AdvertsUseCase;
import app.reviews.AdvertStatsRepository;
import app.reviews.AdvertsRepositoryHolder;
import app.reviews.BookmarkActions;
import app.reviews.AdvertsAccountHolder;
import app.reviews.ReviewsRatingLoader;
import app.reviews.ReviewStatsLoader;
import app.reviews.AdvertsContext;
import app.reviews.UserAdvertsSubscriptionModel;

import app.scheduler.SchedulerProvider;

import app.tempstore.ResettableHolder;

public final class AdvertPresenterFactory implements Factory {
    public final GenerationIntents module;

    /**
     * These are raw Provider fields, so their element types are checked only by the casts in
     * get().
     */
    public final Provider dictionariesRepositoryProvider;

    public final Provider notificationsRepositoryProvider;

    public final Provider accountModelProvider;

    public final Provider advertsPhonesInteractorProvider;

    public final Provider advertsVinInteractorProvider;

    public final Provider leasingInteractorProvider;

    public final Provider schedulerProvider;

    public final Provider advertsStatsInteractorProvider;

    public final Provider userSubscriptionsInteractorProvider;

    public final Provider userAdvertsInteractorProvider;

    public final Provider bookmarkInteractorProvider;

    public final Provider advertsInteractorProvider;

    public final Provider advertCacheProvider;

    public final Provider reviewsRatingInteractorProvider;

    public final Provider reviewsStatsInteractorProvider;

    public final Provider reviewsStatsStorageProvider;

    public final Provider reviewsOptionsStorageProvider;

    /**
     * The scheduler parameter is typed CallerProvider but stored in a Provider field, so
     * that type must implement Provider; get() then casts its result to SchedulerProvider.
     */
    public AdvertPresenterFactory(
            GenerationIntents module,
            Provider dictionariesRepository,
            Provider notificationsRepository,
            Provider onlinerAccountModule,
            Provider advertsPhonesInteractor,
            Provider advertsVinInteractor,
            Provider leasingInteractor,
            CallerProvider schedulerProvider,
            Provider advertsStatsInteractor,
            Provider userSubscriptionsInteractor,
            Provider userAdvertsInteractor,
            Provider bookmarkInteractor,
            Provider advertsInteractor,
            Provider advertCache,
            Provider reviewsRatingInteractor,
            Provider reviewsStatsInteractor,
            Provider reviewsStatsStorage,
            Provider reviewsOptionsStorage) {
        // Assignments only. No provider is called here, so construction never triggers dependency
        // creation.
        this.module = module;
        this.dictionariesRepositoryProvider = dictionariesRepository;
        this.notificationsRepositoryProvider = notificationsRepository;
        this.accountModelProvider = onlinerAccountModule;
        this.advertsPhonesInteractorProvider = advertsPhonesInteractor;
        this.advertsVinInteractorProvider = advertsVinInteractor;
        this.leasingInteractorProvider = leasingInteractor;
        this.schedulerProvider = schedulerProvider;
        this.advertsStatsInteractorProvider = advertsStatsInteractor;
        this.userSubscriptionsInteractorProvider = userSubscriptionsInteractor;
        this.userAdvertsInteractorProvider = userAdvertsInteractor;
        this.bookmarkInteractorProvider = bookmarkInteractor;
        this.advertsInteractorProvider = advertsInteractor;
        this.advertCacheProvider = advertCache;
        this.reviewsRatingInteractorProvider = reviewsRatingInteractor;
        this.reviewsStatsInteractorProvider = reviewsStatsInteractor;
        this.reviewsStatsStorageProvider = reviewsStatsStorage;
        this.reviewsOptionsStorageProvider = reviewsOptionsStorage;
    }

    /**
     * Returns a new AdvertPresenter on every call; the factory caches nothing between calls.
     */
    @Override
    public final Object get() {
        // Each provider is asked exactly once per get(), in field order. If a provider supplies an
        // object of another type, its cast throws ClassCastException before any presenter is
        // built.
        DictionariesRepository dictionariesRepository = (DictionariesRepository) dictionariesRepositoryProvider.get();
        NotificationsApiHolder notificationsRepository = (NotificationsApiHolder) notificationsRepositoryProvider.get();
        AccountModel accountModel = (AccountModel) accountModelProvider.get();
        AdvertsUseCase advertsPhonesInteractor = (AdvertsUseCase) advertsPhonesInteractorProvider.get();
        AdvertsRepositoryHolder advertsVinInteractor = (AdvertsRepositoryHolder) advertsVinInteractorProvider.get();
        AdvertsAccountHolder leasingInteractor = (AdvertsAccountHolder) leasingInteractorProvider.get();
        SchedulerProvider scheduler = (SchedulerProvider) schedulerProvider.get();
        AdvertStatsRepository advertsStatsInteractor = (AdvertStatsRepository) advertsStatsInteractorProvider.get();
        UserAdvertsSubscriptionModel userSubscriptionsInteractor =
                (UserAdvertsSubscriptionModel) userSubscriptionsInteractorProvider.get();
        AdvertsContext userAdvertsInteractor = (AdvertsContext) userAdvertsInteractorProvider.get();
        BookmarkActions bookmarkInteractor = (BookmarkActions) bookmarkInteractorProvider.get();
        AdvertInfoLoader advertsInteractor = (AdvertInfoLoader) advertsInteractorProvider.get();
        // Field names and cast types do not line up one to one: this provider must supply a
        // SettingsHolder, and the two reviews storage providers a ResettableHolder and a
        // ReviewOptionsStore. Follow the casts, not the names.
        SettingsHolder advertCache = (SettingsHolder) advertCacheProvider.get();
        ReviewsRatingLoader reviewsRatingInteractor = (ReviewsRatingLoader) reviewsRatingInteractorProvider.get();
        ReviewStatsLoader reviewsStatsInteractor = (ReviewStatsLoader) reviewsStatsInteractorProvider.get();
        ResettableHolder reviewsStatsStorage = (ResettableHolder) reviewsStatsStorageProvider.get();
        ReviewOptionsStore reviewsOptionsStorage = (ReviewOptionsStore) reviewsOptionsStorageProvider.get();
        // Arguments follow AdvertPresenter's parameter order, not the field order: the account
        // model comes first and the scheduler last. A reordering would still compile where
        // neighbouring types match, so check each position when adding a dependency.
        return new AdvertPresenter(
                accountModel,
                advertsPhonesInteractor,
                advertsStatsInteractor,
                advertsVinInteractor,
                advertsInteractor,
                bookmarkInteractor,
                leasingInteractor,
                reviewsRatingInteractor,
                reviewsStatsInteractor,
                userAdvertsInteractor,
                userSubscriptionsInteractor,
                dictionariesRepository,
                notificationsRepository,
                advertCache,
                reviewsOptionsStorage,
                reviewsStatsStorage,
                scheduler
        );
    }
}
