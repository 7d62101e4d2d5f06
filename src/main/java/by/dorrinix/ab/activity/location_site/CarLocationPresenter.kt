/*
 * Loads the entries for the current location level and pushes them to LocationSitesView.
 * onFirstViewAttach starts loadLocations, which picks a source by area: the dictionaries
 * repository for countries, or the country-details or region-details API for regions and cities,
 * using the stored codes. Each source is mapped to a list, onErrorReturn turns errors into items,
 * and a leading item from NetworkSingletonCallable is emitted first. The subscriber then calls
 * showLocations or showError, and the subscription is disposed on DESTROY.
 */
package by.dorrinix.ab.activity.location_site

import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.Success
import io.reactivex.rxjava3.core.Observable
import by.dorrinix.ab.repository.model.AdvertsOptionLocationArea
import io.reactivex.rxjava3.internal.functions.Functions
import moxy.InjectViewState
import app.mvp.LifecycleEvent
import rx.RxErrorTransformer
import app.reviews.MappingFunctions
import app.reviews.RegionDetailsLoader
import util.RxUtils
import app.scheduler.SchedulerProvider
import schedulers.IoSchedulers
@InjectViewState
class CarLocationPresenter(
    val repositories: RegionDetailsLoader,
    val scheduler: SchedulerProvider,
) : BaseMvpPresenter<LocationSitesView>() {

    /**
     * These are read only when loadLocations runs, so a change made later takes effect on the next
     * call.
     */
    var area: AdvertsOptionLocationArea = AdvertsOptionLocationArea.COUNTRY

    var countryCode: String? = null
    var regionCode: String? = null
    var cityCode: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadLocations()
    }

    fun loadLocations() {
        // This is called before the subscription starts, so the progress child shows even before
        // the first item arrives.
        viewState.showLoading()

        val locations = when (area) {
            AdvertsOptionLocationArea.COUNTRY -> repositories.dictionariesRepository.getDictionaries().map(MappingFunctions.COUNTRY_FUNCTION)
            // A null countryCode is sent as an empty string through orEmpty.
            AdvertsOptionLocationArea.REGION -> RxErrorTransformer.transformObservable(
                repositories.geoModel.advertsApi.getCountryDetails(countryCode.orEmpty()),
                repositories.geoModel.errorTransformer
            ).map(MappingFunctions.MODEL_FUNCTION)
            AdvertsOptionLocationArea.CITY -> RxErrorTransformer.transformObservable(
                repositories.geoModel.advertsApi.getRegionDetails(countryCode.orEmpty(), regionCode.orEmpty()),
                repositories.geoModel.errorTransformer
            ).map(MappingFunctions.REVIEW_FUNCTION)
        }
            .map(ListCastFunction.CAST_LIST_VALUE)
            .onErrorReturn(ListCastFunction.CAST_LIST_ERROR)
            .startWith(Observable.fromCallable(NetworkSingletonCallable.INSTANCE))

        // After RxUtils.applySchedulers, observeOn moves delivery to IoSchedulers.scheduler(), so
        // the callbacks below run on that scheduler.
        val disposable = RxUtils.applySchedulers(scheduler, locations)
            .observeOn(IoSchedulers.scheduler())
            .subscribe(
                { result ->
                    // The selected code belongs to the level that is being listed
                    val currentValue = when (area) {
                        AdvertsOptionLocationArea.COUNTRY -> countryCode
                        AdvertsOptionLocationArea.REGION -> regionCode
                        AdvertsOptionLocationArea.CITY -> cityCode
                    }
                    // The loading state comes first (Empty), then the list or the error.
                    when (result) {
                        is Success -> viewState.showLocations(result.value as List<Dictionary>, currentValue)
                        is Failure -> viewState.showError(result.error)
                    }
                },
                Functions.ON_ERROR_MISSING
            )
        // Ties this subscription to the presenter's DESTROY event so that a reload cannot outlive
        // it.
        disposeOn(disposable, LifecycleEvent.DESTROY)
    }
}
