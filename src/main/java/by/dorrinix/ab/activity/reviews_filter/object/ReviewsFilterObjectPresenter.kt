/*
 * Drives the review filter screen for one object-typed option. It looks up the option's
 * ObjectSchema by optionKey in the cached reviews schema and reads any stored value from the
 * filter store. Depending on the link type of both ends, it tells the view to show a numeric
 * range, a pair of enum selections or a preferred-values range. optionKey must be set before the
 * first view attach, because onFirstViewAttach renders at once. For the preferred layout the
 * presenter subscribes to the store and pushes fresh counts in onCountsChanged until onDestroy
 * unsubscribes it.
 */
package by.dorrinix.ab.activity.reviews_filter.`object`

import by.dorrinix.advert.R
import by.dorrinix.ab.activity.reviews_filter.base.BaseReviewFilterPresenter
import by.dorrinix.ab.storage.ReviewOptionsStore as FilterStore
import by.dorrinix.ab.storage.StorageListener
import app.progress.sized.CountedProgressDrawable
import app.link.ItemLink
import app.link.LabeledLink
import moxy.InjectViewState
import app.options.RangeEnumOption
import app.options.RangeNumberOption
import app.options.RangePreferredOption
import app.reviews.DictionariesDependencies
import app.schema.ObjectSchema
import app.schema.PreferredSchemaItem
import app.search.model.DependSearchList
import kotlin.math.abs
import kotlin.math.log10

@InjectViewState
class ReviewsFilterObjectPresenter(
    val repository: DictionariesDependencies,
    val filterStore: FilterStore
) : BaseReviewFilterPresenter<ReviewsFilterView>(), StorageListener {

    /**
     * Key into the schema properties and into the store's options and counters; it stays empty
     * until the owner assigns it.
     */
    var optionKey: String = ""

    override fun isSearchable(): Boolean {
        return false
    }

    /**
     * Joins title and label for an ObjectSchema, e.g. title "Mileage" with label "km" gives
     * "Mileage, km". An empty or null label yields the title alone, any other schema type gives
     * its title, and a missing entry gives null.
     */
    override fun getDefaultLabel(): String? {
        val schema = repository.dictionariesCache.reviewsSchema?.properties?.get(optionKey)
        return when (schema) {
            is ObjectSchema -> if (schema.label.isNullOrEmpty()) schema.title else "${schema.title}, ${schema.label}"
            else -> schema?.title
        }
    }

    override fun getLimit(): Int {
        return R.drawable.ic_back
    }

    /**
     * Any change to the stored options re-runs the full render, so the view shows the new stored
     * value.
     */
    override fun onOptionsChanged() {
        renderRange()
    }

    override fun onCountsChanged() {
        // Expects the option to be an ObjectSchema; any other value, or none, makes the cast
        // throw.
        val schema = repository.dictionariesCache.reviewsSchema?.properties?.get(optionKey) as ObjectSchema
        // Counts are pushed only for the preferred layout, where both ends are LabeledLink; other
        // layouts ignore count updates.
        if (schema.schema.from is LabeledLink && schema.schema.till is LabeledLink) {
            viewState.setPreferredCounts(getCounts())
        }
    }

    /**
     * Returns the count map of the CountedProgressDrawable stored under optionKey, or a new empty
     * map when the store has no counts or no entry for this key.
     */
    fun getCounts(): Map<String, Int> {
        return if (filterStore.counts?.counters?.get(optionKey) != null) {
            (filterStore.counts?.counters?.get(optionKey) as CountedProgressDrawable).count
        } else {
            HashMap()
        }
    }

    fun renderRange() {
        // Same precondition as onCountsChanged: the schema entry for optionKey must be a
        // ObjectSchema.
        val schema = repository.dictionariesCache.reviewsSchema?.properties?.get(optionKey) as ObjectSchema
        val fromType = schema.schema.from?.type
        val tillType = schema.schema.till?.type
        val filter = filterStore

        // Both ends must have the same link type. If from and till differ, or from matches none of
        // these branches, nothing is shown.
        when (schema.schema.from) {
            is ItemLink -> {
                if (schema.schema.till is ItemLink) {
                    // ширина поля — количество цифр в максимальном значении
                    val fromMax = (schema.schema.from as ItemLink).item.max
                    // Digit count of the largest allowed value, e.g. max 12345 gives log10 ≈ 4.09,
                    // truncated to 4, plus 1 = 5. Zero is handled apart because log10(0) is
                    // negative infinity, and abs lets negative maxima count their digits too.
                    val fromWidth = if (fromMax == 0) 1 else log10(abs(fromMax.toDouble())).toInt() + 1
                    val tillMax = (schema.schema.till as ItemLink).item.max
                    val tillWidth = if (tillMax == 0) 1 else log10(abs(tillMax.toDouble())).toInt() + 1
                    // With no stored value, an empty RangeNumberOption is used, so the view shows
                    // blank bounds.
                    val range = if (filter.options.options[optionKey] != null) {
                        filter.options.options[optionKey] as RangeNumberOption
                    } else {
                        RangeNumberOption(null, "", null, "")
                    }
                    viewState.showRange(optionKey, range.from, fromType, fromWidth, range.till, tillType, tillWidth)
                }
            }
            is DependSearchList -> {
                if (schema.schema.till is DependSearchList) {
                    val fromItems = (schema.schema.from as DependSearchList).items
                    val tillItems = (schema.schema.till as DependSearchList).items
                    // Uses the stored selection if there is one, otherwise an empty
                    // RangeEnumOption with nothing chosen.
                    val selection = if (filter.options.options[optionKey] != null) {
                        filter.options.options[optionKey] as RangeEnumOption
                    } else {
                        RangeEnumOption(null, "", null, "")
                    }
                    viewState.showSelection(optionKey, fromItems, selection.from, fromType, tillItems, selection.till, tillType)
                }
            }
            is LabeledLink -> {
                if (schema.schema.till is LabeledLink) {
                    // Subscribes so that onCountsChanged can push fresh counts for this layout;
                    // onDestroy drops the subscription.
                    filter.addListener(this)
                    val selectedPreferred = schema.items as List<PreferredSchemaItem>
                    val range = if (filter.options.options[optionKey] != null) {
                        filter.options.options[optionKey] as RangePreferredOption
                    } else {
                        RangePreferredOption(null, "", null, "", HashMap<Any, Any>())
                    }
                    val counts = getCounts()
                    // Integer input is enabled only when both ends carry the label "integer".
                    val isInteger = (schema.schema.from as LabeledLink).label == "integer" && (schema.schema.till as LabeledLink).label == "integer"
                    // The preferred items already chosen are taken from the values of the stored
                    // option's preferred map.
                    viewState.showFilterState(optionKey, range.minFrom(), fromType, range.maxTill(), tillType, selectedPreferred, counts, range.preferred.values.toList() as List<PreferredSchemaItem>, isInteger)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from the store so that count callbacks stop once the presenter is destroyed.
        filterStore.removeListener(this)
    }

    /**
     * The first render happens on first attach, so optionKey has to be assigned before then.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        renderRange()
    }

}
