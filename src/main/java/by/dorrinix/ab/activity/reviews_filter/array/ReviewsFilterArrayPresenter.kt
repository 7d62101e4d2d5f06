/*
 * Feeds the array filter screen for the option under currentOptionKey, reading its schema from
 * dataHolder's dictionaries cache and selections and counts from the store. loadFilters chooses
 * the object-block or dictionary form by the schema's action type and pushes it to the view state;
 * it runs on first attach and from onOptionsChanged. The presenter listens to the store from first
 * attach until onDestroy, and onCountsChanged refreshes counts only for string arrays.
 */
package by.dorrinix.ab.activity.reviews_filter.array

import by.dorrinix.ab.repository.model.review.schemas.array.ArraySchema
import by.dorrinix.ab.repository.model.review.schemas.array.ObjectArraySchema
import by.dorrinix.ab.repository.model.review.schemas.array.StringArraySchema
import app.options.DictionaryListOption as ArrayOption
import app.options.MapOption
import common.ReviewsWithStats
import app.progress.sized.CountedProgressDrawable
import app.progress.sized.SizedProgressDrawable
import app.reviews.DictionariesDependencies
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.reviews_filter.base.BaseReviewFilterPresenter
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.storage.ReviewOptionsStore
import by.dorrinix.ab.storage.StorageListener
import moxy.InjectViewState

@InjectViewState
class ReviewsFilterArrayPresenter(val dataHolder: DictionariesDependencies, val store: ReviewOptionsStore) : BaseReviewFilterPresenter<ReviewsFilterArrayView>(), StorageListener {

    /**
     * The cast fails if no ArraySchema property exists under currentOptionKey; object arrays get
     * no count refresh.
     */
    override fun onCountsChanged() {
        val searchSchema = dataHolder.dictionariesCache.reviewsSchema?.properties?.get(currentOptionKey) as ArraySchema
        if (searchSchema.action is StringArraySchema) {
            val countsMap = buildCounts(searchSchema)
            viewState.updateCounts2(countsMap)
        }
    }

    override fun onOptionsChanged() {
        loadFilters()
    }

    /**
     * Must name an ArraySchema property before the first view attaches, since loadFilters casts
     * the schema found under it.
     */
    var currentOptionKey = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadFilters()
        // Registered after the first load so later store changes reload or recount; onDestroy
        // unregisters it.
        store.addListener(this)
    }

    override fun isSearchable(): Boolean {
        return false
    }

    override fun getDefaultLabel(): String? {
        return dataHolder.dictionariesCache.reviewsSchema?.properties?.get(currentOptionKey)?.title
    }

    /**
     * Starts from a copy of the CountedProgressDrawable counts under currentOptionKey, then adds
     * each extra whose counter is a SizedProgressDrawable, keyed by the extra's id. E.g. counters
     * {opt: counts {a: 3}, e1: size 7} with extras [e1, e2] give {a: 3, e1: 7}. The action must be
     * a StringArraySchema.
     */
    fun buildCounts(searchSchema: ArraySchema): HashMap<String, Int> {
        val tempStore = store
        val countedDrawables = if (tempStore.counts?.counters?.get(currentOptionKey) != null) {
            HashMap((tempStore.counts?.counters?.get(currentOptionKey) as CountedProgressDrawable).count)
        } else {
            HashMap()
        }
        (searchSchema.action as StringArraySchema).extras.let { extraList ->
            if (extraList.isNotEmpty()) {
                for (extra in extraList) {
                    if (tempStore.counts?.counters?.containsKey(extra.id) == true) {
                        val countedId = extra.id
                        if (tempStore.counts?.counters?.get(countedId) is SizedProgressDrawable) {
                            countedDrawables[countedId] = (tempStore.counts?.counters?.get(countedId) as SizedProgressDrawable).size
                        }
                    }
                }
            }
        }
        return countedDrawables
    }

    override fun getLimit(): Int {
        return R.drawable.ic_back
    }

    fun loadFilters() {
        val searchSchema = dataHolder.dictionariesCache.reviewsSchema?.properties?.get(currentOptionKey) as ArraySchema
        val schema = searchSchema.action
        val tempStore = store
        if (schema is ObjectArraySchema) {
            // Selections are a MapOption of group index to values; with none stored an empty map
            // is sent, and a null badge falls back to DEFAULT_INDEX.
            val schemaItems: Map<Int, List<ReviewsWithStats>> = if (tempStore.options.options[currentOptionKey] != null)
                (tempStore.options.options[currentOptionKey] as MapOption).values as Map<Int, List<ReviewsWithStats>>
            else HashMap()
            viewState.showItems(schema.blocks, schemaItems, searchSchema.badge ?: DEFAULT_INDEX)
        } else if (schema is StringArraySchema) {
            val selectedItems = if (tempStore.options.options[currentOptionKey] != null)
                (tempStore.options.options[currentOptionKey] as ArrayOption).items
            else ArrayList()
            // An extra counts as selected when its id is itself a key in the options map, the
            // shape the fragment's boolean path writes.
            val extraItems = if (schema.extras.isNotEmpty())
                ArrayList(schema.extras.filter { tempStore.options.options.containsKey(it.id) })
            else ArrayList()
            val countsMap = buildCounts(searchSchema)
            viewState.showDictionaries(schema.items, schema.extras, selectedItems, extraItems, countsMap)
        }
    }

    companion object {
        /**
         * Index passed to showItems when the schema has no badge.
         */
        private const val DEFAULT_INDEX = 1
    }

    override fun onDestroy() {
        super.onDestroy()
        store.removeListener(this)
    }

}
