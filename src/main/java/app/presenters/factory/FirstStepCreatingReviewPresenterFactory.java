/*
 * Builds a FirstStepCreatingReviewPresenter on demand from ten stored providers. The constructor
 * only records the providers and resolves none of them. Each get() pulls one value from every
 * provider, casts it to the type the presenter constructor expects and passes the values by
 * position, so every call returns a new presenter. The providers are raw types, so a provider
 * wired to the wrong type shows up only when get() runs.
 */
package app.presenters.factory;

import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.ab.activity.create_review.first_step.FirstStepCreatingReviewPresenter;
import by.dorrinix.ab.activity.generation.GenerationSelection;
import by.dorrinix.ab.activity.notification_settings.DictionarySelector;
import by.dorrinix.ab.storage.CarReviewStorage;
import by.dorrinix.ab.storage.PhotoStorage;

import cache.ResourceProvider;
import app.adverts.data.CallerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import photos.PhotoRepository;
import app.reviews.AdvertInfoLoader;
import app.reviews.ManufacturerModelsLoader;
import app.reviews.PhotosDownloaderHolder;
import app.scheduler.SchedulerProvider;

public final class FirstStepCreatingReviewPresenterFactory implements Factory {
    public final DictionarySelector module;

    public final Provider modelInteractorProvider;

    public final Provider generationSelectionStorageProvider;

    /**
     * The constructor takes this argument as a CallerProvider but stores it as a raw Provider;
     * get() then casts its value to SchedulerProvider.
     */
    public final Provider schedulersProvider;

    public final Provider modelCacheProvider;

    public final Provider reviewCarStateMappingProvider;

    public final Provider carReviewStorageProvider;

    public final Provider advertsInteractorProvider;

    public final Provider photoStorageProvider;

    public final Provider imagesInteractorProvider;

    public final Provider accountModelProvider;

    /**
     * Every provider parameter is raw except the CallerProvider, so swapping two Provider
     * arguments in the wiring still compiles. The mistake then appears only as a
     * ClassCastException inside get().
     */
    public FirstStepCreatingReviewPresenterFactory(DictionarySelector module, Provider modelInteractorProvider, Provider generationSelectionStorageProvider,
                                                CallerProvider schedulersProvider, Provider modelCacheProvider, Provider reviewCarStateMappingProvider,
                                                Provider carReviewStorageProvider, Provider advertsInteractorProvider, Provider photoStorageProvider, Provider imagesInteractorProvider, Provider accountModelProvider) {
        this.module = module;
        this.modelInteractorProvider = modelInteractorProvider;
        this.generationSelectionStorageProvider = generationSelectionStorageProvider;
        this.schedulersProvider = schedulersProvider;
        this.modelCacheProvider = modelCacheProvider;
        this.reviewCarStateMappingProvider = reviewCarStateMappingProvider;
        this.carReviewStorageProvider = carReviewStorageProvider;
        this.advertsInteractorProvider = advertsInteractorProvider;
        this.photoStorageProvider = photoStorageProvider;
        this.imagesInteractorProvider = imagesInteractorProvider;
        this.accountModelProvider = accountModelProvider;
    }

    @Override
    public final Object get() {
        // Java evaluates arguments left to right, so the providers are queried in the order
        // written, once each per call. The cast, not the field name, decides what each provider
        // must supply: reviewCarStateMappingProvider must yield a PhotoRepository and
        // modelCacheProvider a ResourceProvider. Any mismatch throws ClassCastException here, not
        // when the factory is built.
        return new FirstStepCreatingReviewPresenter((ManufacturerModelsLoader) modelInteractorProvider.get(), (GenerationSelection) generationSelectionStorageProvider.get(), (SchedulerProvider) schedulersProvider.get(),
                (ResourceProvider) modelCacheProvider.get(), (PhotoRepository) reviewCarStateMappingProvider.get(), (CarReviewStorage) carReviewStorageProvider.get(),
                (AdvertInfoLoader) advertsInteractorProvider.get(), (PhotoStorage) photoStorageProvider.get(), (PhotosDownloaderHolder) imagesInteractorProvider.get(), (AccountModel) accountModelProvider.get());
    }
}
