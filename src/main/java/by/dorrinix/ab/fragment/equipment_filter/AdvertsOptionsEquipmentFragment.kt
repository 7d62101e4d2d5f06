/*
 * Shows the equipment options of the advert filter and turns the user's actions into changes of
 * the presenter's options store. A ViewAnimator switches between progress, error and list. The
 * list is driven by an AdvertOptionsEquipmentsController, which gets the sections through
 * setEquipments and later selection changes through updateChosenEquipments. Row callbacks go to
 * private extension functions on the presenter, which edit advertStorage and push the store's
 * current equipment map back through viewState. Single and multiple choices first fill the
 * registry through storeSelection and then open EquipmentChoiceFragment with a title and a mode.
 */
package by.dorrinix.ab.fragment.equipment_filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ViewAnimator
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.timing.InjectedFragment
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.equipment_multiple.EquipmentMode
import by.dorrinix.ab.contract.ActivityHolder
import by.dorrinix.ab.contract.TitledItem
import by.dorrinix.ab.fragment.equipment_choice.EquipmentChoiceFragment
import by.dorrinix.ab.fragment.equipment_filter.controller.AdvertOptionsEquipmentsController
import by.dorrinix.ab.repository.model.Dictionary
import errors.ErrorDisplay as ErrorHandler
import databinding.AdvertsOptionsEquipmentBinding
import app.widget.DividerItemDecoration
import advert.equipment.EquipmentsList
import advert.equipment.FilterValue
import advert.equipment.NamedEquipment
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import moxy.presenter.InjectPresenter
import app.advert.options.OptionsListener
import equipmentlisteners.EquipmentsListener
import navigation.ActivityRouter

class AdvertsOptionsEquipmentFragment: InjectedFragment(), EquipmentFilterView, TitledItem, OptionsListener, EquipmentsListener {
    lateinit var binding: AdvertsOptionsEquipmentBinding

    /**
     * Views cached from binding in onViewCreated; touching them earlier throws because they are
     * lateinit.
     */
    lateinit var animator: ViewAnimator
    lateinit var retryBtn: Button
    lateinit var progress: MaterialProgressBar
    lateinit var errorContainer: NestedScrollView
    lateinit var recycler: RecyclerView

    @InjectPresenter
    lateinit var presenter: AdvertsOptionsEquipmentPresenter
    lateinit var controller: AdvertOptionsEquipmentsController
    @JvmField
    var presenterLazy: ActivityRouter? = null

    override fun getTitle(): String =
        getString(R.string.subtitle_options)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AdvertsOptionsEquipmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recycler = binding.recycler
        retryBtn = binding.error.retryBtn
        animator = binding.animator
        progress = binding.progress
        errorContainer = binding.error.error

        // The controller and list are set up only when a context exists; the view commands below
        // rely on the controller created here.
        context?.let {
            controller = AdvertOptionsEquipmentsController()
            controller.listener = this
            recycler.let { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(it)
                recyclerView.adapter = controller.adapter
                recyclerView.addItemDecoration(DividerItemDecoration(it))
            }
        }

        // Starts the whole load again; loadEquipments switches back to the progress child first.
        retryBtn.setOnClickListener {
            presenter.loadEquipments()
        }
    }

    /**
     * Only the selections change here; the sections set by showFilter stay.
     */
    override fun updateEquipments(equipments: Map<String, FilterValue>) {
        controller.updateChosenEquipments(equipments)
    }

    override fun showEmptyState() {
        // Serves as the loading state: loadEquipments calls it before each request, and it shows
        // the progress child.
        animator.displayedChild = animator.indexOfChild(progress)
    }

    override fun showError(error: Throwable) {
        // Shows the error layout, whose retry button reloads, and reports the error through
        // ErrorHandler.
        animator.displayedChild = animator.indexOfChild(errorContainer)
        ErrorHandler.showError(this, error)
    }

    override fun showFilter(equipments: EquipmentsList, selectedEquipments: Map<String, FilterValue>) {
        // Reveals the list before handing over the data; the controller rebuilds its rows from
        // both arguments.
        animator.displayedChild = animator.indexOfChild(recycler)
        controller.setEquipments(equipments.equipmentList, selectedEquipments)
    }

    override fun showSingleChoice(
        id: String,
        title: String,
        dictionaries: List<Dictionary>,
        dictionary: Dictionary?
    ) {
        // With no dictionary, nothing is stored and no screen opens. Otherwise the single pick is
        // stored as a one-element selection in SINGLE mode, and the presenter then opens the
        // choice screen. For example, dictionary D with the full list gives extras [D].
        dictionary?.let { presenter.storeSelection(id, title, dictionaries, listOf(it), EquipmentMode.SINGLE) }
    }

    override fun showMultipleChoiceView(title: String, mode: EquipmentMode) {
       // Navigation happens only when the host activity implements ActivityHolder and its
       // getActivity() is not null; otherwise the request is dropped.
       if (activity is ActivityHolder){
           val equipmentChoiceFragment = EquipmentChoiceFragment()
           val bundle = Bundle()
           // EquipmentChoiceFragment reads these keys: "title" for its title and "mode" for how
           // picks are stored.
           bundle.putString("title", title)
           bundle.putSerializable("mode", mode)
           equipmentChoiceFragment.arguments = bundle

           ((activity as ActivityHolder)
               .getActivity())?.replaceFragment(equipmentChoiceFragment)
       }
    }

    override fun onRemove(id: String) {
        presenter.removeEquipment(id)
    }

    override fun onCheckChanged(id: String, title: String?, isChecked: Boolean) {
        presenter.changeEquipment(id, title, isChecked)
    }

    override fun onMultipleChoice(
        id: String,
        title: String,
        dictionaries: List<Dictionary>,
        chosenDictionaries: List<Dictionary>
    ) {
        presenter.chooseMultiple(id, title, dictionaries, chosenDictionaries)
    }

    /**
     * Private extension on the presenter, so these handlers run against its storage and viewState
     * while being defined in the fragment.
     */
    private fun AdvertsOptionsEquipmentPresenter.changeEquipment(
        id: String,
        title: String?,
        isChecked: Boolean
    ) {
        with(advertStorage) {
            // A check stores a NamedEquipment with the title, or with an empty title when title is
            // null; an uncheck goes to removeEquipment with the id.
            if (isChecked) putOption(id, NamedEquipment(title ?: ""))
            else removeEquipment(id)
            // After every change the store's whole equipment map is pushed to the view, so the
            // rows re-render from the store rather than from local state.
            viewState.updateEquipments(filters.equipments)
        }

    }

    /**
     * Hands the current choice to storeSelection in MULTIPLE mode, which fills the registry and
     * opens the choice screen.
     */
    private fun AdvertsOptionsEquipmentPresenter.chooseMultiple(
        id: String,
        title: String,
        dictionaries: List<Dictionary>,
        chosenDictionaries: List<Dictionary>
    ) {
        storeSelection(
            id,
            title,
            dictionaries,
            chosenDictionaries,
            EquipmentMode.MULTIPLE
        )
    }

    private fun AdvertsOptionsEquipmentPresenter.removeEquipment(
        id: String
    ) {
        with(advertStorage) {
            // Removes the entry first and then pushes the store's current map, so the view
            // reflects the removal.
            removeOption(id)
            viewState.updateEquipments(filters.equipments)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
