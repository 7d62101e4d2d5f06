/*
 * Keeps the bounds of a numeric range filter as formatted text and renders them as one Epoxy range
 * model with optional per-field length limits. Each setRange call overwrites every field,
 * including the max lengths, which reset to null when they are not passed, and then requests a
 * model rebuild.
 */
package by.dorrinix.ab.activity.reviews_filter.`object`.controller

import format.NumberFormatter
import app.advert.range.RangeListener as NumberRangeListener
import app.advert.range.RangeNumberSchemaModel_

class ReviewsFilterNumberRangeController : BaseFilterRangeController() {

    private var optionKey: String = ""

    private var from: String = ""
    private var fromText: String? = null
    private var fromMaxLength: Int? = null

    private var till: String = ""
    private var tillText: String? = null
    private var tillMaxLength: Int? = null

    /**
     * Passed to the model on each build, so a change takes effect only after the next rebuild.
     */
    var listener: NumberRangeListener? = null

    fun setRange(
        optionKey: String,
        from: Double?,
        fromText: String?,
        till: Double?,
        tillText: String?,
        fromMaxLength: Int? = null,
        tillMaxLength: Int? = null
    ) {
        this.optionKey = optionKey
        // Bounds are kept as text through NumberFormatter.formatTrimmed; a null result is stored
        // as an empty string.
        this.from = NumberFormatter.formatTrimmed(from).orEmpty()
        this.fromText = fromText
        this.fromMaxLength = fromMaxLength

        this.till = NumberFormatter.formatTrimmed(till).orEmpty()
        this.tillText = tillText
        this.tillMaxLength = tillMaxLength

        requestModelBuild()
    }

    override fun buildModels() {
        RangeNumberSchemaModel_()
            .id(optionKey)
            .optionKey(optionKey)
            .from(from)
            .fromText(fromText)
            .fromMaxLength(fromMaxLength)
            .till(till)
            .tillText(tillText)
            .tillMaxLength(tillMaxLength)
            .listener(listener)
            .addTo(this)
    }

}
