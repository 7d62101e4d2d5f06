/*
 * Shows a searchable list of car models and returns the picked model to the caller as an activity
 * result. The presenter drives the screen through the CarModelView methods, each of which switches
 * a child of one of two ViewAnimators: "animator" holds the progress, content and error panels,
 * and "animator_search" holds the recycler and the empty footer. The views are lazy properties
 * read from one shared binding, so the layout is inflated once, when onCreate first touches it.
 * onCreate also builds the search stream, and the presenter disposes of it on DESTROY.
 */
package by.dorrinix.ab.activity.creation_car_model

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import app.reviews.StreamStep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.DebugBaseActivity
import by.dorrinix.advert.R
import by.dorrinix.ab.fragment.car_location.controller.AdvertOptionCarLocationController
import by.dorrinix.ab.repository.model.Manufacturer
import by.dorrinix.ab.repository.model.generation.ModelDetails
import by.dorrinix.abtest.util.SearchTextCallback
import by.dorrinix.abtest.util.ViewFinder
import by.dorrinix.core.common.textwatcher.CallbackTextWatcher
import by.dorrinix.core.common.widget.TextInputEditTextAutofill
import com.google.android.material.textfield.TextInputLayout
import app.compat.CompatMarker
import databinding.ActivityRecyclerSearchBinding
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import app.mvp.LifecycleEvent
import moxy.presenter.InjectPresenter
import app.recyclerview.AdapterObserver
import navigation.ActivityRouter
import util.RxUtils
import schedulers.IoSchedulers
import errors.ErrorDisplay
import java.util.concurrent.TimeUnit

class AdvertCreationCarModelActivity : DebugBaseActivity(), CarModelView, CompatMarker {

    @InjectPresenter
    lateinit var presenter: AdvertCreationCarModelPresenter

    /**
     * The first read runs BindingInflater. Every other lazy view below reads from this same
     * instance, so all of them come from one inflated tree.
     */
    val binding: ActivityRecyclerSearchBinding by lazy(BindingInflater(this))
    private val toolbar: Toolbar by lazy(ToolbarProvider(this))
    private val recycler: RecyclerView by lazy(RecyclerViewProvider(this))
    private val search: TextInputEditTextAutofill by lazy(SearchFieldProvider(this))
    private val searchLayout: TextInputLayout by lazy(SearchLayoutProvider(this))
    private val button: Button by lazy(SearchErrorProvider(this))
    lateinit var scrollToTop: AdapterObserver
    @JvmField
    var modelHelper: ActivityRouter? = null
    /**
     * This stays null until onCreate creates it, so view commands that arrive earlier do nothing
     * because of the safe calls.
     */
    var optionController: AdvertOptionCarLocationController<ModelDetails>? = null

    override fun showModels(data: List<ModelDetails>) {
        ViewFinder(this, null, null, R.id.animator_search).showChild(R.id.recycler)
        optionController?.updateData(data)
    }

    /**
     * The controller gets the brand's full model list, or an empty list when the brand or its list
     * is null, together with the selected details and the counts keyed by string.
     */
    override fun showModelDetails(
        modelBrand: Manufacturer?,
        details: ModelDetails?,
        counts: Map<String, Int>
    ) {
        ViewFinder(this, null, null, R.id.animator).showChild(R.id.content)
        optionController?.setData(modelBrand?.models ?: emptyList(), details, counts)
        ViewFinder(this, null, null, R.id.animator_search).showChild(R.id.recycler)
    }

    override fun onOptionChanged(id: String, name: String?) {
        // An id missing from presenter.models gives null, and closeScreen still runs, returning a
        // null model.
        val model = presenter.models.find { it.id == id }
        // The close goes through the presenter's view state instead of calling closeScreen
        // directly.
        presenter.viewState.closeScreen(model)
    }

    /**
     * loadModels calls this before each request, so the progress panel is visible while counters
     * load.
     */
    override fun showEmptyState() {
        ViewFinder(this, null, null, R.id.animator).showChild(R.id.progress)
    }

    override fun showError(error: Throwable) {
        // The error panel holds the retry button that onCreate wires to loadModels.
        ViewFinder(this, null, null, R.id.animator).showChild(R.id.error)
        ErrorDisplay.showError(this, error)
    }

    override fun showEmptyFooter() {
        ViewFinder(this, null, null, R.id.animator_search).showChild(R.id.empty)
    }

    override fun closeScreen(advertCarModel: ModelDetails?) {
        // The result is stored under "advert_car_model". A null model is still returned with
        // RESULT_OK.
        val resultIntent =
            Intent().apply { putExtra("advert_car_model", advertCarModel) }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding.root inflates the layout at this point, and the toolbar, recycler and
        // search properties resolve from that binding afterwards.
        setContentView(binding.root)

        button.setOnClickListener {
            presenter.loadModels()
        }

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        recycler.setHasFixedSize(true)
        recycler.layoutManager = LinearLayoutManager(this)

        // The activity registers itself as listener, so a picked option comes back through
        // onOptionChanged.
        optionController = AdvertOptionCarLocationController<ModelDetails>().also { it.setListener(this) }

        recycler.adapter = optionController?.adapter

        // The observer is registered here and unregistered in onDestroy. This keeps the two calls
        // paired over the activity's lifetime.
        scrollToTop = AdapterObserver(recycler)
        scrollToTop.register()

        // Typed search text is debounced, mapped by the presenter and rendered through the result consumer.
        val searchQueries = com.jakewharton.rxrelay3.PublishRelay.create<String>()
        search.addTextChangedListener(CallbackTextWatcher(SearchTextCallback(searchQueries), null, 6))
        // Keystrokes closer together than 500 ms collapse into one query. For example, "A", "Au"
        // and "Aud" typed quickly emit only "Aud". distinctUntilChanged then drops a query equal
        // to the previous one.
        val searchResults = searchQueries.debounce(500L, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .map(StreamStep(presenter, 0))
        // Scheduling comes from the presenter's dataSource. Results are then observed on the IO
        // scheduler and mapped into a list success response.
        val mappedResults = RxUtils.applySchedulers(presenter.dataSource, searchResults)
            .observeOn(IoSchedulers.scheduler())
            .map(CarModelResponseMapper.listSuccessMapper)
        val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver(
            CarModelResultConsumer(presenter, 1),
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        // An error becomes a single item from listErrorMapper instead of reaching the observer's
        // error callback. startWith emits the fallback response before any search result.
        ObservableOnErrorReturn(mappedResults, CarModelResponseMapper.listErrorMapper)
            .startWith(ObservableFromCallable(EmptyResponseCallable.fallbackInstance))
            .subscribe(observer)
        // Tying the subscription to the presenter's DESTROY event keeps the relay chain from
        // outliving the screen.
        presenter.disposeOn(observer, LifecycleEvent.DESTROY)
        searchLayout.hint = getString(R.string.search_model)
    }

    override fun onDestroy() {
        // Unregistering before super pairs with the register call in onCreate.
        scrollToTop.unregister()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem) = if (menuItem.itemId == android.R.id.home) {
        // Finishing here never calls setResult, so the caller receives Android's default
        // RESULT_CANCELED.
        finish()
        true
    } else {
        super.onOptionsItemSelected(menuItem)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
