/*
 * Loads advert counters for the manufacturer held in selectionHolder and passes the outcome to the
 * view through CarModelResultConsumer. Loading starts when the first view attaches and again
 * whenever the activity's retry button calls loadModels. When the presenter is destroyed, it
 * clears the shared manufacturer and model selection.
 */
package by.dorrinix.ab.activity.creation_car_model

import advert.AdvertsOptionCar
import advert.AdvertsOptions
import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.generation.ModelDetails
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import app.mvp.LifecycleEvent
import moxy.InjectViewState
import util.RxUtils
import app.scheduler.SchedulerProvider
import cache.ResourceProvider
import app.reviews.AdvertsSource
import schedulers.IoSchedulers
import java.util.UUID

@InjectViewState
class AdvertCreationCarModelPresenter(
    val advertRepository: AdvertsSource,
    val selectionHolder: ResourceProvider,
    val dataSource: SchedulerProvider,
) : BaseMvpPresenter<CarModelView>() {
    /**
     * The activity looks up a chosen option id in this list. An id with no match yields a null
     * model.
     */
    val models = arrayListOf<ModelDetails>()

    fun loadModels() {
        viewState.showEmptyState()
        // The query carries a single car option with a random UUID id and a Dictionary built from
        // the held manufacturer's id and name. When no manufacturer is held, the id falls back to
        // orEmpty's result and the name is null.
        val counters = advertRepository.loadAdverts(
            AdvertsOptions.copy(
                AdvertsOptions(), listOf(
                    AdvertsOptionCar(
                        UUID.randomUUID().toString(),
                        Dictionary(
                            selectionHolder.manufacturer?.id.orEmpty(),
                            selectionHolder.manufacturer?.name
                        ),
                        null,
                        emptyList<Any>()
                    )
                ), null, null, null, null, null, null, null, null, null, null, false, false, false, false, false,
                null, null, null, null, null, null, null, 8388606
            )
        )
        // This uses the same scheduling chain as the activity's search, but maps into a counters
        // success response.
        val mappedCounters = RxUtils.applySchedulers(dataSource, counters)
            .observeOn(IoSchedulers.scheduler())
            .map(CarModelResponseMapper.countersSuccessMapper)
        val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver(
            CarModelResultConsumer(this, 0),
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        // Errors are turned into one item by countersErrorMapper. startWith emits the success
        // instance before the counters arrive.
        ObservableOnErrorReturn(mappedCounters, CarModelResponseMapper.countersErrorMapper)
            .startWith(ObservableFromCallable(EmptyResponseCallable.successInstance))
            .subscribe(observer)
        // Each call adds its own subscription, and all of them are disposed together on DESTROY.
        disposeOn(observer, LifecycleEvent.DESTROY)
    }

    override fun onDestroy() {
        // Clearing both values means the shared holder no longer carries this screen's selection
        // after it is destroyed.
        selectionHolder.manufacturer = null
        selectionHolder.model = null
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // This first load shows progress and then content or error. Later loads come only from the
        // retry button.
        loadModels()
    }
}
