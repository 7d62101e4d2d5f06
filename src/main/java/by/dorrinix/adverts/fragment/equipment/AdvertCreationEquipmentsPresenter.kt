/*
 * Presenter that loads equipment dictionaries and keeps the user's choices in the shared
 * chosenEquipments map, keyed by equipment id. onFirstViewAttach starts loadEquipments, and the
 * retry button starts it again. Single and boolean choices change the map directly. A multiple
 * choice is first staged in chosenState by selectMultiple, and applySelection commits it after the
 * view reports the picker's result. Every change ends by sending the whole map to the view.
 */
package by.dorrinix.adverts.fragment.equipment

import app.reviews.StreamStep
import by.dorrinix.ab.activity.reviews_filter.FilterClickListener
import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.repository.model.Dictionary
import app.reviews.EquipmentDictionaryFactory
import advert.equipment.FilterValue
import advert.equipment.NamedEquipment
import advert.equipment.MultipleEquipmentEntity
import advert.equipment.SingleEquipmentEntity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import app.mvp.LifecycleEvent
import moxy.InjectViewState
import util.RxUtils
import app.scheduler.SchedulerProvider
import app.tempstore.MapHolder
import app.tempstore.Registry

@InjectViewState
class AdvertCreationEquipmentsPresenter(
    val equipmentRepository: EquipmentDictionaryFactory,
    val schedulerProvider: SchedulerProvider,
    val chosenState: Registry,
    val chosenEquipments: MapHolder
) : BaseMvpPresenter<EquipmentView>() {

    fun loadEquipments() {
        viewState.showLoadingState()

        // FilterClickListener combines the two repository streams. An error becomes
        // EquipmentFunction.ONE and an empty stream becomes the NetworkClientCallable value.
        // StreamStep receives the result on the main thread, and the subscription is disposed on
        // DESTROY.
        Observable
            .zip(
                equipmentRepository
                    .dictionaries
                    .getDictionaries(),
                equipmentRepository
                    .dictionaries.equipment,
                FilterClickListener(equipmentRepository, 2)
            )
            .map(EquipmentFunction.ZERO)
            .onErrorReturn(EquipmentFunction.ONE)
            .defaultIfEmpty(NetworkClientCallable.instance.call())
            .let { RxUtils.applySchedulers(schedulerProvider, it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StreamStep(this, 13))
            .also { disposeOn(it, LifecycleEvent.DESTROY) }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadEquipments()
    }

    fun applySelection() {
        // If no label is staged, the call returns without changing anything.
        val label = chosenState.label ?: return
        val extras = chosenState.extras
        // This cast throws ClassCastException unless the holder's map is a HashMap.
        val equipments = chosenEquipments.map as HashMap<String, FilterValue>

        // Empty extras remove the entry. Otherwise only Dictionary items are kept. Example: extras
        // [dictA, "x"] give MultipleEquipmentEntity([dictA]).
        if (extras.isEmpty()) {
            equipments.remove(label)
        } else {
            equipments[label] = MultipleEquipmentEntity(extras.filterIsInstance<Dictionary>())
        }

        // Clearing the staging means a second applySelection does nothing until selectMultiple
        // runs again.
        chosenState.items.clear()
        extras.clear()
        chosenState.label = null

        viewState.updateChosenEquipments(equipments)
    }

    fun selectSingle(id: String, equipment: Dictionary?) {
        val equipments = chosenEquipments.map as HashMap<String, FilterValue>

        // A null dictionary clears the choice for this id.
        if (equipment == null) {
            equipments.remove(id)
        } else {
            equipments[id] = SingleEquipmentEntity(listOf(equipment))
        }
        viewState.updateChosenEquipments(equipments)
    }

    fun selectBoolean(id: String, value: String?, isChecked: Boolean) {
        val equipments = chosenEquipments.map as HashMap<String, FilterValue>

        if (isChecked) {
            // A null label is stored as an empty string.
            equipments[id] = NamedEquipment(value ?: "")
        } else {
            equipments.remove(id)
        }

        viewState.updateChosenEquipments(equipments)
    }

    fun selectMultiple(
        id: String, label: String?,
        equipment: List<*>, extras: List<*>
    ) {
        // The id becomes the label that applySelection later uses as the map key.
        chosenState.label = id

        chosenState.items.clear()
        chosenState.items.addAll(equipment)
        chosenState.extras.clear()
        chosenState.extras.addAll(extras)

        viewState.showMultipleChoice(label)
    }
}
