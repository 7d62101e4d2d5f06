/*
 * Drives a review filter whose choices depend on values already picked in other filters. On first
 * attach it finds the schema block named by optionTitle under optionKey and records its type. If
 * every dependKey already has a picked id, it fills those ids into the block's sourceUrl and loads
 * through one of two Rx chains, whose results go to ResultConsumer on the main thread. Counts and
 * picked options are read from ReviewOptionsStore, and filterType decides which view command shows
 * them.
 */
package by.dorrinix.ab.activity.reviews_filter.array.depend

import app.reviews.StreamStep
import by.dorrinix.ab.repository.model.review.schemas.array.ArraySchema
import by.dorrinix.ab.repository.model.review.schemas.array.ObjectArraySchema
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.reviews_filter.array.base.BaseReviewsFilterArrayPresenter
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.storage.ReviewOptionsStore
import by.dorrinix.ab.storage.StorageListener
import by.dorrinix.abtest.util.DateUtils
import app.progress.sized.MappedProgressDrawable
import app.progress.sized.CountedProgressDrawable
import app.reviews.DictionariesDependencies
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import app.mvp.LifecycleEvent
import moxy.InjectViewState
import rx.RxErrorTransformer
import app.options.MapOption
import app.advert.entity.DictionaryEntity

import common.ReviewsWithStats
import app.search.schema.ObjectArrayDependSchema
import app.scheduler.SchedulerProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import app.reviews.RequestStepFunction

@InjectViewState
class ReviewsFilterArrayDependPresenter(

    private val dependencies: DictionariesDependencies,
    private val repository: ReviewOptionsStore,
    val schedulers: SchedulerProvider

) : BaseReviewsFilterArrayPresenter<ReviewsFilterArrayDependView>(repository, schedulers), StorageListener {

    /**
     * Set from the matched block's type during loadDependentOptions; stays null when no block
     * matches, and then counts and items fall through to reset.
     */
    var filterType: String? = null

    /**
     * In this class items and selectedItems are only read; an empty items list makes showOptions
     * reset the view.
     */
    @JvmField val items = ArrayList<DictionaryEntity>()
    @JvmField val selectedItems = ArrayList<DictionaryEntity>()

    override fun isSearchable() = false

    /**
     * Walks the schema the same way as loadDependentOptions: properties[optionKey] must be an
     * ArraySchema whose item schema is an ObjectArraySchema, or a cast throws. Returns null when
     * no block key equals optionTitle.
     */
    override fun getDefaultLabel(): String? {
        return ((dependencies.dictionariesCache.reviewsSchema?.properties
            ?.let { it[optionKey] } as ArraySchema)
            .itemSchema as ObjectArraySchema)
            .blocks
            .find { it.key == optionTitle }
            ?.title
    }

    override fun getLimit() = R.drawable.ic_back

    override fun onOptionsChanged() {

    }

    /**
     * Storage callback. For example, filterType "array" sends the counts to updateArrayCounts,
     * while null or an unknown type resets the view.
     */
    override fun onCountsChanged() {
        val counts = getCounts()

        when (filterType) {

            "integer" -> viewState.updateCounts(counts)
            "array" -> viewState.updateArrayCounts(counts)
            else -> viewState.reset()
        }
    }


    override fun onDestroy() {
        // Pairs with the addListener call in onFirstViewAttach, so the presenter is unregistered
        // before the base teardown runs.
        repository.removeListener(this)

        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The load is started before the presenter registers for storage callbacks.
        loadDependentOptions()

        repository.addListener(this)
    }


    /**
     * Nothing loads when the block is not an ObjectArrayDependSchema. Each chain emits a supplier
     * value first, then the mapped response or the mapped error.
     */
    fun loadDependentOptions() {
        ((dependencies.dictionariesCache.reviewsSchema?.properties
            ?.let { it[optionKey] } as ArraySchema)
            .itemSchema as ObjectArraySchema)
            .blocks
            .find { it.key == optionTitle }
            .let {
                filterType = it?.type

                when (it) {

                    is ObjectArrayDependSchema -> {
                        // Maps each dependKey to the id of the first Dictionary picked under that
                        // key; a key with nothing picked gets no entry.
                        val ids = HashMap<String, String>()
                        val options = repository.options.options[optionKey]
                        val dependKeys = it.dependKeys

                        if (options != null) {
                            // Takes the entry at filterIndex and treats it as a list of key/value
                            // pairs, using an empty list when it is null; an option that is not a
                            // MapOption throws here.
                            val selected = (repository.options.options[optionKey] as MapOption)
                                .values[filterIndex] as List<ReviewsWithStats>? ?: ArrayList()

                            dependKeys.forEach { dependKey ->
                                val key = selected.find { item -> item.first == dependKey }

                                (key?.second as List<Dictionary>?)
                                    ?.firstOrNull()
                                    ?.id
                                    ?.also { id ->
                                        ids[dependKey] = id
                                    }
                            }
                        }

                        // Loads only when every dependKey has an id. For example, dependKeys
                        // [brand, model] with only brand picked gives 2 versus 1, so nothing
                        // loads. Duplicate dependKeys also collapse in the map, so they never
                        // match.
                        if (dependKeys.size == ids.size) {
                            var url = it.sourceUrl
                            // Every ":key" placeholder becomes its id, so "/models/:brand" with
                            // {brand=5} becomes "/models/5".
                            ids.entries.forEach { entry -> url = url.replace(":${entry.key}", entry.value) }

                            // Only the block key "generation" uses the generation-schema request;
                            // every other key goes through the cached-schema branch.
                            val generation = it.key == "generation"

                            val d = dependencies.dictionariesRepository

                            val n = it.search

                            if (generation) {
                                val mapped = RxErrorTransformer.transformObservable(d.advertsApi.getGenerationSchemaFromUrl(url), d.errorTransformer)
                                    .map(StreamStep(dependencies, 10))
                                    .map(ResponseMapper.listMapper)
                                // onErrorReturn turns a failure into the listErrorMapper value and
                                // completes the stream instead of erroring. startWith emits the
                                // primarySupplier value before the response. Work runs on the io
                                // scheduler, and delivery happens on the main thread.
                                val source = ObservableOnErrorReturn(mapped, ResponseMapper.listErrorMapper)
                                    .startWith(ObservableFromCallable(ResultSupplier.primarySupplier))
                                    .subscribeOn(SchedulerProvider.ioScheduler())
                                    .observeOn(AndroidSchedulers.mainThread())
                                // The last ResultConsumer argument tells the branches apart (0
                                // here, 1 below). ON_ERROR_MISSING passes any error that still
                                // arrives to RxJavaPlugins, and the subscription is disposed on
                                // DESTROY.
                                val observer = LambdaObserver(ResultConsumer(this, n, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                                source.subscribe(observer)
                                disposeOn(observer, LifecycleEvent.DESTROY)
                            } else {
                                val schema = d.dictionariesCache
                                // a cached schema for this url is reused while it is at most an hour old
                                val observable = if (schema.entries.isNotEmpty() &&
                                    TimeUnit.MILLISECONDS.toMinutes(DateUtils.now().time - (schema.updatedDate?.time ?: 0L)) <= 60L &&
                                    schema.entries[url]?.schema != null
                                ) {
                                    io.reactivex.rxjava3.core.Observable.just(schema.entries[url]?.schema!!)
                                } else {
                                    RxErrorTransformer.transformObservable(
                                        d.advertsApi.getSchemaFromUrl(url)
                                            .map(RequestStepFunction(d, url, 19)),
                                        d.errorTransformer
                                    )
                                }
                                // Both sources pass through the block's searchDictionary step and
                                // pageMapper, so cached and fresh schemas reach the consumer in
                                // the same form.
                                val mapped = observable
                                    .map(RequestStepFunction(it.searchDictionary, this, 0))
                                    .map(ResponseMapper.pageMapper)
                                val source = ObservableOnErrorReturn(mapped, ResponseMapper.pageErrorMapper)
                                    .startWith(ObservableFromCallable(ResultSupplier.secondarySupplier))
                                    .subscribeOn(SchedulerProvider.ioScheduler())
                                    .observeOn(AndroidSchedulers.mainThread())
                                val observer = LambdaObserver(ResultConsumer(this, n, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                                source.subscribe(observer)
                                disposeOn(observer, LifecycleEvent.DESTROY)
                            }
                        }
                    }
                }

            }
    }

    /**
     * The chain must find a MappedProgressDrawable at counters[optionKey] and a
     * CountedProgressDrawable under optionTitle. Any missing link or other type gives an empty
     * map, never null.
     */
    fun getCounts() = repository.run {
        counts
            ?.counters
            ?.let { it[optionKey] }
            .let { it as? MappedProgressDrawable }
            ?.map
            ?.get(optionTitle)
            .let {
                when (it) {

                    is CountedProgressDrawable -> it.count
                    else -> null
                }
            }
            ?: hashMapOf()
    }

    /**
     * Picks the pair at itemPosition from the filterIndex list. For example, with a list of size 2
     * and itemPosition 2, takeIf fails and an empty list is returned. A pair whose second is null
     * gives null.
     */
    fun getOptions() = when (repository.options.options[optionKey]) {

        is MapOption -> ((repository.options.options[optionKey] as MapOption).values[filterIndex] as List<ReviewsWithStats>?)
            ?.takeIf { itemPosition < it.size }
            .let { list -> if (list != null) list[itemPosition].second as List<Dictionary>? else emptyList<Dictionary>() }

        else -> emptyList<Dictionary>()
    }

    fun showOptions(search: String?) = when {

        // An empty items list resets the view without reading counts or options.
        items.isEmpty() -> viewState.reset()
        else -> getCounts().let { counts ->
            val options = getOptions()
            when (filterType) {
                "integer" -> viewState.showFilteredItems(items, counts, search, options)
                "array" -> viewState.showItems(items, counts, search, options)
                else -> viewState.reset()
            }
        }
    }

    /** The typed text as the items are matched against it. */
    fun search(query: CharSequence): String = query.toString().trim()

    /**
     * Filtering is not done here: the full items, counts and options go to the view along with the
     * text.
     */
    fun updateSearch(search: String) {
        showOptions(search)
    }

    /**
     * Sends the picked items together with the current options, so the view can show them against
     * what is stored.
     */
    fun showSelection() {
        viewState.updateItems(selectedItems, getOptions())
    }
}
