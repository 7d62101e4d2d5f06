/*
 * Supplies the data for the array filter search screen. On the first view attach it finds the
 * schema block for optionKey and optionTitle in the dictionaries cache. It copies that block's
 * popular and full item lists into fields that the fragment's search reads. It then sends them to
 * the view through setFilters, together with per-value counts, the schema's search text and the
 * stored selection. The selection and the counts are read from ReviewOptionsStore each time they
 * are used. If the block is not an ObjectArraySearchSchema, the lists stay empty and the view gets
 * no setFilters.
 */
package by.dorrinix.ab.activity.reviews_filter.array.search

import app.search.schema.ObjectArraySearchSchema as SearchSchema
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.reviews_filter.array.base.BaseReviewsFilterArrayPresenter
import app.options.MapOption
import common.ReviewsWithStats
import by.dorrinix.ab.repository.model.review.schemas.array.ArraySchema
import by.dorrinix.ab.repository.model.review.schemas.array.ObjectArraySchema
import by.dorrinix.ab.repository.model.Dictionary as Option
import by.dorrinix.ab.storage.ReviewOptionsStore
import app.progress.sized.CountedProgressDrawable
import app.progress.sized.MappedProgressDrawable
import app.reviews.DictionariesDependencies
import moxy.InjectViewState
import app.scheduler.SchedulerProvider

@InjectViewState
class ReviewsFilterArraySearchPresenter: BaseReviewsFilterArrayPresenter<SearchView> {
    val reviewsRepository: DictionariesDependencies
    val filterSource: SchedulerProvider
    val storage: ReviewOptionsStore

    val cachedOptions = ArrayList<Option>()
    val popularItems: ArrayList<Option> = arrayListOf()
    /**
     * Filled only by attachSearch. The fragment filters this list per query and falls back to it
     * on failure.
     */
    val items: ArrayList<Option> = arrayListOf()

    val pendingOptions = ArrayList<Option>()

    override fun isSearchable(): Boolean =
        false

    override fun getLimit(): Int =
        R.drawable.ic_back

    private fun attachSearch() {
        // The casts throw if the schema has no property for optionKey or if it is not an
        // ArraySchema whose action is an ObjectArraySchema.
        val searchSchema = ((reviewsRepository
            .dictionariesCache
            .reviewsSchema
            ?.properties
            ?.get(optionKey) as ArraySchema)
            .action as ObjectArraySchema)
            .blocks
            .firstOrNull {

                // The first block whose key equals optionTitle is used, or null if none matches.
                it.key == optionTitle
            }

        val options = selectedOptions

        // Counts come from the store only when the counter for optionKey is a
        // MappedProgressDrawable whose optionTitle entry is a CountedProgressDrawable; otherwise
        // an empty map is used.
        val lastClipCount = storage.counts?.counters?.get(optionKey)
        val notAddedTitle = if (lastClipCount is MappedProgressDrawable) {
            val countedProgressDrawable = lastClipCount.map[optionTitle]
            if (countedProgressDrawable is CountedProgressDrawable) {
                countedProgressDrawable.count as HashMap<String, Int>
            } else {
                hashMapOf<String, Int>()
            }
        } else {
            hashMapOf<String, Int>()
        }
        // A null block or a block of another kind leaves both lists untouched and sends nothing to
        // the view.
        if (searchSchema is SearchSchema) {
            popularItems.clear()
            popularItems.addAll(searchSchema.popular)
            items.clear()
            items.addAll(searchSchema.items)
            viewState.setFilters(
                searchSchema.popular,
                searchSchema.items,
                notAddedTitle,
                searchSchema.search,
                options
            )
        }
    }

    /**
     * As an example, stored values {0: [(optionTitle, [a, b])]} with filterIndex 0 give [a, b]. A
     * missing key, index or title gives an empty list.
     */
    val selectedOptions: List<Option>
        get() = if (storage.options.options[optionKey] != null) {
            (((storage.options.options[optionKey] as MapOption).values as Map<Int, List<ReviewsWithStats>>)[filterIndex]
                ?.firstOrNull {

                    it.first == optionTitle
                }?.second as List<Option>?).orEmpty()
        } else {
            emptyList()
        }

    override fun getDefaultLabel(): String?
        {
            val searchSchema = ((reviewsRepository
                .dictionariesCache
                .reviewsSchema?.properties?.get(optionKey) as ArraySchema)
                .action as ObjectArraySchema).blocks.firstOrNull {

                    it.key == optionTitle
                }
            // Null when no block key matches optionTitle.
            return searchSchema?.title
        }

    constructor(
        reviewsRepository: DictionariesDependencies,
        storage: ReviewOptionsStore,
        schedulerProvider: SchedulerProvider
    ) : super(storage, schedulerProvider) {
        this.reviewsRepository = reviewsRepository
        this.storage = storage
        // This same scheduler provider is what the fragment passes to RxUtils.applySchedulers as
        // filterSource.
        this.filterSource = schedulerProvider
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs after the base setup and only on the first attach, so the schema lookup is not
        // repeated for views attached later.
        attachSearch()
    }
}
