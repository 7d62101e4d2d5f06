/*
 * Renders a preferred-values range filter: one toggle row per preferred item, showing its count
 * and whether it is selected, followed by a numeric range model that also receives the full
 * preferred list. setRange replaces all state and rebuilds, while updateCounts replaces only the
 * counts. Toggling a row changes the local selection and reports it to the listener, but does not
 * request a rebuild by itself.
 */
package by.dorrinix.ab.activity.reviews_filter.`object`.controller

import format.NumberFormatter
import advert.items.BooleanSchemaModel_
import app.advert.range.PreferredRangeListener
import app.advert.range.RangeNumberSchemaModel_
import app.schema.PreferredSchemaItem

class ReviewsFilterPreferredRangeController : BaseFilterRangeController() {

    private var optionKey: String = ""

    val preferred = mutableListOf<PreferredSchemaItem>()
    private val selectedPreferred = mutableListOf<PreferredSchemaItem>()
    private val counts = hashMapOf<String, Int>()

    private var from: String = ""
    var fromText: String? = null

    private var till: String = ""
    var tillText: String? = null

    private var isInteger = false

    var listener: PreferredRangeListener? = null

    fun setRange(
        optionKey: String,
        from: Double?,
        fromText: String?,
        till: Double?,
        tillText: String?,
        preferred: List<PreferredSchemaItem>,
        counts: Map<String, Int>,
        selectedPreferred: List<PreferredSchemaItem>,
        isInteger: Boolean
    ) {
        this.optionKey = optionKey
        this.from = NumberFormatter.formatTrimmed(from).orEmpty()
        this.fromText = fromText
        this.till = NumberFormatter.formatTrimmed(till).orEmpty()
        this.tillText = tillText

        this.preferred.clear()
        this.preferred.addAll(preferred)

        this.counts.clear()
        this.counts.putAll(counts)

        this.selectedPreferred.clear()
        this.selectedPreferred.addAll(selectedPreferred)

        this.isInteger = isInteger

        requestModelBuild()
    }

    /**
     * Range, items and selection stay as they are; only the counts shown beside each row change.
     */
    fun updateCounts(counts: Map<String, Int>) {
        this.counts.clear()
        this.counts.putAll(counts)

        requestModelBuild()
    }

    override fun buildModels() {
        // Selection is tested with contains, so it relies on PreferredSchemaItem equality. An item
        // with no entry in counts shows 0.
        preferred.forEach { preferred ->
            BooleanSchemaModel_()
                .id(preferred.schemaKey)
                .title(preferred.schemaTitle)
                .selected(selectedPreferred.contains(preferred))
                .optionKey(preferred.schemaKey)
                .listener { key, _, _, _ -> switchPreferred(key) }
                .count(counts[preferred.schemaKey] ?: 0)
                .addTo(this)
        }

        // Passes a copy of the preferred list, so the model does not share the controller's
        // mutable list.
        RangeNumberSchemaModel_()
            .id(optionKey)
            .optionKey(optionKey)
            .from(from)
            .fromText(fromText)
            .till(till)
            .tillText(tillText)
            .listener(listener)
            .integerEnable(isInteger)
            .preferred(ArrayList(preferred))
            .addTo(this)
    }

    /**
     * Toggles every item whose schemaKey matches and reports its new selected state.
     * return@forEach ends only the current lambda call, so the loop goes on over the remaining
     * items.
     */
    private fun switchPreferred(optionKey: String) {
        preferred.forEach { preferred ->
            if (preferred.schemaKey == optionKey) {
                if (selectedPreferred.contains(preferred)) {
                    selectedPreferred.remove(preferred)
                } else {
                    selectedPreferred.add(preferred)
                }
                listener?.onNumberRangePreferredChanged(optionKey, isInteger, selectedPreferred.contains(preferred))
                return@forEach
            }
        }
    }

}
