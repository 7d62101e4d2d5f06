/*
 * Fragment for picking dictionary values in a review filter, with two kinds of list: one driven by
 * a depend controller and one by a multi-depend controller, both using this fragment as their
 * listener. The presenter pushes data in: showFilteredItems and showItems each create a fresh
 * controller, attach its adapter and register an adapter observer, while updateItems, updateArray
 * and the two count methods forward to a controller that already exists and do nothing while it is
 * null. Row taps go back to the presenter as apply or toggle calls, and search text is debounced,
 * passed through presenter.search and delivered to updateSearch.
 */
package by.dorrinix.ab.activity.reviews_filter.array.depend

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.reviews_filter.array.base.BaseReviewsFilterArrayFragment
import by.dorrinix.ab.activity.reviews_filter.array.depend.controller.ReviewsFilterArrayDependController
import by.dorrinix.ab.activity.reviews_filter.array.depend.controller.ReviewsFilterArrayMultiDependController
import com.jakewharton.rxbinding4.widget.textChanges
import app.advert.entity.DictionaryEntity
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.activity.reviews_filter.array.depend.ReviewsFilterArrayMultiDependListener as ArrayCountListener
import by.dorrinix.ab.activity.reviews_filter.array.depend.ReviewsFilterArrayDependListener as ArrayOptionListener
import errors.ErrorDisplay
import io.reactivex.rxjava3.core.Observable
import app.mvp.LifecycleEvent
import app.recyclerview.AdapterObserver
import moxy.presenter.InjectPresenter
import navigation.ActivityRouter
import util.RxUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.util.ViewAnimatorDisplay
import java.util.concurrent.TimeUnit

class ReviewsFilterArrayDependFragment : BaseReviewsFilterArrayFragment(), ReviewsFilterArrayDependView, ArrayOptionListener, ArrayCountListener {

    /**
     * Both fields can be non-null at once; recyclerView shows whichever controller the last show
     * method attached.
     */
    var dependController: ReviewsFilterArrayDependController? = null
    var multiDependController: ReviewsFilterArrayMultiDependController? = null

    lateinit var dataProvider: ActivityRouter

    @InjectPresenter
    lateinit var presenter: ReviewsFilterArrayDependPresenter

    /**
     * Looked up lazily from the created view, so these are usable only once the view exists;
     * requireView throws before that.
     */
    private val progress: ProgressBar by lazy { requireView().findViewById(R.id.progress) }
    private val errorView: NestedScrollView by lazy { requireView().findViewById(R.id.error) }
    private val retryButton: Button by lazy { requireView().findViewById(R.id.retry_btn) }

    /**
     * Does nothing before the view exists; otherwise installs a depend controller as the first
     * adapter, so update calls have a target before any show method runs.
     */
    override fun setupList() {
        if (view != null) {
            recyclerView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                dependController = ReviewsFilterArrayDependController().apply {
                    setListener(this@ReviewsFilterArrayDependFragment)
                }
                adapter = dependController?.adapter
            }
        }

    }

    override fun setupSearch() {
        val presenter = presenter
        // Text changes wait for 500 ms of quiet and skip repeats, then run through
        // presenter.search.
        val searchChanges = extraView.textChanges()
                .debounce(500L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .map(presenter::search)
        // Results are observed on the main thread and empty strings are dropped, but startWith
        // comes after the filter, so updateSearch always gets one "" on subscription.
        val disposable = RxUtils.applySchedulers(presenter.schedulers, searchChanges)
                .observeOn(AndroidSchedulers.mainThread())
                .map(String::toString)
                .filter { it.isNotEmpty() }
                .startWith(Observable.fromCallable { "" })
                .subscribe(presenter::updateSearch)
        presenter.disposeOn(disposable, LifecycleEvent.DESTROY)
    }

    /**
     * Updates the current depend controller in place and switches the animators back to the list,
     * in case the error or progress view was showing.
     */
    override fun updateItems(data: List<DictionaryEntity>, selected: List<Dictionary>) {
        ViewAnimatorDisplay.from(animator).showView(content)
        ViewAnimatorDisplay.from(animatorSearch).showView(recyclerView)

        dependController?.updateData(data, selected)
    }

    /**
     * Goes to the multi-depend controller, while updateCounts goes to the depend controller; each
     * does nothing if its controller was never created.
     */
    override fun updateArrayCounts(dependCounts: Map<String, Int>) {
        multiDependController?.updateCounts(dependCounts)
    }

    override fun updateCounts(dependCounts: Map<String, Int>) {
        dependController?.updateCounts(dependCounts)
    }

    override fun showFilteredItems(items: ArrayList<DictionaryEntity>, counts: Map<String, Int>, title: String?, selected: List<Dictionary>) {
        ViewAnimatorDisplay.from(animator).showView(content)
        ViewAnimatorDisplay.from(animatorSearch).showView(recyclerView)

        this.updateSearchHint(title)

        // A new controller on each call, so the list starts from this data rather than merging
        // with the previous controller's state.
        dependController = ReviewsFilterArrayDependController().apply {
            setListener(this@ReviewsFilterArrayDependFragment)
        }
        recyclerView.adapter = dependController?.adapter

        dependController?.let {
            it.setData(items, counts, selected)
        }
        // The observer is registered on recyclerView and kept in bottomSheetHandle; the field is
        // overwritten on each show call.
        bottomSheetHandle = AdapterObserver(recyclerView).apply { register() }
    }

    override fun showItems(items: ArrayList<DictionaryEntity>, counts: Map<String, Int>, title: String?, selected: List<Dictionary>) {
        ViewAnimatorDisplay.from(animator).showView(content)
        ViewAnimatorDisplay.from(animatorSearch).showView(recyclerView)

        this.updateSearchHint(title)

        // Same flow as showFilteredItems, but with the multi-depend controller, which the
        // updateArray and updateArrayCounts calls then reach.
        multiDependController = ReviewsFilterArrayMultiDependController().apply {
            setListener(this@ReviewsFilterArrayDependFragment)
        }
        recyclerView.adapter = multiDependController?.adapter

        multiDependController?.setData(items, counts, selected)
        bottomSheetHandle = AdapterObserver(recyclerView).apply { register() }
    }

    override fun updateArray(data: List<DictionaryEntity>, selected: List<Dictionary>) {
        ViewAnimatorDisplay.from(animator).showView(content)
        ViewAnimatorDisplay.from(animatorSearch).showView(recyclerView)

        multiDependController?.updateData(data, selected)
    }

    override fun showError(error: Throwable) {
        ViewAnimatorDisplay.from(animator).showView(errorView)
        ErrorDisplay.showError(this, error)
    }

    override fun showEmpty() {
        // The empty state shows the progress bar, not a separate empty view.
        ViewAnimatorDisplay.from(animator).showView(progress)
    }

    /**
     * A single-choice list: the tapped option becomes the value at this position.
     */
    override fun onOptionClick(option: Dictionary) {
        presenter.applyDictionary(option)
    }

    /**
     * A multiple-choice list: the option joins or leaves the values at this position.
     */
    override fun onOptionsApplyClick(option: Dictionary, isChecked: Boolean) {
        presenter.toggleDictionary(option, isChecked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Retry only asks the presenter to load again; the error view stays until the presenter
        // next calls a show or update method.
        retryButton.setOnClickListener { presenter.loadDependentOptions() }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
