/*
 * Lets the user pick a car model for the option being edited, then writes the result into the
 * stored car filters. The presenter drives the screen through showProgress, showError, showState,
 * showFooterItems and showFooter. These switch the children of two view animators and feed models
 * to the location controller. When a model is chosen, onOptionChanged builds a new option from the
 * presenter's draft manufacturer and that model. It swaps the new option into the stored list in
 * the draft's place, hides the keyboard and pops back.
 */
package by.dorrinix.adverts.fragment.option_car

import advert.copy
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.OptionNewSearchBinding
import app.compat.CompatMarker
import app.timing.InjectedFragment
import app.util.KeyboardUtils
import app.recyclerview.AdapterObserver
import advert.AdvertsOptionCar
import by.dorrinix.advert.R
import by.dorrinix.ab.contract.ActivityHolder
import by.dorrinix.ab.contract.ModelDetailsView
import by.dorrinix.ab.contract.TitledItem
import by.dorrinix.ab.fragment.car_location.controller.AdvertOptionCarLocationController
import by.dorrinix.ab.repository.model.generation.ModelDetails
import by.dorrinix.abtest.util.ViewFinder
import by.dorrinix.ab.presenter.AdvertsOptionCarModelPresenter
import errors.ErrorDisplay
import moxy.presenter.InjectPresenter
import navigation.ActivityRouter
import java.util.UUID

class AdvertsOptionCarModelsFragment : InjectedFragment(), ModelDetailsView,
    CompatMarker, TitledItem {
    /**
     * Each lazy view is read from binding on first access, so its first use must come after
     * onCreateView has set binding.
     */
    val recycler by lazy {
        binding.recycler
    }
    val search by lazy {
        binding.search
    }
    val hintLayout by lazy {
        binding.searchContainer
    }
    val submitButton by lazy {
        binding.error.retryButton
    }

    lateinit var binding: OptionNewSearchBinding

    /**
     * This field is replaced with a fresh controller in onViewCreated when a context is present.
     * showState and showFooterItems feed whichever instance is current.
     */
    var locationController = AdvertOptionCarLocationController<ModelDetails>()
    lateinit var helper: ActivityRouter
    var activityHolder: ActivityHolder? = null
    /**
     * The observer is created and registered in onViewCreated against the recycler, and
     * unregistered in onDestroyView before the view is torn down.
     */
    lateinit var scrollToTop: AdapterObserver

    @InjectPresenter
    lateinit var presenter: AdvertsOptionCarModelPresenter

    /**
     * The main animator switches to the content view, and the full model list goes to the
     * controller together with the selected details and the per-model counts keyed by string.
     */
    override fun showState(
        models: List<ModelDetails>,
        modelsCounts: Map<String, Int>,
        details: ModelDetails?
    ) {
        ViewFinder(null, this, null, R.id.animator).showChild(R.id.content)
        locationController.setData(models, details, modelsCounts)
    }

    /**
     * Search results go to the second animator, which shows the recycler, and only the model list
     * is updated.
     */
    override fun showFooterItems(models: List<ModelDetails>) {
        ViewFinder(null, this, null, R.id.animator_search).showChild(R.id.recycler)
        locationController.updateData(models)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActivityHolder) {
            activityHolder = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = OptionNewSearchBinding.inflate(inflater)
        return binding.rootAnimator
    }

    override fun onDestroyView() {
        scrollToTop.unregister()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        activityHolder = null
    }

    override fun showProgress() {
        ViewFinder(null, this, null, R.id.animator).showChild(R.id.progress)
    }

    override fun showError(error: Throwable) {
        ViewFinder(null, this, null, R.id.animator).showChild(R.id.error)
        ErrorDisplay.showError(this, error)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val context = context
        if (context != null) {
            locationController = AdvertOptionCarLocationController<ModelDetails>()
            locationController.setListener(this)
            val recyclerView = recycler
            recyclerView.setAdapter(locationController.getAdapter())
            recyclerView.setLayoutManager(LinearLayoutManager(context))
            // The observer is registered after the adapter is set, so it watches the adapter that
            // was just attached.
            scrollToTop = AdapterObserver(recyclerView)
            scrollToTop.register()
        }
        // The presenter receives the search view here and runs after the adapter is in place, so
        // results it pushes have a list to land in.
        presenter.attach(search)
        hintLayout.hint = getString(R.string.search_model)

        // The retry button on the error view asks the presenter to load the options again.
        submitButton.setOnClickListener {
            presenter.loadOptions()
        }
    }

    override fun showFooter() {
        ViewFinder(null, this, null, R.id.animator_search).showChild(R.id.empty)
    }

    override fun onOptionChanged(id: String, searchText: String?) {
        val presenter = presenter
        // The tapped id is looked up among the ModelDetails in the presenter's selected options.
        // If there is no match, model stays null and the new option carries only the manufacturer.
        val models = presenter.selectedOptions.filterIsInstance<ModelDetails>()
        var model: ModelDetails? = null
        val index = models.indexOfFirst { it.id == id }
        if (index >= 0) {
            model = models[index]
        }

        presenter.modelDetails = model
        val storage = presenter.storage
        var options = storage.filters.cars
        // A missing car list in storage is treated as an empty one.
        if (options == null) {
            options = mutableListOf()
        }
        val updatedOptions = ArrayList(options)

        val lastOption = presenter.draft
        // indexOf relies on AdvertsOptionCar equality. With cars [A, B, C] and draft B, B at index
        // 1 is removed and the new option goes in at 1, giving [A, new, C]. With no matching
        // draft, the new option goes in at index 3.
        val lastOptionIndex = updatedOptions.indexOf(lastOption)

        // The edited option keeps its place; a new one goes to the end
        val destinationIndex = if (lastOptionIndex >= 0) {
            updatedOptions.removeAt(lastOptionIndex)
            lastOptionIndex
        } else {
            updatedOptions.size
        }

        // Each call makes a new random UUID string for the id and passes an empty list as the
        // fourth argument. Only the manufacturer is carried over from the draft.
        val advertsOption = AdvertsOptionCar(
            UUID.randomUUID().toString(),
            presenter.draft?.manufacturer,
            model,
            emptyList<Any>()
        )

        // The new option becomes the draft, so a later call finds it by equality and replaces it
        // in the same slot.
        presenter.draft = advertsOption
        updatedOptions.add(destinationIndex, advertsOption)
        storage.setFilters(
            storage.filters.copy(cars = updatedOptions),
            false
        )
        // The keyboard is hidden before the back stack is popped, so it does not stay open over
        // the previous screen.
        activity?.let { KeyboardUtils.hideKeyboard(it) }
        activityHolder?.getActivity()?.popBackStackSafely()
    }

    override fun getTitle(): String = getString(R.string.label_adverts_car_model)

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
