/*
 * Loads the manufacturer list together with two sets of advert counters and hands the combined
 * result to the view, starting on the first view attach. Counters are fetched for the stored
 * filters and for an all-empty filter set, unless the matching field already holds a value. The
 * fragment reads storage and selectedManufacturer when an item is picked.
 */
package by.dorrinix.ab.fragment.option_manufacturer_car

import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.repository.model.AdvertsOptionPrice
import by.dorrinix.ab.repository.model.AdvertsOptionRange
import by.dorrinix.ab.repository.model.AdvertsOptionsCounters
import by.dorrinix.ab.storage.OptionsStore
import io.reactivex.rxjava3.core.Observable as RxObservable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import app.reviews.AdvertsSource
import app.reviews.ManufacturerModelsLoader
import app.reviews.MappingFunctions
import moxy.InjectViewState
import app.mvp.LifecycleEvent
import advert.AdvertsOptionCar
import advert.AdvertsOptionLocation
import advert.AdvertsOptions
import advert.AdvertsOrder
import util.RxUtils
import schedulers.IoSchedulers
import app.scheduler.SchedulerProvider

@InjectViewState
class AdvertsOptionCarManufacturerPresenter(
    val countersRepository: AdvertsSource,
    val api: ManufacturerModelsLoader,
    val storage: OptionsStore,
    val loader: SchedulerProvider
) : BaseMvpPresenter<ManufacturerOptionView>() {

    var selectedManufacturer: AdvertsOptionCar? = null
    /** Not a selection: every loaded manufacturer, sorted, as the list and the name search read it. */
    val selectedOptions = ArrayList<AdvertsOptionCar>()

    /**
     * When non-null, loadCounters reuses these values instead of calling loadAdverts again. The
     * first is the unfiltered set, and the second is the set for the current filters.
     */
    var countersWithoutRanges: AdvertsOptionsCounters? = null
    var counters: AdvertsOptionsCounters? = null

    fun loadCounters() {
        viewState.showLoading()

        val obs1 = api.dictionariesRepository.getDictionaries().map { MappingFunctions.MANUFACTURER_FUNCTION.getListFromMap(it as Map<Any?, Any?>) }

        val cached = counters
        val obs2 = if (cached == null) {
            countersRepository.loadAdverts(storage.filters)
        } else {
            RxObservable.just(cached)
        }

        val cachedWithoutRanges = countersWithoutRanges
        val obs3 = if (cachedWithoutRanges == null) {
            // Every list, flag and range is empty or default, so these counters describe adverts
            // with no filter applied.
            val filtersStub = AdvertsOptions(
                emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
                false, false, emptyList(), emptyList(), emptyList(),
                AdvertsOptionLocation(null, null, 7), false, false, false, false,
                false, AdvertsOrder(null, null), AdvertsOptionPrice(),
                AdvertsOptionRange(), AdvertsOptionRange(), AdvertsOptionRange(),
                emptyMap(), emptyMap()
            )
            countersRepository.loadAdverts(filtersStub)
        } else {
            RxObservable.just(cachedWithoutRanges)
        }

        // zip waits for one value from each source and combines them with CountersCombiner. If any
        // source fails, the whole result fails and goes through failureMapper.
        val mergedObs = RxObservable.zip(obs1, obs2, obs3, CountersCombiner.INSTANCE)
        val mapped = RxUtils.applySchedulers(loader, mergedObs)
            .observeOn(IoSchedulers.scheduler())
            .map(NetworkResultMapper.successMapper)
        val observer = LambdaObserver(OptionsResultConsumer(this, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // Failures go through failureMapper; the loading state is emitted first.
        ObservableOnErrorReturn(mapped, NetworkResultMapper.failureMapper)
            .startWith(ObservableFromCallable(LoadingResultCallable.primary))
            .subscribe(observer)
        // Ties the subscription to the presenter's DESTROY event, so a load still in flight is
        // dropped along with the presenter.
        disposeOn(observer, LifecycleEvent.DESTROY)
    }

    /**
     * Moxy calls this once per presenter, not on every reattach, so a recreated view reuses the
     * state already loaded.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCounters()
    }
}
