/*
 * Builds boolean rows for dictionary entries in two groups: the main items, then, only when extra
 * items exist, a divider followed by the extra items. A row is selected when an option with the
 * same id is in the matching selection list (options for main, extraOptions for extra), and it
 * shows its count from the shared counts map. setData replaces all five inputs before a rebuild,
 * while updateCounts replaces only the counts and keeps the items and selections.
 */
package by.dorrinix.ab.activity.reviews_filter.array.controller

import advert.items.BooleanListener as ArrayStringListener
import by.dorrinix.adverts.fragment.option_car.dividerHeader
import by.dorrinix.ab.repository.model.Dictionary
import schemamodels.booleanSchemeModel

class ReviewFilterArrayStringController : BaseReviewFilterArrayController() {

    var listener: ArrayStringListener? = null

    private val items = ArrayList<Dictionary>()
    private val extraItems = ArrayList<Dictionary>()
    private var options = ArrayList<Dictionary>()
    private var extraOptions = ArrayList<Dictionary>()
    private var counts = HashMap<String, Int>()

    override fun buildModels() {
        items.forEach {
            val id = it.id
            booleanSchemeModel {
                id(it.id)
                title(it.name)
                // Matched by id rather than object equality, so a different Dictionary instance
                // with the same id still marks the row selected.
                selected(options.any { it.id == id })
                optionKey(id)
                listener(this@ReviewFilterArrayStringController.listener)
                // Ids missing from counts show 0.
                count(counts[id] ?: 0)
                setExtra(false)
            }
        }
        if (extraItems.isNotEmpty()) {
            dividerHeader {
                // A fixed id works because at most one divider is added per build.
                id("dividerHeader")
            }
            extraItems.forEach {
                val id = it.id
                booleanSchemeModel {
                    id(it.id)
                    title(it.name)
                    selected(extraOptions.any { it.id == id })
                    optionKey(id)
                    listener(this@ReviewFilterArrayStringController.listener)
                    count(counts[id] ?: 0)
                    // Marks the row as belonging to the extra group; main rows pass false.
                    setExtra(true)
                }
            }
        }
    }


    fun setData(items: List<Dictionary>, extraItems: List<Dictionary>, options: List<Dictionary>, extraOptions: List<Dictionary>, counts: Map<String, Int>) {
        this.items.clear()
        this.extraItems.clear()
        this.options.clear()
        this.extraOptions.clear()

        this.items.addAll(items)
        this.extraItems.addAll(extraItems)
        this.options.addAll(options)
        this.extraOptions.addAll(extraOptions)

        this.counts.clear()
        this.counts.putAll(counts)

        requestModelBuild()
    }

    /**
     * For count-only refreshes; items and selections keep their last setData values.
     */
    fun updateCounts(counts: Map<String, Int>) {
        this.counts.clear()
        this.counts.putAll(counts)

        requestModelBuild()
    }
}
