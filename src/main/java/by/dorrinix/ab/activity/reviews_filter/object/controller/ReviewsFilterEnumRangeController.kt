/*
 * Holds the state of an enum range picker and renders it as a single Epoxy model keyed by
 * optionKey. setRange replaces all state, copying both item lists so that later changes to the
 * caller's lists have no effect here, and then requests a rebuild. A listener set through
 * listener() is applied only from the next build.
 */
package by.dorrinix.ab.activity.reviews_filter.`object`.controller

import app.advert.range.RangeEnumListener as EnumRangeListener
import app.advert.range.RangeEnumSchemaModel_

class ReviewsFilterEnumRangeController : BaseFilterRangeController() {

    private var optionKey: String = ""

    private val fromEnum = mutableListOf<String>()
    private var from: String = ""
    private var fromText: String? = null

    private val tillEnum = mutableListOf<String>()
    private var till: String = ""
    private var tillText: String? = null

    private var listener: EnumRangeListener? = null

    fun listener(listener: EnumRangeListener?) {
        this.listener = listener
    }

    fun setRange(
        optionKey: String,
        fromEnum: List<String>,
        from: String?,
        fromText: String?,
        tillEnum: List<String>,
        till: String?,
        tillText: String?
    ) {
        this.optionKey = optionKey

        this.fromEnum.clear()
        this.fromEnum.addAll(fromEnum)
        // A null selection is stored as an empty string, and the same holds for till below.
        this.from = from.orEmpty()
        this.fromText = fromText

        this.tillEnum.clear()
        this.tillEnum.addAll(tillEnum)
        this.till = till.orEmpty()
        this.tillText = tillText

        requestModelBuild()
    }

    /**
     * Builds exactly one model each time, so its id, optionKey, stays stable across rebuilds.
     */
    override fun buildModels() {
        RangeEnumSchemaModel_()
            .id(optionKey)
            .optionKey(optionKey)
            .fromSelected(from)
            .from(fromEnum)
            .fromText(fromText)
            .tillSelected(till)
            .till(tillEnum)
            .tillText(tillText)
            .listener(listener)
            .addTo(this)

    }

}
