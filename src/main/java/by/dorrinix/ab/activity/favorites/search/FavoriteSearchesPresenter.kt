/*
 * Loads and updates the user's saved searches and sends the results to the view through Moxy's
 * viewState. Each request builds an Rx chain that emits a NetworkResultCallable value first, maps
 * the source with SearchResultMapper, turns errors into values, and delivers results to a consumer
 * on the main thread. Each subscription is disposed at DESTROY. The first view attach starts
 * loading, and handleError maps exceptions to snackbar messages.
 */
package by.dorrinix.ab.activity.favorites.search

import android.content.Context
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.adverts.DispatchingConsumer
import by.dorrinix.ab.activity.comments_list.NetworkResultCallable
import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.storage.OptionsStore
import filters.FilterResult
import app.errors.NetworkException
import app.errors.ReadFailureException
import io.reactivex.rxjava3.internal.functions.Functions
import app.reviews.UserFiltersInteractor
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import app.mvp.LifecycleEvent
import logging.Logs
import moxy.InjectViewState
import util.RxUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import settings.NotificationSettings2
import app.scheduler.SchedulerProvider
import app.reviews.RequestStepFunction

@InjectViewState
class FavoriteSearchesPresenter(
    val filterRepository: UserFiltersInteractor,
    val context: Context,
    val appScheduler: SchedulerProvider,
    val storage: OptionsStore,
) : BaseMvpPresenter<FavoriteSearchesView>() {

    /**
     * The last result passed to onFiltersLoaded; null until the first one arrives.
     */
    var filters: FilterResult? = null

    fun onFiltersLoaded(filters: FilterResult) {
        this.filters = filters
        viewState.showFilter(filters)
    }

    fun loadFilters() {
        // Shows the loading state before subscribing.
        viewState.showEmptyState()

        val filtersSource = RxUtils.applySchedulers(appScheduler, filterRepository.loadUserFilters(null))
            .observeOn(AndroidSchedulers.mainThread())
            .map(SearchResultMapper.FILTER_RESULT)
        val filtersObservable = ObservableOnErrorReturn(filtersSource, SearchResultMapper.FILTER_ERROR)
            .startWith(ObservableFromCallable(NetworkResultCallable.PRIMARY))
        val observer = LambdaObserver(FavoriteSearchesResultConsumer(this, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        filtersObservable.subscribe(observer)
        disposeOn(observer, LifecycleEvent.DESTROY)
    }


    fun updateFilter(settings: NotificationSettings2) {
        val repository = filterRepository
        // flatMap lets the request step return a stream for each emitted user.
        val updateSource = repository.accountModel.createUserFlow()
            .flatMap(RequestStepFunction(repository, settings, 13))
            .map(SearchResultMapper.BOOLEAN_RESULT)
        val updateObservable = ObservableOnErrorReturn(updateSource, SearchResultMapper.BOOLEAN_ERROR)
            .startWith(ObservableFromCallable(NetworkResultCallable.SECONDARY))
        val scheduled = RxUtils.applySchedulers(appScheduler, updateObservable)
            .observeOn(AndroidSchedulers.mainThread())
        // The consumer receives the same settings object that was sent.
        val observer = LambdaObserver(DispatchingConsumer(this, settings, 3), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        scheduled.subscribe(observer)
        disposeOn(observer, LifecycleEvent.DESTROY)
    }


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Moxy calls this only for the first attached view, so a recreated view gets the stored
        // state without a new load.
        loadFilters()
    }

    companion object {

        @JvmStatic
        fun handleError(presenter: FavoriteSearchesPresenter, error: Throwable) {
            // Every error is logged before a message is chosen.
            Logs.logger.error(error)

            // The first matching branch wins. A NetworkException with a null or empty message
            // falls back, in the fragment, to the general error text.
            when (error) {
                is ReadFailureException -> presenter.viewState.showSnackbarError(R.string.message_error_no_internet_available, null)
                is NetworkException -> presenter.viewState.showSnackbarError(null, error.message)
                else -> presenter.viewState.showSnackbarError(null, null)
            }
        }

    }
}
