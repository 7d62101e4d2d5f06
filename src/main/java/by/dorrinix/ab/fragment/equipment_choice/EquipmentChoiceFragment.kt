package by.dorrinix.ab.fragment.equipment_choice

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.timing.InjectedFragment
import by.dorrinix.ab.activity.equipment_multiple.EquipmentMode
import by.dorrinix.ab.activity.equipment_multiple.contoller.EquipmentMultipleChoiceController
import by.dorrinix.ab.contract.TitledItem
import by.dorrinix.ab.repository.model.Dictionary
import choice.EquipmentMultipleChoiceListener
import app.binding.EquipmentChoiceBinding
import app.widget.DividerItemDecoration
import moxy.presenter.InjectPresenter
import navigation.ActivityRouter

class EquipmentChoiceFragment : InjectedFragment(), EquipmentChoiceView, EquipmentMultipleChoiceListener,
    TitledItem {
    lateinit var binding: EquipmentChoiceBinding
    /**
     * Lazy, so the recycler view is looked up only after onCreateView has set binding.
     */
    val recyclerViewLazy = lazy { binding.rootRecyclerView }

    @InjectPresenter
    lateinit var presenter: EquipmentChoicePresenter

    lateinit var controller: EquipmentMultipleChoiceController

    var router: ActivityRouter? = null

    override val title: String
        get() = arguments?.getString("title") ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EquipmentChoiceBinding.inflate(inflater)
        return binding.recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context: Context? = getContext()
        // The controller and the list are set up only when the fragment has a context.
        if (context != null) {
            controller = EquipmentMultipleChoiceController()
            recyclerViewLazy.value.layoutManager = LinearLayoutManager(context)
            recyclerViewLazy.value.adapter = controller.adapter
            controller.listener = this
            recyclerViewLazy.value.addItemDecoration(DividerItemDecoration(context))
        }
    }

    override fun showChoices(
        label: String?,
        dictionaries: List<Dictionary>,
        selectedDictionaries: List<Dictionary>
    ) {
        // Requires a "mode" argument of type EquipmentMode. If it is missing, this cast throws.
        controller.setData(label, arguments?.getSerializable("mode") as EquipmentMode, dictionaries, selectedDictionaries)
    }
}
