package app.advert.presenter;

import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.ab.activity.advert.AdvertPresenter;
import by.dorrinix.ab.activity.generation.GenerationIntents;
import by.dorrinix.ab.storage.ReviewOptionsStore;

import cache.AdvertCache;

import app.adverts.data.DictionariesRepository;
import app.adverts.data.NotificationsApiHolder;
import data.SchedulerProviderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import interactors.AdvertsInteractor;
import interactors.AdvertsPhonesInteractor;
import interactors.AdvertsStatsInteractor;
import interactors.AdvertsVinInteractor;
import interactors.BookmarkInteractor;
import interactors.LeasingInteractor;
import interactors.ReviewsRatingInteractor;
import interactors.ReviewsStatsInteractor;
import interactors.UserAdvertsInteractor;
import interactors.UserSubscriptionsInteractor;

import app.scheduler.SchedulerProvider;

import app.tempstore.ResettableHolder;

/**
 * Creates a new AdvertPresenter on every get() call, asking each provider again each time; this
 * class keeps no instance between calls.
 */
public final class AdvertPresenterFactory implements Factory {
    public final GenerationIntents module;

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
     * The scheduler parameter is typed SchedulerProviderFactory but stored in a Provider field, so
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
            SchedulerProviderFactory schedulerProvider,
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
        // Providers are stored without being called or checked for null; a null one only fails
        // later, in get().
        this.module = module;
        this.dictionariesRepositoryProvider = dictionariesRepository;
        this.notificationsRepositoryProvider = notificationsRepository;
        // The parameter named onlinerAccountModule feeds accountModelProvider, whose result get()
        // casts to AccountModel.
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

    @Override
    public final Object get() {
        // Providers are asked in field order before anything is built; if one throws, the later
        // ones are not called and no presenter is returned. Each cast throws ClassCastException
        // when a provider yields another type.
        DictionariesRepository dictionariesRepository = (DictionariesRepository) dictionariesRepositoryProvider.get();
        NotificationsApiHolder notificationsRepository = (NotificationsApiHolder) notificationsRepositoryProvider.get();
        AccountModel accountModel = (AccountModel) accountModelProvider.get();
        AdvertsPhonesInteractor advertsPhonesInteractor = (AdvertsPhonesInteractor) advertsPhonesInteractorProvider.get();
        AdvertsVinInteractor advertsVinInteractor = (AdvertsVinInteractor) advertsVinInteractorProvider.get();
        LeasingInteractor leasingInteractor = (LeasingInteractor) leasingInteractorProvider.get();
        SchedulerProvider scheduler = (SchedulerProvider) schedulerProvider.get();
        AdvertsStatsInteractor advertsStatsInteractor = (AdvertsStatsInteractor) advertsStatsInteractorProvider.get();
        UserSubscriptionsInteractor userSubscriptionsInteractor =
                (UserSubscriptionsInteractor) userSubscriptionsInteractorProvider.get();
        UserAdvertsInteractor userAdvertsInteractor = (UserAdvertsInteractor) userAdvertsInteractorProvider.get();
        BookmarkInteractor bookmarkInteractor = (BookmarkInteractor) bookmarkInteractorProvider.get();
        AdvertsInteractor advertsInteractor = (AdvertsInteractor) advertsInteractorProvider.get();
        AdvertCache advertCache = (AdvertCache) advertCacheProvider.get();
        ReviewsRatingInteractor reviewsRatingInteractor = (ReviewsRatingInteractor) reviewsRatingInteractorProvider.get();
        ReviewsStatsInteractor reviewsStatsInteractor = (ReviewsStatsInteractor) reviewsStatsInteractorProvider.get();
        // The two storage providers yield different types, ResettableHolder and
        // ReviewOptionsStore; binding them the other way round fails at these casts.
        ResettableHolder reviewsStatsStorage = (ResettableHolder) reviewsStatsStorageProvider.get();
        ReviewOptionsStore reviewsOptionsStorage = (ReviewOptionsStore) reviewsOptionsStorageProvider.get();
        // Arguments follow the AdvertPresenter constructor, not the field order: interactors come
        // first, then repositories and the cache, with reviewsOptionsStorage ahead of
        // reviewsStatsStorage and the scheduler last.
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
