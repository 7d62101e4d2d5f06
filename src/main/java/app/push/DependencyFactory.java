/*
 * Serves as one Dagger Factory for ten different types. The constructor fixes four providers and
 * an integer id, and get() switches on that id, pulls one value from each provider, casts each to
 * the type that case expects and passes all four to one constructor. The type a slot must hold
 * therefore depends on the id, so wiring code has to pass providers in the order the chosen case
 * reads them. A mismatch shows up only as a ClassCastException when get() runs.
 */
package app.push;

import android.content.ContentResolver;
import android.content.Context;

import app.adverts.data.AdvertsApiHolder;
import app.adverts.data.AdvertsApiHolderTertiary;
import app.adverts.data.AdvertsOptionsCountsRepository;
import app.adverts.data.AdvertsRepository;
import app.adverts.data.DictionariesRepository;
import app.adverts.data.UploadRepository;
import app.adverts.data.UserFiltersRepository;

import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.ab.repository.api.AdvertsApi;
import by.dorrinix.ab.repository.api.UploadApi;
import by.dorrinix.ab.storage.ItemList;
import by.dorrinix.authentication.core.backend.ApiErrorMapper;

import com.squareup.moshi.Moshi;

import mellario.MellaRioMapper;

import dagger.internal.Factory;

import app.notification.PromoNewsNotificationCreator;
import app.notification.ReviewSubscriptionNotificationCreator;

import javax.inject.Provider;

import reviewdata.ReviewRepository;

import app.reviews.AdvertInfoLoader;
import app.reviews.AdvertsDependencies;
import app.reviews.ManufacturerModelsLoader;
import app.reviews.ReviewDependencies;
import app.reviews.ReviewsContext;
import app.reviews.SearchReviewsDeps;
import app.reviews.UserFiltersInteractor;

import advert.summary.AdvertSummaryMapper;
import advert.summary.AuthorProfileMapper;
import advert.summary.CarReviewMapper;

// Creates one of several dependencies; providerId selects which one.
public final class DependencyFactory implements Factory {
    /**
     * Fixed at construction; it selects the branch of get() for every call.
     */
    public final int providerId;
    /**
     * Generic slots whose expected type varies by providerId; for example, the first is Moshi for
     * ids 0 and 1 but AccountModel for ids 3, 7 and the default branch.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    /**
     * Parameter order differs from field order only for providerId, which comes last.
     */
    public DependencyFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int providerId) {
        this.providerId = providerId;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * Each call asks every provider once and always constructs a new object, even when the
     * providers themselves return shared instances.
     */
    @Override
    public final Object get() {
        switch (this.providerId) {
            // Ids 0 and 1 read the same slot types except the fourth: a
            // PromoNewsNotificationCreator gives PushDependencies, and a
            // ReviewSubscriptionNotificationCreator gives AlternatePushDependencies.
            case 0: {
                Moshi moshi = (Moshi) this.firstProvider.get();
                Context context = (Context) this.secondProvider.get();
                AccountModel accountModel = (AccountModel) this.thirdProvider.get();
                PromoNewsNotificationCreator notificationCreator = (PromoNewsNotificationCreator) this.fourthProvider.get();
                return new PushDependencies(moshi, context, accountModel, notificationCreator);
            }
            case 1: {
                Moshi moshi = (Moshi) this.firstProvider.get();
                Context context = (Context) this.secondProvider.get();
                AccountModel accountModel = (AccountModel) this.thirdProvider.get();
                ReviewSubscriptionNotificationCreator notificationCreator = (ReviewSubscriptionNotificationCreator) this.fourthProvider.get();
                return new AlternatePushDependencies(moshi, context, accountModel, notificationCreator);
            }
            // Here AccountModel is the second slot, while case 3 expects it first.
            case 2: {
                AdvertsRepository advertsRepository = (AdvertsRepository) this.firstProvider.get();
                AccountModel accountModel = (AccountModel) this.secondProvider.get();
                AdvertSummaryMapper advertSummaryMapper = (AdvertSummaryMapper) this.thirdProvider.get();
                AuthorProfileMapper authorProfileMapper = (AuthorProfileMapper) this.fourthProvider.get();
                return new AdvertInfoLoader(advertsRepository, accountModel, advertSummaryMapper, authorProfileMapper);
            }
            case 3: {
                AccountModel accountModel = (AccountModel) this.firstProvider.get();
                ReviewRepository reviewRepository = (ReviewRepository) this.secondProvider.get();
                CarReviewMapper carReviewMapper = (CarReviewMapper) this.thirdProvider.get();
                DictionariesRepository dictionariesRepository = (DictionariesRepository) this.fourthProvider.get();
                return new ReviewsContext(accountModel, reviewRepository, carReviewMapper, dictionariesRepository);
            }
            // AccountModel moves to the third slot for this id.
            case 4: {
                AdvertsOptionsCountsRepository optionsCountsRepository = (AdvertsOptionsCountsRepository) this.firstProvider.get();
                DictionariesRepository dictionariesRepository = (DictionariesRepository) this.secondProvider.get();
                AccountModel accountModel = (AccountModel) this.thirdProvider.get();
                MellaRioMapper mellaRio = (MellaRioMapper) this.fourthProvider.get();
                return new AdvertsDependencies(optionsCountsRepository, dictionariesRepository, accountModel, mellaRio);
            }
            // Cases 5 and 6 read the same last three types and differ only in the first:
            // AdvertsApiHolder gives ReviewDependencies, and AdvertsApiHolderTertiary gives
            // SearchReviewsDeps.
            case 5: {
                AdvertsApiHolder apiHolder = (AdvertsApiHolder) this.firstProvider.get();
                AccountModel accountModel = (AccountModel) this.secondProvider.get();
                CarReviewMapper carReviewMapper = (CarReviewMapper) this.thirdProvider.get();
                DictionariesRepository dictionariesRepository = (DictionariesRepository) this.fourthProvider.get();
                return new ReviewDependencies(apiHolder, accountModel, carReviewMapper, dictionariesRepository);
            }
            case 6: {
                AdvertsApiHolderTertiary apiHolder = (AdvertsApiHolderTertiary) this.firstProvider.get();
                AccountModel accountModel = (AccountModel) this.secondProvider.get();
                CarReviewMapper carReviewMapper = (CarReviewMapper) this.thirdProvider.get();
                DictionariesRepository dictionariesRepository = (DictionariesRepository) this.fourthProvider.get();
                return new SearchReviewsDeps(apiHolder, accountModel, carReviewMapper, dictionariesRepository);
            }
            // The third slot must provide a UserFiltersRepository, the same type the default
            // branch builds.
            case 7: {
                AccountModel accountModel = (AccountModel) this.firstProvider.get();
                ManufacturerModelsLoader modelsLoader = (ManufacturerModelsLoader) this.secondProvider.get();
                UserFiltersRepository userFiltersRepository = (UserFiltersRepository) this.thirdProvider.get();
                ItemList itemList = (ItemList) this.fourthProvider.get();
                return new UserFiltersInteractor(accountModel, modelsLoader, userFiltersRepository, itemList);
            }
            // The only case without an AccountModel: it reads Context, UploadApi, ApiErrorMapper
            // and ContentResolver, in that order.
            case 8: {
                Context context = (Context) this.firstProvider.get();
                UploadApi api = (UploadApi) this.secondProvider.get();
                ApiErrorMapper errorMapper = (ApiErrorMapper) this.thirdProvider.get();
                ContentResolver resolver = (ContentResolver) this.fourthProvider.get();
                return new UploadRepository(context, api, errorMapper, resolver);
            }
            // Every id other than 0 through 8, including negative ones, lands here and builds a
            // UserFiltersRepository; for example, providerId 9 or -1 does.
            default: {
                AccountModel accountModel = (AccountModel) this.firstProvider.get();
                AdvertsApi api = (AdvertsApi) this.secondProvider.get();
                ApiErrorMapper errorMapper = (ApiErrorMapper) this.thirdProvider.get();
                ItemList itemList = (ItemList) this.fourthProvider.get();
                return new UserFiltersRepository(accountModel, api, errorMapper, itemList);
            }
        }
    }
}
