/*
 * Shows a searchable list of manufacturers and returns the one the user picks to the calling
 * activity as a result. onCreateView must store the binding before anything else runs, because the
 * lazy views and onViewCreated read it. onViewCreated wires the Epoxy controller into the recycler
 * and turns typed text into a debounced stream that runs through the presenter. The
 * ManufacturerView methods switch ViewAnimator children and push data into the controller, and the
 * presenter drives them.
 */
package by.dorrinix.ab.fragment.creation_manufacturer_car

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.reviews.StreamStep
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ViewAnimatorSwitcher
import app.timing.InjectedFragment
import by.dorrinix.advert.R
import by.dorrinix.ab.epoxy_holders.advert.AdvertClickDispatcher
import by.dorrinix.ab.fragment.option_manufacturer_car.controller.AdvertsOptionCarManufacturersController
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.abtest.util.SearchTextCallback
import by.dorrinix.core.common.textwatcher.CallbackTextWatcher
import app.binding.OptionNewSearchBinding
import app.equipment.section.SectionHeaderItemDecoration
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import java.util.concurrent.TimeUnit
import app.mvp.LifecycleEvent
import moxy.presenter.InjectPresenter
import navigation.ActivityRouter
import errors.ErrorHandler
import util.RxUtils
import schedulers.IoSchedulers
import app.recyclerview.AdapterObserver
import app.advert.section.DictionarySelectionListener

class AdvertCreationCarManufacturerFragment : InjectedFragment(), ManufacturerView,
                                               DictionarySelectionListener {
    /**
     * Each lazy view is looked up in binding on first use, so it must not be touched before
     * onCreateView assigns binding.
     */
    private val recyclerView by lazy { binding.recycler }
    private val search by lazy { binding.search }
    private val searchLayout by lazy { binding.searchContainer }
    private val submitButton by lazy {
        binding.error.retryButton
    }
    private var controller: AdvertsOptionCarManufacturersController? = null
    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so it watches the adapter
     * only while the view exists.
     */
    lateinit var scrollToTop: AdapterObserver
    @InjectPresenter
    lateinit var presenter: AdvertCreationCarManufacturerPresenter
    lateinit var presenterLazy: ActivityRouter
    lateinit var binding: OptionNewSearchBinding

    /**
     * The binding is stored before returning rootAnimator as the fragment's root view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return with(OptionNewSearchBinding.inflate(inflater)) {
            binding = this
            rootAnimator
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The controller is built only when a context is attached; otherwise it stays null, and
        // the controller?. calls in the view methods do nothing.
        context?.let {
            controller = AdvertsOptionCarManufacturersController(it).apply {
                setListener(this@AdvertCreationCarManufacturerFragment)
            }
            recyclerView.layoutManager = LinearLayoutManager(it)
            recyclerView.adapter = controller?.adapter
            scrollToTop = AdapterObserver(recyclerView)
            scrollToTop.register()
            recyclerView.addItemDecoration(SectionHeaderItemDecoration(it))
        }
        val presenter = presenter
        val searchRelay = com.jakewharton.rxrelay3.PublishRelay.create<String>()
        search.addTextChangedListener(CallbackTextWatcher(SearchTextCallback(searchRelay), null, 6))

        // Text goes downstream only after 500 ms without a new keystroke, and an unchanged query
        // is dropped. For example, typing "bm" then "bmw" within 500 ms passes only "bmw".
        val searchResults = searchRelay.debounce(500L, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .map(StreamStep(presenter, 7))
        val mapped = RxUtils.applySchedulers(presenter.counterRepository, searchResults)
            .observeOn(IoSchedulers.scheduler())
            .map(ManufacturerResultMapper.TWO)
        // Since ObservableOnErrorReturn below turns an upstream error into an item, failures reach
        // this observer as values, not through its missing-error handler.
        val observer = LambdaObserver(ManufacturerResultConsumer(presenter, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // startWith makes the callable's value the first item the observer gets, ahead of any
        // search result.
        ObservableOnErrorReturn(mapped, ManufacturerResultMapper.THREE)
            .startWith(ObservableFromCallable(ManufacturerNetworkFactory.ONE))
            .subscribe(observer)
        // The search subscription is tied to the presenter's DESTROY event, not to the view's
        // lifecycle.
        presenter.disposeOn(observer, LifecycleEvent.DESTROY)

        searchLayout.hint = getString(R.string.search_manufacturer)

        submitButton.setOnClickListener(AdvertClickDispatcher(this, 12))
    }

    /**
     * Uses the animator_search animator, separate from the animator that holds progress, content
     * and error.
     */
    override fun showFooter(data: List<Dictionary>, isSubscribe: Boolean) {
        ViewAnimatorSwitcher(null, this, null, R.id.animator_search).showChild(R.id.recycler)
        controller?.updateData(data, isSubscribe)
    }

    override fun onDestroyView() {
        scrollToTop.unregister()
        super.onDestroyView()
    }

    /**
     * The picked Dictionary goes back under "advert_car_manufacturer" with RESULT_OK. If the
     * fragment has no activity, nothing is returned or finished.
     */
    override fun onDictionarySelected(dictionary: Dictionary) {
        val intent = Intent()
        intent.putExtra("advert_car_manufacturer", dictionary)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    override fun showEmpty() {
        ViewAnimatorSwitcher(null, this, null, R.id.animator_search).showChild(R.id.empty)
    }

    override fun showLoading() {
        ViewAnimatorSwitcher(null, this, null, R.id.animator).showChild(R.id.progress)
    }


    override fun showManufacturers(
        manufacturers: List<Dictionary>,
        counters: Map<String, Int>,
        choseManufacturer: Dictionary?,
    ) {
        ViewAnimatorSwitcher(null, this, null, R.id.animator).showChild(R.id.content)
        controller?.setData(manufacturers, choseManufacturer, counters, counters)
    }

    /**
     * requireActivity throws if the fragment is detached when an error arrives.
     */
    override fun showError(error: Throwable) {
        ViewAnimatorSwitcher(null, this, null, R.id.animator).showChild(R.id.error)
        ErrorHandler.handle(requireActivity(), error)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
