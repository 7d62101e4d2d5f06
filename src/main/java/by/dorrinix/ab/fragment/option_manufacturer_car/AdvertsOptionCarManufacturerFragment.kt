/*
 * Shows a searchable list of car manufacturers and turns a pick into a car entry in the stored
 * search filters. The presenter's first load drives showLoading, showError and showOptions on the
 * main animator. The fragment builds its own debounced search stream, and showFooter and
 * hideFooter switch a second animator between results and an empty view. The binding, list
 * controller and search subscription are created in onCreateView and onViewCreated and released in
 * onDestroyView, so the view methods assume that order.
 */
package by.dorrinix.ab.fragment.option_manufacturer_car

import advert.copy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.reviews.StreamStep
import androidx.recyclerview.widget.LinearLayoutManager
import app.timing.InjectedFragment
import app.binding.OptionNewSearchBinding
import by.dorrinix.advert.R
import by.dorrinix.ab.contract.ActivityHolder
import by.dorrinix.ab.contract.TitledItem
import by.dorrinix.ab.epoxy_holders.advert.AdvertClickDispatcher
import by.dorrinix.ab.fragment.option_manufacturer_car.controller.AdvertsOptionCarManufacturersController
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.abtest.util.SearchTextCallback
import by.dorrinix.abtest.util.ViewFinder
import by.dorrinix.core.common.textwatcher.CallbackTextWatcher
import errors.ErrorDisplay as ErrorMessages
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import app.util.KeyboardUtils
import moxy.presenter.InjectPresenter
import app.mvp.LifecycleEvent
import advert.AdvertsOptionCar
import app.recyclerview.AdapterObserver
import navigation.ActivityRouter
import util.RxUtils
import schedulers.IoSchedulers
import app.advert.section.DictionarySelectionListener
import app.advert.section.SectionHeaderItemDecoration
import java.util.UUID
import java.util.concurrent.TimeUnit

class AdvertsOptionCarManufacturerFragment : InjectedFragment(), ManufacturerOptionView, TitledItem, DictionarySelectionListener {

    lateinit var helper: ActivityRouter

    @InjectPresenter
    lateinit var presenter: AdvertsOptionCarManufacturerPresenter

    lateinit var binding: OptionNewSearchBinding

    /**
     * These properties read binding, so they are valid only after onCreateView has assigned it.
     */
    private val recyclerView get() = binding.recycler
    private val search get() = binding.search
    private val hintLayout get() = binding.searchContainer
    private val submitButton get() = binding.error.retryButton

    /**
     * Stays null until onViewCreated runs with a context. Every use goes through ?., so data
     * pushed before then, or when there is no context, is silently dropped.
     */
    private var manufacturersController: AdvertsOptionCarManufacturersController? = null
    /**
     * Holds the search subscription so onDestroyView can end it. It is reset to null there, so a
     * later view starts with a fresh subscription.
     */
    private var searchObserver: Disposable? = null
    private lateinit var scrollToTop: AdapterObserver

    override fun getTitle(): String = getString(R.string.label_adverts_car_manufacturer)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OptionNewSearchBinding.inflate(inflater)
        val view = binding.rootAnimator
        return view
    }

    /**
     * Releases the adapter observer built on the recycler and the search subscription, so neither
     * keeps working against a view that is gone.
     */
    override fun onDestroyView() {
        scrollToTop.unregister()
        searchObserver?.dispose()
        searchObserver = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = context
        if (context != null) {
            // Setup only happens when a context is present. The fragment registers itself as the
            // selection listener, and the controller supplies the adapter.
            with(recyclerView) {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                manufacturersController = AdvertsOptionCarManufacturersController(context)
                manufacturersController?.setListener(this@AdvertsOptionCarManufacturerFragment)
                this.adapter = manufacturersController?.adapter
                addItemDecoration(SectionHeaderItemDecoration(context))
            }
        }

        scrollToTop = AdapterObserver(recyclerView)
        scrollToTop.register()

        val presenter = presenter
        val searchRelay = com.jakewharton.rxrelay3.PublishRelay.create<String>()
        search.addTextChangedListener(CallbackTextWatcher(SearchTextCallback(searchRelay), null, 6))
        // A query is processed only after 500 ms without typing, and a query equal to the previous
        // one is dropped. For example, typing "au", pausing, then typing "aud" and deleting back
        // to "au" within 500 ms emits "au" only once.
        val searchObservable = searchRelay.debounce(500, TimeUnit.MILLISECONDS).distinctUntilChanged().map(StreamStep(presenter, 8))

        // Scheduling comes from the presenter's loader, and the list-success mapping then runs on
        // the IO scheduler.
        val mapped = RxUtils.applySchedulers(presenter.loader, searchObservable)
            .observeOn(IoSchedulers.scheduler())
            .map(NetworkResultMapper.listSuccessMapper)
        // Results go to OptionsResultConsumer along with the presenter. Upstream failures are
        // turned into values by onErrorReturn before they reach this observer.
        val observer = LambdaObserver(OptionsResultConsumer(presenter, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        searchObserver = observer
        // Failures go through listFailureMapper; the loading state is emitted first.
        ObservableOnErrorReturn(mapped, NetworkResultMapper.listFailureMapper)
            .startWith(ObservableFromCallable(LoadingResultCallable.secondary))
            .subscribe(observer)
        // Disposed in onDestroyView, and also on the presenter's DESTROY event.
        presenter.disposeOn(observer, LifecycleEvent.DESTROY)

        hintLayout.hint = getString(R.string.search_manufacturer)

        submitButton.setOnClickListener(AdvertClickDispatcher(this, 16))
    }

    override fun showLoading() {
        // Each view-state method switches one animator to a single child. R.id.animator holds
        // progress, error and content, while R.id.animator_search holds the recycler and the empty
        // view.
        ViewFinder(null, this, null, R.id.animator).showChild(R.id.progress)
    }

    override fun showError(throwable: Throwable) {
        ViewFinder(null, this, null, R.id.animator).showChild(R.id.error)
        ErrorMessages.showError(this, throwable)
    }

    /**
     * The full result switches the main animator to the content view. The two counter maps are
     * keyed by manufacturer id.
     */
    override fun showOptions(manufacturers: List<Dictionary>, modelsMap: Map<String, Int>, generationsMap: Map<String, Int>, manual: Dictionary?) {
        ViewFinder(null, this, null, R.id.animator).showChild(R.id.content)
        manufacturersController?.setData(manufacturers, manual, modelsMap, generationsMap)
    }

    override fun showFooter(data: List<Dictionary>, append: Boolean) {
        ViewFinder(null, this, null, R.id.animator_search).showChild(R.id.recycler)
        manufacturersController?.updateData(data, append)
    }

    override fun hideFooter() {
        ViewFinder(null, this, null, R.id.animator_search).showChild(R.id.empty)
    }

    /**
     * Replaces the car entry being edited in place, or appends a new one when there is none. With
     * cars [A, B, C] and target B the result is [A, new, C]; with a null or absent target it is
     * [A, B, C, new]. The new entry gets a random UUID and the picked item, and copy leaves the
     * other filters unchanged.
     */
    override fun onDictionarySelected(selectedItem: Dictionary) {
        val target = presenter.selectedManufacturer
        val state = presenter.storage
        var selectedOptions = state.filters.cars
        // Copies the list, so the stored one is never changed in place; a null list starts out
        // empty.
        var carsList = ArrayList(selectedOptions ?: emptyList())

        val targetIndex = carsList.indexOf(target)
        if (targetIndex >= 0) {
            carsList.removeAt(targetIndex)
        }
        val insertIndex = if (targetIndex < 0) {
            carsList.size
        } else {
            targetIndex
        }
        val uniqueId = UUID.randomUUID().toString()
        val newOption = AdvertsOptionCar(uniqueId, selectedItem, null, emptyList<Dictionary>())
        carsList.add(insertIndex, newOption)
        val newFilters = state.filters.copy(cars = carsList)
        state.setFilters(newFilters, false)

        // Goes through viewState, so Moxy forwards the command to the attached view.
        presenter.viewState.closeScreen()
    }

    /**
     * Hides the keyboard first, then pops the back stack only when the activity implements
     * ActivityHolder; otherwise the screen stays open.
     */
    override fun closeScreen() {
        activity?.let { KeyboardUtils.hideKeyboard(it) }
        val activityHolder = activity as? ActivityHolder
        activityHolder?.getActivity()?.popBackStackSafely()
    }

}
