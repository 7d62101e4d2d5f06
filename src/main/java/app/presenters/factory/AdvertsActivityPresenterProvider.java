/*
 * Builds an AdvertsActivityPresenter from sixteen injected providers and a CommentItemMapper
 * owner. Construction only stores the providers. Every get() call fetches one value from each
 * provider, casts it, null-checks it, and hands the set to the presenter constructor. The fetch
 * order and the presenter's argument order differ, and one fetched value fills two argument slots.
 * Because of this, the mapping from fields to constructor parameters cannot be read off by
 * position alone.
 */
package app.presenters.factory;

import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.ab.activity.adverts.AdvertsActivityPresenter;
import by.dorrinix.ab.activity.notifications.CommentItemMapper;
import by.dorrinix.ab.storage.ItemList;
import by.dorrinix.ab.storage.OptionsStore;
import by.dorrinix.ab.storage.ReviewOptionsStore;
import by.dorrinix.authentication.core.backend.ApiErrorMapper;

import kotlin.jvm.internal.Intrinsics;

import app.adverts.data.CallerProvider;
import app.adverts.data.DictionariesRepository;
import app.adverts.data.ReviewRepository;

import di.DependencyFactory;

import app.reviews.AdvertInfoLoader;
import app.reviews.BookmarkActions;
import app.reviews.ReviewStatsLoader;
import app.reviews.ReviewsRatingLoader;
import app.reviews.UserFiltersInteractor;

import advert.summary.AdvertSummaryMapper;

import javax.inject.Provider;

import app.scheduler.SchedulerProvider;


import app.tempstore.ResettableHolder;

public final class AdvertsActivityPresenterProvider implements DependencyFactory {
    /**
     * get() uses this object only for a null check; none of its state reaches the presenter.
     */
    public final CommentItemMapper commentItemMapper;
    public final Provider reviewRepositoryProvider;
    public final Provider schedulersProvider;
    public final Provider dictionariesRepositoryProvider;
    public final Provider userFiltersInteractorProvider;
    /**
     * Yields a BookmarkActions, which is passed after the advert loader even though it is fetched
     * before it.
     */
    public final Provider bookmarkInteractorProvider;
    public final Provider advertsInteractorProvider;
    /**
     * Yields the OptionsStore passed to the presenter as advertsOptionsStorage, distinct from the
     * ReviewOptionsStore that reviewsOptionsStorageProvider yields.
     */
    public final Provider advertsOptionsStorageProvider;
    public final Provider accountModelProvider;
    public final Provider advertsMappingProvider;
    public final Provider errorTransformerProvider;
    /**
     * Cast to UserFiltersInteractor, the same type as userFiltersInteractorProvider. The two are
     * fetched separately and fill different presenter slots, so they may be the same instance or
     * different ones depending on the bindings.
     */
    public final Provider synchronizerProvider;
    /**
     * Yields an ItemList, passed to the presenter as cachedUserFiltersStorage.
     */
    public final Provider cachedUserFiltersStorageProvider;
    public final Provider reviewsRatingInteractorProvider;
    public final Provider reviewsStatsInteractorProvider;
    /**
     * Yields a ResettableHolder for review statistics, passed next to the review stats loader.
     */
    public final Provider reviewsStatsStorageProvider;
    public final Provider reviewsOptionsStorageProvider;

    /**
     * schedulersProvider is declared as CallerProvider but stored as a Provider, so
     * CallerProvider must stay assignable to Provider.
     */
    public AdvertsActivityPresenterProvider(CommentItemMapper commentItemMapper, Provider reviewRepositoryProvider, CallerProvider schedulersProvider, Provider dictionariesRepositoryProvider, Provider userFiltersInteractorProvider, Provider bookmarkInteractorProvider, Provider advertsInteractorProvider, Provider advertsOptionsStorageProvider, Provider accountModelProvider, Provider advertsMappingProvider, Provider errorTransformerProvider, Provider synchronizerProvider, Provider cachedUserFiltersStorageProvider, Provider reviewsRatingInteractorProvider, Provider reviewsStatsInteractorProvider, Provider reviewsStatsStorageProvider, Provider reviewsOptionsStorageProvider) {
        // Fields are stored unchecked; a null provider fails only when get() reaches it.
        this.commentItemMapper = commentItemMapper;
        this.reviewRepositoryProvider = reviewRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.dictionariesRepositoryProvider = dictionariesRepositoryProvider;
        this.userFiltersInteractorProvider = userFiltersInteractorProvider;
        this.bookmarkInteractorProvider = bookmarkInteractorProvider;
        this.advertsInteractorProvider = advertsInteractorProvider;
        this.advertsOptionsStorageProvider = advertsOptionsStorageProvider;
        this.accountModelProvider = accountModelProvider;
        this.advertsMappingProvider = advertsMappingProvider;
        this.errorTransformerProvider = errorTransformerProvider;
        this.synchronizerProvider = synchronizerProvider;
        this.cachedUserFiltersStorageProvider = cachedUserFiltersStorageProvider;
        this.reviewsRatingInteractorProvider = reviewsRatingInteractorProvider;
        this.reviewsStatsInteractorProvider = reviewsStatsInteractorProvider;
        this.reviewsStatsStorageProvider = reviewsStatsStorageProvider;
        this.reviewsOptionsStorageProvider = reviewsOptionsStorageProvider;
    }

    /**
     * Each call builds a new presenter; nothing is cached between calls.
     */
    @Override
    public final Object get() {
        // The review repository is fetched first but placed last in the presenter call. All
        // sixteen fetches and casts run before any null check. As a result, a null or mistyped
        // value from a later provider is reported only after every earlier provider has already
        // been queried.
        ReviewRepository reviewRepository = (ReviewRepository) this.reviewRepositoryProvider.get();
        SchedulerProvider schedulers = (SchedulerProvider) this.schedulersProvider.get();
        // This single value is passed twice to the presenter, as its first and third arguments.
        DictionariesRepository dictionariesRepository = (DictionariesRepository) this.dictionariesRepositoryProvider.get();
        UserFiltersInteractor userFiltersInteractor = (UserFiltersInteractor) this.userFiltersInteractorProvider.get();
        BookmarkActions bookmarkInteractor = (BookmarkActions) this.bookmarkInteractorProvider.get();
        AdvertInfoLoader advertsInteractor = (AdvertInfoLoader) this.advertsInteractorProvider.get();
        OptionsStore advertsOptionsStorage = (OptionsStore) this.advertsOptionsStorageProvider.get();
        AccountModel accountModel = (AccountModel) this.accountModelProvider.get();
        AdvertSummaryMapper advertsMapping = (AdvertSummaryMapper) this.advertsMappingProvider.get();
        ApiErrorMapper errorTransformer = (ApiErrorMapper) this.errorTransformerProvider.get();
        UserFiltersInteractor synchronizer = (UserFiltersInteractor) this.synchronizerProvider.get();
        ItemList cachedUserFiltersStorage = (ItemList) this.cachedUserFiltersStorageProvider.get();
        ReviewsRatingLoader reviewsRatingInteractor = (ReviewsRatingLoader) this.reviewsRatingInteractorProvider.get();
        ReviewStatsLoader reviewsStatsInteractor = (ReviewStatsLoader) this.reviewsStatsInteractorProvider.get();
        ResettableHolder reviewsStatsStorage = (ResettableHolder) this.reviewsStatsStorageProvider.get();
        ReviewOptionsStore reviewsOptionsStorage = (ReviewOptionsStore) this.reviewsOptionsStorageProvider.get();
        // A null commentItemMapper throws NullPointerException here, after all sixteen providers
        // have been queried.
        this.commentItemMapper.getClass();
        // The checks run in fetch order, so when several values are null only the first one listed
        // here is reported, under its quoted name.
        Intrinsics.checkNotNullParameter(reviewRepository, "reviewRepository");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(dictionariesRepository, "dictionariesRepository");
        Intrinsics.checkNotNullParameter(userFiltersInteractor, "userFiltersInteractor");
        Intrinsics.checkNotNullParameter(bookmarkInteractor, "bookmarkInteractor");
        Intrinsics.checkNotNullParameter(advertsInteractor, "advertsInteractor");
        Intrinsics.checkNotNullParameter(advertsOptionsStorage, "advertsOptionsStorage");
        Intrinsics.checkNotNullParameter(accountModel, "accountModel");
        Intrinsics.checkNotNullParameter(advertsMapping, "advertsMapping");
        Intrinsics.checkNotNullParameter(errorTransformer, "errorTransformer");
        Intrinsics.checkNotNullParameter(synchronizer, "synchronizer");
        Intrinsics.checkNotNullParameter(cachedUserFiltersStorage, "cachedUserFiltersStorage");
        Intrinsics.checkNotNullParameter(reviewsRatingInteractor, "reviewsRatingInteractor");
        Intrinsics.checkNotNullParameter(reviewsStatsInteractor, "reviewsStatsInteractor");
        Intrinsics.checkNotNullParameter(reviewsStatsStorage, "reviewsStatsStorage");
        Intrinsics.checkNotNullParameter(reviewsOptionsStorage, "reviewsOptionsStorage");
        // The dictionaries repository fills both repository parameters, the adverts interactor and the
        // bookmark interactor go in the presenter's order, the synchronizer slot is the user
        // filters loader, and the review repository (the rate-us dialog's stars) comes last. A
        // provider that yields the wrong type
        // fails with ClassCastException in the block above when get() runs, not when this provider
        // is constructed.
        return new AdvertsActivityPresenter(dictionariesRepository, schedulers, dictionariesRepository, userFiltersInteractor, advertsInteractor, bookmarkInteractor, advertsOptionsStorage, accountModel, advertsMapping, errorTransformer, synchronizer, cachedUserFiltersStorage, reviewsRatingInteractor, reviewsStatsInteractor, reviewsStatsStorage, reviewsOptionsStorage, reviewRepository);
    }
}
