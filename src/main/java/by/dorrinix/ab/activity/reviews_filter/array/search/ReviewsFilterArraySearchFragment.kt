/*
 * Shows a searchable list of options for one array filter. setupList builds the controller and
 * binds it to the RecyclerView, and setFilters and updateData show the content and hand their data
 * to that controller. setupSearch sends edit-text changes through a relay, debounces them and
 * filters presenter.items without regard to case. It wraps each outcome in a Result and pushes it
 * back through presenter.viewState.updateData. setupList must run before data arrives, or the null
 * controller drops it. The search subscription is kept here and is also tied to the presenter's
 * DESTROY event.
 */
package by.dorrinix.ab.activity.reviews_filter.array.search

import androidx.recyclerview.widget.LinearLayoutManager
import by.dorrinix.ab.activity.reviews_filter.array.base.BaseReviewsFilterArrayFragment
import by.dorrinix.ab.activity.reviews_filter.array.search.controller.ReviewFilterArraySearchController
import by.dorrinix.ab.repository.model.Dictionary as Option
import by.dorrinix.abtest.util.SearchTextCallback
import by.dorrinix.core.common.textwatcher.CallbackTextWatcher
import com.jakewharton.rxrelay3.PublishRelay
import app.advert.section.SectionHeaderItemDecoration
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import java.util.concurrent.TimeUnit
import app.mvp.LifecycleEvent
import by.dorrinix.ab.activity.reviews_filter.array.search.SearchListener as ControllerListener
import moxy.presenter.InjectPresenter
import app.recyclerview.AdapterObserver
import navigation.ActivityRouter
import util.RxUtils
import schedulers.IoSchedulers
import app.util.ViewAnimatorDisplay

class ReviewsFilterArraySearchFragment : BaseReviewsFilterArrayFragment(), SearchView,
    ControllerListener {

    /**
     * Set only in setupList; while null, setFilters and updateData pass nothing on.
     */
    var controller: ReviewFilterArraySearchController? = null

    /**
     * Kept so that a later setupSearch call can dispose of the previous subscription.
     */
    private var searchDisposable: Disposable? = null

    lateinit var controllerProvider: ActivityRouter

    @InjectPresenter
    lateinit var presenter: ReviewsFilterArraySearchPresenter

    override fun setFilters(
        popular: List<Option>,
        items: List<Option>,
        count: Map<String, Int>,
        search: String,
        selectedOption: List<Option>
    ) {
        ViewAnimatorDisplay.from(animator).showView(content)
        ViewAnimatorDisplay.from(animatorSearch).showView(recyclerView)
        // Only the full setFilters path sets the hint from the schema's search text; updateData
        // leaves the hint as it was.
        updateSearchHint(search)
        // Counts are passed only here; updateData sends none.
        controller?.setData(popular, items, count, selectedOption)
    }

    override fun updateData(
        popular: List<Option>,
        items: List<Option>,
        selectedOption: List<Option>
    ) {
        ViewAnimatorDisplay.from(animator).showView(content)
        ViewAnimatorDisplay.from(animatorSearch).showView(recyclerView)
        controller?.updateData(popular, items, selectedOption)
    }

    override fun setupList() {
        // Without an attached context nothing is built and controller stays null.
        val context = context
            ?: return

        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // Each call makes a fresh controller with this fragment as its listener, and the
            // adapter is then taken from it.
            controller = ReviewFilterArraySearchController(context).apply {
                setListener(this@ReviewsFilterArraySearchFragment)
            }
            adapter = controller?.adapter
            // The decoration is added only when none exists, so a second setupList call on the
            // same RecyclerView does not stack header decorations.
            if (itemDecorationCount == 0) addItemDecoration(SectionHeaderItemDecoration(context))
        }

        bottomSheetHandle = AdapterObserver(recyclerView).apply {
            register()
        }
    }

    override fun setupSearch() {
        // A new view's search replaces the stream of the view before it.
        searchDisposable?.dispose()
        // Copied so the lambdas below capture the presenter present at setup time.
        val presenter = presenter
        val relay = PublishRelay.create<String>()
        extraView.addTextChangedListener(CallbackTextWatcher(SearchTextCallback(relay), null, 6))

        // Typed text is debounced for 500 ms before it is matched against the items
        val debouncedQueryObserver = relay
            .debounce(500L, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .map { query: String ->
                presenter.items.filter { it.toString().contains(query, ignoreCase = true) }
            }

        // As an example, typing "ab" and then "abc" within 500 ms matches only "abc", and an item
        // whose text is "ABCD" passes the filter.
        val compoundObservable = RxUtils
            .applySchedulers(presenter.filterSource, debouncedQueryObserver)
            .observeOn(IoSchedulers.scheduler())
            .map { found -> Result.success(found as List<Option>) }

        // An upstream error becomes one failure value followed by completion, so the observer
        // never gets onError, but searching stops after that.
        val recoveredObservable = ObservableOnErrorReturn(
            compoundObservable,
            { error -> Result.failure<List<Option>>(error as Throwable) }
        )
        // The full item list is emitted first, so the list starts unfiltered before any query
        // arrives.
        val resultObservable = recoveredObservable
            .startWith(ObservableFromCallable<Result<List<Option>>> { Result.success(presenter.items) })

        val searchObserver = LambdaObserver<Any>(
            { result ->
                result as Result<List<Option>>
                // A failure falls back to presenter.items and shows the whole list. Popular items
                // and the selection are read again from the presenter on every emission.
                presenter.viewState.updateData(
                    presenter.popularItems,
                    result.getOrDefault(presenter.items),
                    presenter.selectedOptions
                )
            },
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        resultObservable.subscribe(searchObserver)
        // Stored so that the next setupSearch disposes of this subscription before it builds a new
        // one.
        searchDisposable = searchObserver
        // Also ended when the presenter's DESTROY event fires, even if setupSearch never runs
        // again.
        presenter.disposeOn(searchObserver, LifecycleEvent.DESTROY)
    }
}
