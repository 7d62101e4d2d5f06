/*
 * Builds Epoxy rows for a list of schema items repeated over one or more levels, where each level
 * takes its option values from the options map entry with that level's index. setData replaces the
 * items, the options and the level limit, then requests a rebuild. buildModels emits a full set of
 * rows for each level and goes on to the next level only while some dependent item is enabled,
 * never past maxItems. Row ids join the item key and the level, so the same key stays distinct
 * across levels.
 */
package by.dorrinix.ab.activity.reviews_filter.array.controller

import advert.items.ArraySchemaListener as ArrayObjectListener
import app.search.schema.ObjectArrayDependSchema
import app.search.schema.SearchSchema
import common.ReviewsWithStats
import schemamodels.arraySchemeModel

class ReviewFilterArrayObjectController : BaseReviewFilterArrayController() {

    var listener: ArrayObjectListener? = null

    private val items = ArrayList<SearchSchema>()
    private val options = HashMap<Int, List<ReviewsWithStats>>()
    /**
     * Upper bound on levels; with the default 1 only level 0 is built, because index becomes 1
     * right after the first pass.
     */
    private var maxItems = 1

    override fun buildModels() {
        // Each pass builds one level of items; another level follows only while
        // some dependent item has all of its keys present at the current level.
        var isDepend = true
        var index = 0
        while (isDepend) {
            isDepend = false
            val currentList = options[index];

            items.forEachIndexed { i, it ->
                var isEnabled = true
                if (it is ObjectArrayDependSchema) {
                    // Enabled only if every depend key is the first value of some entry at this
                    // level; with no list for this level it is disabled, and with empty dependKeys
                    // `all` gives true.
                    isEnabled = it.dependKeys.all { key -> currentList?.any { it.first == key } ?: false }
                    if (isEnabled)
                        isDepend = true
                }

                // Values are the second part of the entry whose first equals this item's key, or
                // an empty list when the level or the key is absent.
                val options = currentList?.firstOrNull { o -> o.first == it.key }?.second as List<*>?
                        ?: emptyList<Any>();

                arraySchemeModel {
                    id("${it.key}_$index")
                    optionKey(it.key)
                    title(it.title)
                    listener(this@ReviewFilterArrayObjectController.listener)
                    enable(isEnabled)
                    values(options)
                    index(index)
                    positionIndex(i)
                }
            }
            // With maxItems 3 at most levels 0, 1 and 2 are built, even if dependent items are
            // still enabled.
            index++
            if (index == maxItems) {
                isDepend = false
            }
        }
    }

    fun setData(items: List<SearchSchema>, options: Map<Int, List<ReviewsWithStats>>, maxItems: Int) {
        this.items.clear()
        this.items.addAll(items)

        this.options.clear()
        this.options.putAll(options)

        this.maxItems = maxItems

        requestModelBuild()
    }

}
