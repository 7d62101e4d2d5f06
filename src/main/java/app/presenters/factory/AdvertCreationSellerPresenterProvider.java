/*
 * Builds an AdvertCreationSellerPresenter on demand from seven injected providers plus a
 * GenerationIntents owner. The constructor only stores the providers. Each get() call pulls one
 * value from every provider, casts it to the type the presenter needs, null-checks it, and passes
 * all seven to the presenter in the order they were fetched. Inside get(), the GenerationIntents
 * object is touched only by a null check.
 */
package app.presenters.factory;

import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.ab.activity.generation.GenerationIntents;
import by.dorrinix.ab.fragment.seller.AdvertCreationSellerPresenter;
import by.dorrinix.ab.storage.PhotoStorage;
import by.dorrinix.ab.storage.StorageEntry;

import kotlin.jvm.internal.Intrinsics;

import app.adverts.data.AdvertsComponents;
import app.adverts.data.CallerProvider;
import app.adverts.data.DictionariesRepository;

import di.DependencyFactory;

import javax.inject.Provider;

import app.scheduler.SchedulerProvider;

import app.tempstore.MapHolder;

public final class AdvertCreationSellerPresenterProvider implements DependencyFactory {
    public final GenerationIntents generationIntents;
    /**
     * The Provider fields are raw, so the type each one yields is checked only by the casts in
     * get(), never at construction.
     */
    public final Provider advertStateStorageProvider;
    public final Provider dictionariesRepositoryProvider;
    public final Provider advertsRepositoryProvider;
    public final Provider accountManagerProvider;
    public final Provider schedulersProvider;
    public final Provider chosenEquipmentStorageProvider;
    public final Provider photoStorageProvider;

    /**
     * schedulersProvider is declared as CallerProvider but stored as a Provider, so
     * CallerProvider must stay assignable to Provider.
     */
    public AdvertCreationSellerPresenterProvider(GenerationIntents generationIntents, Provider advertStateStorageProvider, Provider dictionariesRepositoryProvider, Provider advertsRepositoryProvider, Provider accountManagerProvider, CallerProvider schedulersProvider, Provider chosenEquipmentStorageProvider, Provider photoStorageProvider) {
        // Arguments are stored exactly as passed with no null check, so a null provider fails only
        // when get() dereferences it.
        this.generationIntents = generationIntents;
        this.advertStateStorageProvider = advertStateStorageProvider;
        this.dictionariesRepositoryProvider = dictionariesRepositoryProvider;
        this.advertsRepositoryProvider = advertsRepositoryProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.schedulersProvider = schedulersProvider;
        this.chosenEquipmentStorageProvider = chosenEquipmentStorageProvider;
        this.photoStorageProvider = photoStorageProvider;
    }

    @Override
    public final Object get() {
        // Every provider is queried before any null check runs, so all seven get() calls happen,
        // with whatever side effects they have, even when one returns null. A provider yielding
        // the wrong type throws ClassCastException right here.
        StorageEntry advertStateStorage = (StorageEntry) this.advertStateStorageProvider.get();
        DictionariesRepository dictionariesRepository = (DictionariesRepository) this.dictionariesRepositoryProvider.get();
        AdvertsComponents advertsRepository = (AdvertsComponents) this.advertsRepositoryProvider.get();
        AccountModel onlinerAccountManager = (AccountModel) this.accountManagerProvider.get();
        SchedulerProvider schedulers = (SchedulerProvider) this.schedulersProvider.get();
        MapHolder chosenEquipmentStorage = (MapHolder) this.chosenEquipmentStorageProvider.get();
        PhotoStorage photoStorage = (PhotoStorage) this.photoStorageProvider.get();
        // getClass() acts as a null check: a null generationIntents throws NullPointerException,
        // but only after the seven providers above were already queried.
        this.generationIntents.getClass();
        // Each check throws with the quoted name in its message when the value is null, so a
        // failure names the missing dependency instead of surfacing later inside the presenter.
        Intrinsics.checkNotNullParameter(advertStateStorage, "advertStateStorage");
        Intrinsics.checkNotNullParameter(dictionariesRepository, "dictionariesRepository");
        Intrinsics.checkNotNullParameter(advertsRepository, "advertsRepository");
        Intrinsics.checkNotNullParameter(onlinerAccountManager, "onlinerAccountManager");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(chosenEquipmentStorage, "chosenEquipmentStorage");
        Intrinsics.checkNotNullParameter(photoStorage, "photoStorage");
        // Each call constructs a new presenter. Whether two presenters share state depends only on
        // what the providers return.
        return new AdvertCreationSellerPresenter(advertStateStorage, dictionariesRepository, advertsRepository, onlinerAccountManager, schedulers, chosenEquipmentStorage, photoStorage);
    }
}
