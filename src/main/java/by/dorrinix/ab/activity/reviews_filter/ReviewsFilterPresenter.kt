/*
 * Loads the review schemas together with the option counts, shows the resulting total, and counts
 * again whenever the stored options change. On first attach it subscribes to analytics events,
 * runs the initial load, and only then registers as the store's listener; it unregisters in
 * onDestroy. Every subscription is disposed on the DESTROY lifecycle event.
 */
package by.dorrinix.ab.activity.reviews_filter

import analytics.AnalyticsTracker
import app.events.ReviewsTab
import app.mvp.LifecycleEvent
import app.reviews.AdvertsSource
import app.reviews.DictionariesDependencies
import util.RxUtils
import app.scheduler.SchedulerProvider
import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.storage.ReviewOptionsStore
import by.dorrinix.ab.storage.StorageListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import moxy.InjectViewState

@InjectViewState
class ReviewsFilterPresenter(
	val filterStorage : ReviewOptionsStore,
	val optionsHolder : DictionariesDependencies,
	val reviewsRepository : AdvertsSource,
	val threadScheduler : SchedulerProvider
) : BaseMvpPresenter<ReviewsFilterView>(),
	StorageListener {

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()

		val disposable = AnalyticsTracker
			.events
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(ReviewsFilterEventConsumer(this, 2))
		disposeOn(disposable, LifecycleEvent.DESTROY)

		loadReviewsSchemas()

		// Registered after the first load starts, so only option changes made after this point
		// trigger onOptionsChanged.
		filterStorage.addListener(this)
	}

	/**
	 * Reads filterStorage.options at call time, so each call counts the current selection.
	 */
	fun createCountsObservable() =
		reviewsRepository.getReviewsOptionsCounts(filterStorage.options)

	fun loadReviewsSchemas() {
		viewState.showContent()

		// zip emits only after both sources emit. It caches the schemas as a side effect and
		// passes on only the counts response.
		val counts = Observable.zip(
				optionsHolder.getReviewSchemas(),
				createCountsObservable(),
				{ schemas, reviewsResponse ->
					optionsHolder.dictionariesCache.reviewsSchema = schemas
					reviewsResponse
				}
			)
			.map { it.total }
			.filter { it >= 0 }

		val disposable = RxUtils.applySchedulers(threadScheduler, counts)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({ total ->
				viewState.showFilters(ReviewsTab.MAIN, null, null, null, null)
				viewState.showTotal(total as Int)
			}, { viewState.showError(it) })
		disposeOn(disposable, LifecycleEvent.DESTROY)
	}

	override fun onOptionsChanged() {
		val counts = createCountsObservable()
			// The store tells its listeners (the options list's controller) on the main thread.
			.observeOn(AndroidSchedulers.mainThread())
			.map { response ->
				filterStorage.counts = response
				response
			}
			.map { it.total }
			.filter { it >= 0 }

		val disposable = RxUtils.applySchedulers(threadScheduler, counts)
			.observeOn(AndroidSchedulers.mainThread())
			// A failed count keeps the total shown before, as the count handler does.
			.subscribe({ total ->
				viewState.hideProgress()
				viewState.showTotal(total as Int)
			}, { viewState.hideProgress() })
		disposeOn(disposable, LifecycleEvent.DESTROY)
	}

	/**
	 * Count changes need no reaction from this presenter.
	 */
	override fun onCountsChanged() {
	}

	override fun onDestroy() {
		super.onDestroy()

		filterStorage.removeListener(this)
	}

}
