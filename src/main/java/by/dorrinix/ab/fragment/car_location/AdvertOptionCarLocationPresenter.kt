/*
 * Loads the entries for the current location level together with advert counts and passes the
 * result to the view. loadLocations runs on first attach and zips a list source with a counts
 * source, each reusing cached data when present. It turns errors into a fallback item, emits an
 * initial item first and delivers everything on the main thread until destroy.
 */
package by.dorrinix.ab.fragment.car_location

import advert.copy
import app.reviews.StreamStep
import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.repository.model.AdvertsOptionLocationArea
import by.dorrinix.ab.repository.model.AdvertsOptionsCounters
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.storage.OptionsStore
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import app.reviews.AdvertsSource
import app.reviews.MappingFunctions
import app.reviews.RegionDetailsLoader
import moxy.InjectViewState
import app.mvp.LifecycleEvent
import advert.AdvertsOptionLocation
import util.RxUtils
import app.scheduler.SchedulerProvider

@InjectViewState
class AdvertOptionCarLocationPresenter(
    val storage: OptionsStore,
    val locationRepository: RegionDetailsLoader,
    val countersUseCase: AdvertsSource,
    val sessionProvider: SchedulerProvider
) : BaseMvpPresenter<CarLocationView>() {

    /**
     * When set, these counts are emitted as is and no advert query runs.
     */
    var counters: AdvertsOptionsCounters? = null
    /**
     * Starts at COUNTRY and decides both the list source and how the count query narrows location.
     */
    var area = AdvertsOptionLocationArea.COUNTRY
    /**
     * Any items here are emitted as the list instead of fetching; only an empty list triggers a
     * fetch by area.
     */
    val locations = ArrayList<Dictionary>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadLocations()
    }

    fun loadLocations() {
        viewState.showLoading()
        val locationSourcePlain = if (locations.isNotEmpty()) {
            io.reactivex.rxjava3.core.Observable.just(locations)
        } else when (area) {
            AdvertsOptionLocationArea.COUNTRY -> {
                locationRepository.dictionariesRepository.getDictionaries()
                    .map { MappingFunctions.COUNTRY_FUNCTION.getListFromMap(it as Map<Any?, Any?>) }
            }
            AdvertsOptionLocationArea.REGION -> {
                // Missing ids become empty strings through orEmpty before the details calls.
                val countryId = storage.filters.location?.country?.id
                val details = locationRepository.geoModel
                RxUtils.applySchedulers(details, details.advertsApi.getCountryDetails(countryId.orEmpty()))
                    .map(MappingFunctions.MODEL_FUNCTION)
            }
            AdvertsOptionLocationArea.CITY -> {
                val location = storage.filters.location
                val countryId = location?.country?.id
                val regionId = location?.region?.id
                val details = locationRepository.geoModel
                RxUtils.applySchedulers(details, details.advertsApi.getRegionDetails(countryId.orEmpty(), regionId.orEmpty()))
                    .map(MappingFunctions.REVIEW_FUNCTION)
            }
        }
        val currentCounters = counters
        val locationSourceWithCounters = if (currentCounters == null) {
            val filters = storage.filters
            val location = filters.location
            // The count query keeps all stored filters but sets location one level up: nothing for
            // COUNTRY, the stored country for REGION, country and region for CITY.
            countersUseCase.loadAdverts(
                filters.copy(
                    location = when (area) {
                        AdvertsOptionLocationArea.COUNTRY -> AdvertsOptionLocation(null, null, 7)
                        AdvertsOptionLocationArea.REGION -> AdvertsOptionLocation(
                            location?.country, null, 6
                        )
                        AdvertsOptionLocationArea.CITY -> AdvertsOptionLocation(
                            location?.country,
                            location?.region, 4
                        )
                    }
                )
            )
        } else io.reactivex.rxjava3.core.Observable.just(currentCounters)

        // zip pairs the two sources item by item and fails as soon as either source fails.
        val combined = io.reactivex.rxjava3.core.Observable.zip(locationSourcePlain, locationSourceWithCounters, CarLocationCountersCombiner.INSTANCE)
            .map(CarLocationResultMapper.ZERO)
        // Any error above becomes one last item from CarLocationResultMapper.ONE, then the stream
        // completes.
        val withFallback = ObservableOnErrorReturn(combined, CarLocationResultMapper.ONE)
        // The item from CarLocationNetworkFactory comes before any loaded result.
        val withInitialItem = withFallback.startWith(ObservableFromCallable(CarLocationNetworkFactory.INSTANCE))
        // Work runs on sessionProvider's schedulers, and each item is then delivered on the
        // Android main thread.
        val scheduled = RxUtils.applySchedulers(sessionProvider, withInitialItem).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver(StreamStep(this, 12), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        scheduled.subscribe(observer)
        // Disposed only on DESTROY, so another loadLocations call adds a second live subscription.
        disposeOn(observer, LifecycleEvent.DESTROY)
    }
}
