/*
 * Builds a new object on every get() call, picked by kind. Kinds 0 to 3 create four presenter
 * classes, and kind 4 or any other value creates an AdvertsContext. Five providers feed the
 * constructor arguments in slot order model, storage, scheduler, cache, mapping, and each branch
 * casts their values to its parameter types. Only the default branch reads owner, which it casts
 * to Provider for a sixth argument. The second constructor fixes kind 4 and types owner as a
 * Provider, while the first constructor accepts any object.
 */
package app.presenters.factory;

import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.ab.activity.generation.GenerationSelection;
import by.dorrinix.ab.activity.profile.user_reviews.UserReviewsPresenter;
import by.dorrinix.ab.activity.subscriptions.SubscriptionsPresenter;
import by.dorrinix.ab.fragment.car.AdvertCreationCarPresenter;
import by.dorrinix.ab.fragment.generation_option.GenerationOptionSelectionPresenter;
import by.dorrinix.ab.storage.OptionsStore;
import by.dorrinix.ab.storage.StorageEntry;

import cache.ResourceProvider;
import app.adverts.data.AdvertsRepository;
import app.adverts.data.TutorialPreferences;
import app.filter.SettingsHolder;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.reviews.AdvertStatsRepository;
import app.reviews.AdvertsContext;
import app.reviews.AdvertsSource;
import app.reviews.ManufacturerModelsLoader;
import app.reviews.ReviewsContext;
import app.reviews.SearchReviewsDeps;
import app.reviews.SubscriptionFeaturesModel;
import app.reviews.SubscriptionsContext;
import app.scheduler.SchedulerProvider;
import advert.summary.AdvertSubscriptionMapper;
import advert.summary.AdvertSummaryMapper;
import advert.summary.AuthorProfileMapper;
import advert.summary.CarReviewMapper;

public final class ScreenPresenterFactory implements Factory {
    /**
     * Set once at construction. The second constructor always sets 4, which reaches the default
     * branch.
     */
    public final int kind;
    /**
     * Read only by the default branch, where it is cast to Provider and queried for the
     * TutorialPreferences argument. A non-Provider owner makes that cast throw.
     */
    public final Object owner;
    public final Provider modelProvider;
    public final Provider storageProvider;
    /**
     * Third argument: a GenerationSelection for 0, a ManufacturerModelsLoader for 1, a
     * SchedulerProvider for 2, an AccountModel for 3 and an AdvertSubscriptionMapper for the
     * default branch.
     */
    public final Provider schedulerProvider;
    /**
     * Fourth argument: a SchedulerProvider for 0, an AdvertsSource for 1, a SettingsHolder for 2,
     * a ReviewsContext for 3 and an AdvertSummaryMapper for the default branch.
     */
    public final Provider cacheProvider;
    /**
     * Fifth argument: a ResourceProvider for 0, a SchedulerProvider for 1, an
     * AdvertStatsRepository for 2, a CarReviewMapper for 3 and an AuthorProfileMapper for the
     * default branch.
     */
    public final Provider mappingProvider;

    /**
     * Takes kind explicitly and owner as a plain Object. A caller who picks a kind outside 0 to 3
     * here must pass a Provider of TutorialPreferences as owner.
     */
    public ScreenPresenterFactory(Object owner, Provider modelProvider, Provider storageProvider, Provider schedulerProvider, Provider cacheProvider, Provider mappingProvider, int kind) {
        this.kind = kind;
        this.modelProvider = modelProvider;
        this.storageProvider = storageProvider;
        this.schedulerProvider = schedulerProvider;
        this.cacheProvider = cacheProvider;
        this.mappingProvider = mappingProvider;
        this.owner = owner;
    }

    /**
     * Shortcut for the AdvertsContext branch: kind is set to 4 and owner is typed as Provider,
     * which matches the cast in get(). Here owner is the last parameter, not the first.
     */
    public ScreenPresenterFactory(Provider modelProvider, Provider storageProvider, Provider schedulerProvider, Provider cacheProvider, Provider mappingProvider, Provider owner) {
        this.kind = 4;
        this.modelProvider = modelProvider;
        this.storageProvider = storageProvider;
        this.schedulerProvider = schedulerProvider;
        this.cacheProvider = cacheProvider;
        this.mappingProvider = mappingProvider;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        Object generationOptionSelectionPresenter;
        final int kind = this.kind;
        final Object value = this.owner;
        final Provider mappingProvider = this.mappingProvider;
        final Provider cacheProvider = this.cacheProvider;
        final Provider schedulerProvider = this.schedulerProvider;
        final Provider storageProvider = this.storageProvider;
        final Provider modelProvider = this.modelProvider;
        switch (kind) {
            case 0:
                // Java evaluates constructor arguments left to right, so each provider is called
                // exactly once, in slot order.
                generationOptionSelectionPresenter = new AdvertCreationCarPresenter((ManufacturerModelsLoader) modelProvider.get(), (StorageEntry) storageProvider.get(), (GenerationSelection) schedulerProvider.get(), (SchedulerProvider) cacheProvider.get(), (ResourceProvider) mappingProvider.get());
                return generationOptionSelectionPresenter;
            case 1:
                generationOptionSelectionPresenter = new GenerationOptionSelectionPresenter((GenerationSelection) modelProvider.get(), (OptionsStore) storageProvider.get(), (ManufacturerModelsLoader) schedulerProvider.get(), (AdvertsSource) cacheProvider.get(), (SchedulerProvider) mappingProvider.get());
                return generationOptionSelectionPresenter;
            case 2:
                generationOptionSelectionPresenter = new SubscriptionsPresenter((SubscriptionFeaturesModel) modelProvider.get(), (SubscriptionsContext) storageProvider.get(), (SchedulerProvider) schedulerProvider.get(), (SettingsHolder) cacheProvider.get(), (AdvertStatsRepository) mappingProvider.get());
                return generationOptionSelectionPresenter;
            case 3:
                // In this branch the scheduler comes from the first slot and the account model
                // from the third.
                generationOptionSelectionPresenter = new UserReviewsPresenter((SchedulerProvider) modelProvider.get(), (SearchReviewsDeps) storageProvider.get(), (AccountModel) schedulerProvider.get(), (ReviewsContext) cacheProvider.get(), (CarReviewMapper) mappingProvider.get());
                return generationOptionSelectionPresenter;
            default:
                // The only branch with six arguments. The extra TutorialPreferences comes from
                // owner, so a non-Provider owner throws ClassCastException here.
                generationOptionSelectionPresenter = new AdvertsContext((AdvertsRepository) modelProvider.get(), (AccountModel) storageProvider.get(), (AdvertSubscriptionMapper) schedulerProvider.get(), (AdvertSummaryMapper) cacheProvider.get(), (AuthorProfileMapper) mappingProvider.get(), (TutorialPreferences) ((Provider) value).get());
                return generationOptionSelectionPresenter;
        }
    }
}
