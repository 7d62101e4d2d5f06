/*
 * Screen for picking car generations in multiple-selection mode. The Moxy presenter loads the
 * generations and drives this view through showEmptyState, showError, showGenerations and
 * updateData. These switch an animator between its progress, error and content children and feed
 * the list controller. A tap on a generation comes back through onGenerationSelected. That toggles
 * it in the presenter's shared selection state, refreshes the list, and writes the edited car
 * option back into the stored filters in place of the old one.
 */
package by.dorrinix.ab.fragment.generation_option

import advert.copy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.timing.InjectedFragment
import app.binding.ErrorBinding
import app.binding.OptionBinding
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.generation.GenerationListener
import by.dorrinix.ab.activity.generation.GenerationMode
import by.dorrinix.ab.activity.generation.GenerationSelectController
import by.dorrinix.ab.contract.TitledItem
import by.dorrinix.ab.epoxy_holders.advert.AdvertClickDispatcher
import by.dorrinix.ab.repository.model.generation.Generation
import by.dorrinix.abtest.util.ViewFinder
import advert.AdvertsOptionCar
import app.widget.DividerItemDecoration as ListDividerDecoration
import errors.ErrorDisplay
import moxy.presenter.InjectPresenter
import navigation.ActivityRouter
import java.util.UUID

class GenerationOptionSelectionFragment : InjectedFragment(), GenerationListener,
    GenerationOptionView, TitledItem {

    companion object {

        private const val DEFAULT_MODE = 0
    }

    @JvmField
    var lazyPresenter: ActivityRouter? = null

    @InjectPresenter
    lateinit var presenter: GenerationOptionSelectionPresenter

    private lateinit var binding: OptionBinding

    /**
     * Read from binding on each use, so it must not be read before onCreateView has set binding.
     */
    private val recyclerView get() = binding.thirdView as RecyclerView
    /**
     * The retry button inside the error view's binding serves as the confirm button.
     */
    private val confirmButton: Button get() = (binding.firstText as ErrorBinding).retryButton

    /**
     * Null until onViewCreated, and stays null if the fragment has no context then; presenter
     * callbacks use ?. so they do nothing in that case.
     */
    private var generationController: GenerationSelectController? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = OptionBinding.inflate(inflater)
        return binding.root
    }

    override fun showEmptyState() {
        // Switches the animator to the progress child, shown while the presenter loads.
        ViewFinder(null, this, null, R.id.animator).showChild(R.id.progress)
    }

    override fun showError(error: Throwable) {
        // Shows the error child, then passes the error to ErrorDisplay.
        ViewFinder(null, this, null, R.id.animator).showChild(R.id.container_error)
        ErrorDisplay.showError(this, error)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a context the list gets no adapter or layout manager, but the confirm button
        // below is still wired.
        context?.also { context ->
            generationController = GenerationSelectController(this)
            recyclerView.adapter = generationController?.adapter
            recyclerView.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            recyclerView.addItemDecoration(ListDividerDecoration(context))
        }
        confirmButton.setOnClickListener(AdvertClickDispatcher(this, 14))
    }

    override fun getTitle(): String {
        return getString(R.string.label_adverts_car_generation)
    }

    override fun showGenerations(
        generations: MutableList<Generation>,
        selectedGenerations: List<Generation>,
        generationsCounts: Map<String, Int>
    ) {
        // Unlike updateData, this also switches to the content child, so it ends the progress or
        // error state.
        ViewFinder(null, this, null, R.id.animator).showChild(R.id.content)
        generationController?.showGenerations(
            generations,
            selectedGenerations,
            GenerationMode.MULTIPLE,
            generationsCounts
        )
    }

    override fun updateData(
        generations: MutableList<Generation>,
        selectedGenerations: List<Generation>,
        generationsCounts: Map<String, Int>,
    ) {
        // Refreshes the rows only, leaving the animator on whichever child it currently shows.
        generationController?.showGenerations(
            generations,
            selectedGenerations,
            GenerationMode.MULTIPLE,
            generationsCounts
        )
    }

    override fun onGenerationSelected(generation: Generation, mode: GenerationMode) {
        // selectionState belongs to the presenter, so the presenter's later showGenerations calls
        // also see this toggle.
        presenter.selectionState.let { selectionState ->
            selectionState.toggleSelection(generation)
            // Routed through the presenter's viewState. Counts come from the presenter's cached
            // counters, or are empty if none are loaded yet.
            presenter.viewState.updateData(
                presenter.generations,
                selectionState.selectedItems,
                presenter.counters?.car?.generation ?: emptyMap()
            )
            // Replace the edited car option in the filters, keeping its position in the list
            presenter.storage.let { store ->
                val list: MutableList<AdvertsOptionCar> =
                    store.filters.cars?.toMutableList() ?: mutableListOf()
                // Example: cars [A, B, C] with selectedOption B gives position 1. B is removed and
                // the new option goes back in at 1, giving [A, B', C]. If the option isn't in the
                // list, position is -1 and the new one is appended.
                val position = list.indexOf(presenter.selectedOption)
                val i = if (position >= 0) {
                    list.removeAt(position)
                    position
                } else {
                    list.size
                }
                // Keeps the old option's manufacturer and models, takes the current selection as
                // its generations, and gets a fresh random id.
                val option = AdvertsOptionCar(
                    UUID.randomUUID().toString(),
                    presenter.selectedOption?.manufacturer,
                    presenter.selectedOption?.models,
                    selectionState.selectedItems.toMutableList()
                )
                // Pointing selectedOption at the new entry lets the next toggle find and replace
                // it instead of appending another.
                presenter.selectedOption = option
                list.add(i, option)
                // Only the cars list of the stored filters changes; every other filter field is
                // copied as is.
                store.setFilters(store.filters.copy(cars = list), false)
            }
        }
    }
}
