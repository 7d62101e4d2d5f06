/*
 * Shows the dictionaries of one equipment option and writes the user's picks into the presenter's
 * options store. On first attach the presenter calls showChoices. That passes the label, all
 * dictionaries and the selected ones, together with the mode from the arguments, to an
 * EquipmentMultipleChoiceController. The controller reports back through addSelectedItem and
 * removeSelectedItem. The arguments must carry "title" and "mode", and onViewCreated must create
 * the controller before showChoices runs.
 */
package by.dorrinix.ab.fragment.equipment_choice

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import advert.equipment.MultipleEquipmentEntity
import advert.equipment.SingleEquipmentEntity
import app.timing.InjectedFragment
import by.dorrinix.ab.activity.equipment_multiple.EquipmentMode
import by.dorrinix.ab.activity.equipment_multiple.contoller.EquipmentMultipleChoiceController
import by.dorrinix.ab.contract.TitledItem
import by.dorrinix.ab.repository.model.Dictionary
import app.equipment.ChoiceListener as EquipmentMultipleChoiceListener
import app.binding.EquipmentChoiceBinding
import app.widget.DividerItemDecoration
import moxy.presenter.InjectPresenter
import navigation.ActivityRouter

class EquipmentChoiceFragment : InjectedFragment(), EquipmentChoiceView, EquipmentMultipleChoiceListener,
    TitledItem {
    lateinit var binding: EquipmentChoiceBinding
    /**
     * Lazy, so binding is read only on first access, which must come after onCreateView has set
     * it.
     */
    val recyclerViewLazy = lazy { binding.rootRecyclerView }

    @InjectPresenter
    lateinit var presenter: EquipmentChoicePresenter

    lateinit var controller: EquipmentMultipleChoiceController

    @JvmField
    var presenterLazy: ActivityRouter? = null

    /**
     * Falls back to an empty title when there are no arguments or no "title" entry.
     */
    override fun getTitle(): String =
        arguments?.getString("title") ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EquipmentChoiceBinding.inflate(inflater)
        return binding.recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context: Context? = getContext()
        // The controller, adapter, listener and divider are set up only when a context is present;
        // showChoices depends on the controller created here.
        if (context != null) {
            controller = EquipmentMultipleChoiceController()
            binding.rootRecyclerView.layoutManager = LinearLayoutManager(context)
            binding.rootRecyclerView.adapter = controller.adapter
            controller.listener = this
            binding.rootRecyclerView.addItemDecoration(DividerItemDecoration(context))
        }
    }

    override fun showChoices(
        label: String?,
        dictionaries: List<Dictionary>,
        selectedDictionaries: List<Dictionary>
    ) {
        // Needs a "mode" argument: the cast to a non-null EquipmentMode throws when it is missing
        // or of another type.
        controller.setData(label, arguments?.getSerializable("mode") as EquipmentMode, dictionaries, selectedDictionaries)
    }

    /**
     * The chosen dictionaries of one equipment option go straight into the filter store, as a list
     * of several or of one by the screen's mode.
     */
    override fun addSelectedItem(dictionaryId: String?, selectedDictionaries: List<Dictionary>) {
        // A null id stores nothing.
        if (dictionaryId == null) return
        // Any mode other than MULTIPLE, including a missing one, stores a SingleEquipmentEntity.
        // The list is copied, so the stored value does not share the caller's list. For example,
        // two picks in SINGLE mode still become one SingleEquipmentEntity holding both.
        val value = if (arguments?.getSerializable("mode") == EquipmentMode.MULTIPLE) {
            MultipleEquipmentEntity(ArrayList(selectedDictionaries))
        } else {
            SingleEquipmentEntity(ArrayList(selectedDictionaries))
        }
        presenter.advertStorage.putOption(dictionaryId, value)
    }

    override fun removeSelectedItem(dictionaryId: String?) {
        // Removes the stored option for this id; a null id is ignored.
        if (dictionaryId != null) presenter.advertStorage.removeOption(dictionaryId)
    }
}
