/*
 * Holds the collaborators, view and subscriptions for advert creation, and builds the location
 * part of the advert state. AdvertCreationConsumer reads its fields directly. It saves photos
 * using createMode, writes the advert state to storage, refills equipmentStore and adds each
 * subscription it starts to disposables. withLocation takes a stream already built from the
 * dictionaries. It zips that stream with country and region lookups keyed by ids read from the
 * advert's location.
 */
package advert.mapping;

import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.ab.contract.ModelContract;
import by.dorrinix.ab.repository.model.AdvertLocation;
import by.dorrinix.ab.repository.model.AdvertLocationSite;
import by.dorrinix.ab.storage.PhotoStorage;
import by.dorrinix.ab.storage.StorageEntry;

import advert.AdvertDetails;
import app.reviews.AdvertsDependencies;
import app.reviews.DictionaryFunction;
import app.reviews.RegionDetailsLoader;
import app.reviews.PhotosDownloaderHolder;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.tempstore.MapHolder;
import rx.RxErrorTransformer;
import mode.CreateMode;
import io.reactivex.rxjava3.core.Observable;
import app.adverts.data.AdvertsComponents;
import app.adverts.data.AdvertsApiHolderQuaternary;
import app.adverts.data.DictionariesRepository;
import app.scheduler.SchedulerProvider;

public final class AdvertCreationPresenter {
    /**
     * Null until a view is attached; the consumers check it before each call, so items arriving
     * with no view skip their view calls.
     */
    public ModelContract view;
    public final AdvertsComponents repository;
    public final StorageEntry storage;
    public final DictionariesRepository dataSource;
    public final PhotosDownloaderHolder countryDataSource;
    public final AdvertsDependencies cityDataSource;
    public final MapHolder equipmentStore;
    public final SchedulerProvider locationProvider;
    public final RegionDetailsLoader dictionaryRepository;
    public final AccountModel accountManager;
    public final PhotoStorage photoStore;
    public final CompositeDisposable loadingSubject;
    public final CompositeDisposable disposables;
    /**
     * Left unset by the constructor; a kind 2 AdvertCreationConsumer throws
     * UninitializedPropertyAccessException if photos arrive while it is still null.
     */
    public CreateMode createMode;

    public AdvertCreationPresenter(AdvertsComponents repository, StorageEntry storage, DictionariesRepository dataSource, PhotosDownloaderHolder countryDataSource, AdvertsDependencies cityDataSource, MapHolder equipmentStore, SchedulerProvider locationProvider, RegionDetailsLoader dictionaryRepository, AccountModel accountManager, PhotoStorage photoStore) {
        this.repository = repository;
        this.storage = storage;
        this.dataSource = dataSource;
        this.countryDataSource = countryDataSource;
        this.cityDataSource = cityDataSource;
        this.equipmentStore = equipmentStore;
        this.locationProvider = locationProvider;
        this.dictionaryRepository = dictionaryRepository;
        this.accountManager = accountManager;
        this.photoStore = photoStore;
        this.loadingSubject = new CompositeDisposable();
        // disposables collects every subscription the consumers start, so clearing it cancels them
        // together.
        this.disposables = new CompositeDisposable();
    }

    /**
     * Returns one zipped stream. The three inputs are combined item by item, so nothing is emitted
     * until each has produced a value, and an error from any of them ends the result.
     */
    public final Observable withLocation(AdvertDetails advertDetails, Observable withVehicleDetailsObservable) {
        AdvertLocation advertLocation = advertDetails.location;
        Integer cityRef = null;
        AdvertLocationSite country;
        Integer countryRef;
        if (advertLocation != null && (country = advertLocation.country) != null) {
            countryRef = country.id;
        } else {
            countryRef = null;
        }
        // String.valueOf on a null Integer gives the text "null", so an advert with no location or
        // no country asks for country details with id "null".
        String countryId = String.valueOf(countryRef);
        AdvertLocation advertLocation2 = advertDetails.location;
        AdvertLocationSite region;
        Integer regionRef;
        if (advertLocation2 != null && (region = advertLocation2.region) != null) {
            regionRef = region.id;
        } else {
            regionRef = null;
        }
        String regionId = String.valueOf(regionRef);
        RegionDetailsLoader dictionaryRepository = this.dictionaryRepository;
        AdvertsApiHolderQuaternary countrySource = dictionaryRepository.geoModel;
        Observable countryDetailsObservable = RxErrorTransformer.transformObservable(countrySource.advertsApi.getCountryDetails(countryId),
                countrySource.errorTransformer).map(new DictionaryFunction(regionId, 1));
        AdvertLocationSite country2;
        Integer countryRef2;
        if (advertLocation2 != null && (country2 = advertLocation2.country) != null) {
            countryRef2 = country2.id;
        } else {
            countryRef2 = null;
        }
        // The country and region ids are read a second time for the region lookup, which also
        // takes the city id; a missing location gives "null" for all three.
        String valueOf = String.valueOf(countryRef2);
        AdvertLocationSite region2;
        Integer regionRef2;
        if (advertLocation2 != null && (region2 = advertLocation2.region) != null) {
            regionRef2 = region2.id;
        } else {
            regionRef2 = null;
        }
        String valueOf2 = String.valueOf(regionRef2);
        if (advertLocation2 != null) {
            AdvertLocationSite city = advertLocation2.city;
            if (city != null) {
                cityRef = city.id;
            }
        }
        Observable regionDetailsObservable = dictionaryRepository.loadRegionDetails(valueOf, valueOf2,
                String.valueOf(cityRef));
        // The zip function depends only on whether the advert has a model: variant1 (kind 1) if it
        // has one, variant0 (kind 0) otherwise.
        return advertDetails.model != null
                ? Observable.zip(withVehicleDetailsObservable, countryDetailsObservable, regionDetailsObservable, AdvertMapper2.variant1)
                : Observable.zip(withVehicleDetailsObservable, countryDetailsObservable, regionDetailsObservable, AdvertMapper2.variant0);
    }
}
