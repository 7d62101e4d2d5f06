/*
 * Loads bookmarked adverts for the favorites screen and drives FavoriteAdvertsView. On the first
 * attach it subscribes to BookmarkEvents.changes and calls loadAdverts. That method takes the
 * cached filters, or fetches dictionaries, and passes the result to
 * FavoriteAdvertsResponseHandler. Later pages come from loadNextPage, which chains the user flow,
 * a page request and mapping steps. canLoadMore and hasNextPage decide from page and the running
 * request whether more pages can be loaded. Every request stream runs on the scheduler provider,
 * is observed on the main thread, has errors turned into values and has a start value prepended.
 * adverts, page and advertsOptions are also read and changed by the fragment.
 */
package by.dorrinix.app.activity.favorites.adverts

import app.reviews.StreamStep

import bookmarks.AdvertsPageFunction
import app.reviews.BookmarkActions

import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.repository.model.AdvertsOptionPrice
import by.dorrinix.ab.repository.model.AdvertsOptionRange
import by.dorrinix.ab.repository.model.Page

import app.adverts.data.DictionariesRepository

import app.advert.entity.AdvertEntity

import events.BookmarkEvents

import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable

import app.mvp.LifecycleEvent
import by.dorrinix.ab.activity.comments_list.NetworkResultCallable

import advert.summary.AdvertSummaryMapper

import moxy.InjectViewState

import advert.AdvertsOptionLocation
import advert.AdvertsOrder
import advert.AdvertsOptions

import paging.PagingListener

import util.RxUtils
import app.scheduler.SchedulerProvider
import app.reviews.RequestStepFunction

@InjectViewState
class FavoriteAdvertsPresenter(
    val schedulerProvider: SchedulerProvider,
    val repository: DictionariesRepository,
    val advertsApi: BookmarkActions,
    val advertSummaryMapper: AdvertSummaryMapper
) : BaseMvpPresenter<FavoriteAdvertsView>(),
    PagingListener {

    /**
     * Read and edited directly by the fragment; onAdvertsLoaded replaces its contents.
     */
    @JvmField val adverts = ArrayList<AdvertEntity>()
    /**
     * Holds the BookmarkEvents.changes subscription and is disposed in onDestroy.
     */
    var firstLoadDisposable: Disposable? = null
    /**
     * The latest page request: it is disposed before a new one starts and in onDestroy, and
     * canLoadMore checks it.
     */
    var loadDisposable: Disposable? = null
    /**
     * While this is null, loadAdverts fetches dictionaries instead of using cached filters.
     */
    @JvmField var filters: Map<String, String>? = null
    /**
     * Default options made of empty lists and maps, false flags and empty ranges; the fragment
     * compares returned options against the current value with ==.
     */
    var advertsOptions = AdvertsOptions(
        emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
        false, false,
        emptyList(), emptyList(), emptyList(),
        AdvertsOptionLocation(null, null, 7),
        false, false, false, false, false,
        AdvertsOrder(null, null),
        AdvertsOptionPrice(),
        AdvertsOptionRange(),
        AdvertsOptionRange(),
        AdvertsOptionRange(),
        emptyMap(),
        emptyMap()
    )
    /**
     * Starting page; loadNextPage requests currentPosition + 1 without changing this field itself.
     */
    @JvmField var page = Page(0, 0, null, 0)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val changes = BookmarkEvents.changes
        val observer = LambdaObserver(StreamStep(this, 1), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        changes.subscribe(observer)
        // Kept in a field rather than passed to disposeOn, so onDestroy disposes it.
        firstLoadDisposable = observer
        // The first load passes isPreparing false, while the fragment's reload after a sort change
        // passes true.
        loadAdverts(false)
    }

    /**
     * Called by the scroll paginator through PagingListener.
     */
    override fun loadNextPage() {
        loadNextPage(false)
    }

    fun loadNextPage(isPreparing: Boolean) {
        // Only one page request runs at a time.
        loadDisposable?.let { it.dispose() }
        val options = advertsOptions
        // For example, currentPosition 0 requests position 1.
        val nextPage = page.copy(currentPosition = page.currentPosition + 1)
        val filters = filters
        val actions = advertsApi
        // The user flow is flatMapped into the page request built from the options and the next
        // page, then mapped with the filters, then passed through StreamStep.
        val pageSource = actions.accountModel.createUserFlow()
            .flatMap(AdvertsPageFunction(actions, options, nextPage, 1))
            .map(RequestStepFunction(actions, filters, 2))
            .map(StreamStep(this, 1))
        val mapped = RxUtils.applySchedulers(schedulerProvider, pageSource)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .map(FavoriteAdvertsResultMapper.LIST_MAPPER)
        // Failures are turned into LIST_ERROR_MAPPER's value, and the PRIMARY value is emitted
        // first.
        val wrapped = ObservableOnErrorReturn(mapped, FavoriteAdvertsResultMapper.LIST_ERROR_MAPPER)
        val guarded = wrapped.startWith(ObservableFromCallable(NetworkResultCallable.PRIMARY))
        // Uses the same handler class as loadAdverts, with a different final argument.
        val observer = LambdaObserver(FavoriteAdvertsResponseHandler(this, isPreparing, 0), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        guarded.subscribe(observer)
        // Not registered with disposeOn; it ends when the next call disposes it or in onDestroy.
        loadDisposable = observer
    }

    override fun hasNextPage(): Boolean {
        return !page.isLastPage
    }

    override fun canLoadMore(): Boolean {
        val page = page
        // For example, currentPosition 2 and finishPosition 5 with no live request gives true;
        // equal positions, or a request still running, give false.
        if (page.currentPosition < page.finishPosition) {
            val disposable = loadDisposable
            if (disposable == null || disposable.isDisposed) {
                return true
            }
        }
        return false
    }

    fun loadAdverts(isPreparing: Boolean) {
        val filters = filters
        // Cached filters are emitted with Observable.just, so the repository is not called.
        val source = if (filters != null) io.reactivex.rxjava3.core.Observable.just(filters) else repository.getDictionaries()
        val mapped = RxUtils.applySchedulers(schedulerProvider, source)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .map(FavoriteAdvertsResultMapper.MAP_MAPPER)
        val wrapped = ObservableOnErrorReturn(mapped, FavoriteAdvertsResultMapper.MAP_ERROR_MAPPER)
        // The SECONDARY value is emitted before the filters result.
        val guarded = wrapped.startWith(ObservableFromCallable(NetworkResultCallable.SECONDARY))
        val observer = LambdaObserver(FavoriteAdvertsResponseHandler(this, isPreparing, 1), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        guarded.subscribe(observer)
        // Disposed only on DESTROY, so a second call does not cancel the first one.
        disposeOn(observer, LifecycleEvent.DESTROY)
    }

    fun onAdvertsLoaded(list: List<AdvertEntity>) {
        adverts.clear()
        adverts.addAll(list)
        // An empty result shows the nothing-found state; otherwise the whole list goes to
        // appendAdverts.
        if (list.isEmpty()) {
            viewState.showNothingFound()
        } else {
            viewState.appendAdverts(list)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadDisposable?.let { it.dispose() }
        firstLoadDisposable?.let { it.dispose() }
    }
}
