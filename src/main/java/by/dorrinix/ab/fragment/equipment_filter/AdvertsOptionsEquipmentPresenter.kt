/*
 * Loads the data for the equipment options screen, keeps the view's selections in step with the
 * options store and prepares the registry for the choice screen. loadEquipments builds one Rx
 * stream, and every item it emits, including converted errors, reaches the view through a
 * StreamStep consumer. attachView re-sends the stored selections on every attach, so picks stored
 * while the view was away show up on return.
 */
package by.dorrinix.ab.fragment.equipment_filter

import app.reviews.StreamStep
import by.dorrinix.ab.activity.equipment_multiple.EquipmentMode
import by.dorrinix.ab.activity.reviews_filter.FilterClickListener
import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.storage.OptionsStore
import io.reactivex.rxjava3.core.Observable as RxObservable
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import app.mvp.LifecycleEvent
import moxy.InjectViewState
import app.reviews.EquipmentDictionaryHolder
import io.reactivex.rxjava3.internal.functions.Functions
import schedulers.IoSchedulers
import util.RxUtils
import app.scheduler.SchedulerProvider
import app.tempstore.Registry

@InjectViewState
class AdvertsOptionsEquipmentPresenter(
    val dictionaryRepository: EquipmentDictionaryHolder,
    val schedulerProvider: SchedulerProvider,
    val selectionState: Registry,
    val advertStorage: OptionsStore
) : BaseMvpPresenter<EquipmentFilterView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadEquipments()
    }

    override fun attachView(view: EquipmentFilterView) {
        super.attachView(view)
        viewState.updateEquipments(advertStorage.filters.equipments)
    }

    fun loadEquipments() {
        // The progress state shows before each load, retries included.
        viewState.showEmptyState()
        val repository = dictionaryRepository
        val api = repository.dictionaries
        // zip waits for one emission from each source and combines them pairwise with
        // FilterClickListener; if either source fails, the zipped stream fails.
        val mapped = RxObservable.zip(api.getDictionaries(), api.getFilterEquipment(), FilterClickListener(repository, 1))
            .map(EquipmentMapper.ITEMS_MAPPER)
        // A failure is replaced by the item ERRORS_MAPPER builds, and the stream then ends
        // normally; startWith emits the callable's item ahead of everything else.
        val converted = ObservableOnErrorReturn(mapped, EquipmentMapper.ERRORS_MAPPER)
            .startWith(ObservableFromCallable(NetworkClientProvider.INSTANCE))
        val observable = RxUtils.applySchedulers(schedulerProvider, converted)
            .observeOn(IoSchedulers.scheduler())
        // No error handler is given here, so errors are expected to have been turned into items
        // above.
        val observer = LambdaObserver(StreamStep(this, 14), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        observable.subscribe(observer)
        // Each call adds its own subscription, which is disposed when the presenter is destroyed.
        disposeOn(observer, LifecycleEvent.DESTROY)
    }

    /**
     * Overwrites the registry in full: label becomes the id, items every dictionary and extras the
     * chosen ones. For example, 5 dictionaries with 2 chosen leave 5 items and 2 extras. The
     * registry is filled before showMultipleChoiceView because the choice presenter reads it on
     * first attach.
     */
    fun storeSelection(
        id: String,
        title: String,
        equipmentList: List<Dictionary>,
        selectedEquipmentList: List<Dictionary>,
        mode: EquipmentMode
    ) {
        with(selectionState) {
            this.label = id
            items.clear()
            items.addAll(equipmentList)
            extras.clear()
            extras.addAll(selectedEquipmentList)
        }
        viewState.showMultipleChoiceView(title, mode)
    }
}
