/*
 * Loads manufacturers with their option counts and reports progress and results through Moxy's
 * viewState. loadManufacturers shows loading, combines the two repository streams, and maps the
 * result on the IO scheduler. Any error becomes an item, and the factory's value is emitted first.
 * Results go to a consumer bound to this presenter, and the subscription is disposed on DESTROY.
 */
package by.dorrinix.ab.fragment.creation_manufacturer_car

import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.repository.model.Dictionary
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import app.mvp.LifecycleEvent
import moxy.InjectViewState
import io.reactivex.rxjava3.core.Observable as RxObservable
import app.adverts.data.AdvertsOptionsCountsRepository
import app.adverts.data.DictionariesRepository
import util.RxUtils
import app.scheduler.SchedulerProvider
import schedulers.IoSchedulers
@InjectViewState
class AdvertCreationCarManufacturerPresenter(
    val manufacturerRepository: DictionariesRepository,
    val dictionaryRepository: AdvertsOptionsCountsRepository,
    val counterRepository: SchedulerProvider
) :
    BaseMvpPresenter<ManufacturerView>() {
    val manufacturerList = mutableListOf<Any>()
    var selectedManufacturer: Dictionary? = null

    fun loadManufacturers() {
        // Loading is shown before subscribing, so it appears even if the streams fail at once.
        viewState.showLoading()
        val source =
            RxObservable.zip(manufacturerRepository.getDictionaries(), dictionaryRepository.getCounts(null), ManufacturersCountersCombiner.INSTANCE)
        val mapped = RxUtils.applySchedulers(counterRepository, source)
            .observeOn(IoSchedulers.scheduler())
            .map(ManufacturerResultMapper.ZERO)
        val observer = LambdaObserver(ManufacturerResultConsumer(this, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        ObservableOnErrorReturn(mapped, ManufacturerResultMapper.ONE)
            .startWith(ObservableFromCallable(ManufacturerNetworkFactory.ZERO))
            .subscribe(observer)
        disposeOn(observer, LifecycleEvent.DESTROY)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once, on the first view attach, and not again for later views.
        loadManufacturers()
    }
}
