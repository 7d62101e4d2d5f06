/*
 * Builds one of seven objects, chosen by providerIndex, from three injected providers. Each get()
 * call pulls a value from providerOne, providerTwo and providerThree in that order and passes them
 * as the first, second and third constructor arguments. Nothing is cached here, so each call
 * constructs a new instance; whether its dependencies are shared depends on the supplied
 * providers.
 */
package app.reviews;

import advert.summary.AdvertStatsMapping;
import advert.summary.AdvertSubscriptionMapper;
import advert.summary.CarReviewMapper;
import app.adverts.data.AdvertsApiHolderSecondary;
import app.adverts.data.AdvertsComponents;
import app.adverts.data.AdvertsCountCache;
import app.adverts.data.DictionariesRepository;
import app.adverts.data.SubscriptionsApiHolder;
import app.adverts.data.SubscriptionsRepository;
import app.filter.FilterState;
import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.ab.repository.api.AdvertsApi;
import by.dorrinix.authentication.core.backend.ApiErrorMapper;
import mellario.FeaturesMapper;
import javax.inject.Provider;
import reviewdata.ReviewRepository;
import reviewfilter.ReviewsFilterSettings;
import functional.Supplier;

public final class ModuleProvider implements Supplier, Provider {
    /**
     * Index 0 builds the stats repository, 1 the subscription features model, 2 the ratings
     * loader, 3 the dictionaries dependencies, 4 the user subscription model and 5 the adverts
     * components. Any other value builds a DictionariesRepository.
     */
    public final int providerIndex;
    public final Provider providerOne;
    public final Provider providerTwo;
    public final Provider providerThree;

    public ModuleProvider(Provider provider, Provider provider2, Provider provider3, int i) {
        this.providerIndex = i;
        this.providerOne = provider;
        this.providerTwo = provider2;
        this.providerThree = provider3;
    }

    @Override
    public final Object get() {
        int i = this.providerIndex;
        // The local names are crossed: provider is providerThree and provider3 is providerOne, so
        // in every branch providerOne feeds the first constructor argument.
        Provider provider = this.providerThree;
        Provider provider2 = this.providerTwo;
        Provider provider3 = this.providerOne;
        switch (i) {
            case 0:
                // The casts throw ClassCastException when a provider's type does not match the
                // index, so providers and index must be chosen together.
                AdvertsApiHolderSecondary advertsApiHolderSecondary = (AdvertsApiHolderSecondary) provider3.get();
                AdvertStatsMapping advertStatsMapping = (AdvertStatsMapping) provider2.get();
                AdvertsCountCache advertsCountCache = (AdvertsCountCache) provider.get();
                // For example, index 0 with providers for the API holder, the mapping and the
                // count cache yields AdvertStatsRepository(model, mapping, storage).
                return new AdvertStatsRepository(advertsApiHolderSecondary, advertStatsMapping, advertsCountCache);
            case 1:
                SubscriptionsApiHolder subscriptionsApiHolder = (SubscriptionsApiHolder) provider3.get();
                AccountModel accountModel = (AccountModel) provider2.get();
                FeaturesMapper mellaRioFeatures = (FeaturesMapper) provider.get();
                return new SubscriptionFeaturesModel(subscriptionsApiHolder, accountModel, mellaRioFeatures);
            case 2:
                ReviewRepository reviewRepository = (ReviewRepository) provider3.get();
                DictionariesRepository dictionariesRepository = (DictionariesRepository) provider2.get();
                CarReviewMapper carReviewMapper = (CarReviewMapper) provider.get();
                return new ReviewsRatingLoader(reviewRepository, dictionariesRepository, carReviewMapper);
            case 3:
                DictionariesRepository dictionariesRepository2 = (DictionariesRepository) provider3.get();
                FilterState filterState = (FilterState) provider2.get();
                ReviewsFilterSettings reviewsFilterSettings = (ReviewsFilterSettings) provider.get();
                return new DictionariesDependencies(dictionariesRepository2, filterState, reviewsFilterSettings);
            case 4:
                SubscriptionsRepository subscriptionsRepository = (SubscriptionsRepository) provider3.get();
                AccountModel accountModel2 = (AccountModel) provider2.get();
                AdvertSubscriptionMapper advertSubscriptionMapping = (AdvertSubscriptionMapper) provider.get();
                return new UserAdvertsSubscriptionModel(subscriptionsRepository, accountModel2, advertSubscriptionMapping);
            case 5:
                AdvertsApi advertsApi = (AdvertsApi) provider3.get();
                DictionariesRepository dictionariesRepository3 = (DictionariesRepository) provider2.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) provider.get();
                return new AdvertsComponents(advertsApi, dictionariesRepository3, apiErrorMapper);
            // Catches index 6 and every other value outside 0–5, including negative ones.
            default:
                AdvertsApi advertsApi2 = (AdvertsApi) provider3.get();
                ApiErrorMapper apiErrorMapper2 = (ApiErrorMapper) provider2.get();
                FilterState filterState2 = (FilterState) provider.get();
                return new DictionariesRepository(advertsApi2, apiErrorMapper2, filterState2);
        }
    }
}
