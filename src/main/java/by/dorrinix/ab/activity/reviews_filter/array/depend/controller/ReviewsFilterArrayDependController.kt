/*
 * Builds an Epoxy list of single-choice filter options from dictionary entries. Each entry becomes
 * an image row or a plain row and is marked with its count and whether it is selected. setData,
 * updateData and updateCounts replace the stored state and request a rebuild. A tap maps the row
 * id back to its entry and reports it to the listener without changing the local selection, so the
 * mark only moves once the caller passes a new selection back in.
 */
package by.dorrinix.ab.activity.reviews_filter.array.depend.controller

import advert.items.ImageBooleanSchemaModel_
import advertlist.FilterOptionData
import advertlist.FilterOptionModel_
import app.advert.entity.DictionaryEntity
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.activity.reviews_filter.array.depend.ReviewsFilterArrayDependListener
import com.airbnb.epoxy.EpoxyController

class ReviewsFilterArrayDependController: EpoxyController() {

    /**
     * Entries in display order; buildModels walks them in this order.
     */
    private val items = ArrayList<DictionaryEntity>()
    /**
     * Counts keyed by dictionaryId; a missing key shows 0 on image rows but passes null to plain
     * rows.
     */
    private val counts = HashMap<String, Int>()
    /**
     * Selection is matched to entries by id only.
     */
    private var selected = ArrayList<Dictionary>()
    private var listener: ReviewsFilterArrayDependListener? = null

    /**
     * An unknown key returns without calling the listener; `selected` is never changed here.
     */
    fun notifyChange(key: String) {
        val item = items.find { it.dictionaryId == key } ?: return
        val selectedItem = Dictionary(item.dictionaryId, item.name)
        listener?.onOptionClick(selectedItem)
    }

    override fun buildModels() {
        items.forEach {
            val image = it.url
            val id = it.dictionaryId
            val title = it.name
            // Linear search for each entry, so a build with 20 entries and 3 selections does up to
            // 60 comparisons.
            val selectedItem = selected.find { selectedItem -> selectedItem.id == id }
            val isSelected = selectedItem != null
            // Options with an image use the image model, the rest a plain option row
            if (!image.isNullOrEmpty()) {
                ImageBooleanSchemaModel_().apply {
                    id(id)
                    optionKey(id)
                    title(title)
                    image(it.url)
                    selected(isSelected)
                    additionalText(it.additionalText)
                    count(counts[id] ?: 0)
                    // False keeps the image row single-choice; its click value is not read, since
                    // notifyChange takes only the id.
                    multiModeEnable(false)
                    listener {
                        notifyChange(id)
                    }
                    addTo(this@ReviewsFilterArrayDependController)
                }
            } else {
                FilterOptionModel_()
                    .id(id)
                    .setData(
                        FilterOptionData(
                            dictionaryId = id,
                            text = title,
                            count = counts[id],
                            selected = isSelected
                        )
                    )
                    .setListener {
                        notifyChange(id)
                    }
                    .addTo(this@ReviewsFilterArrayDependController)
            }
        }
    }

    /**
     * Replaces all three collections in place, then schedules buildModels to redraw from them.
     */
    fun setData(items: List<DictionaryEntity>, counts: Map<String, Int>, selected: List<Dictionary>) {
        this.items.clear()
        this.items.addAll(items)

        this.counts.clear()
        this.counts.putAll(counts)

        this.selected.clear()
        this.selected.addAll(selected)

        requestModelBuild()
    }

    fun setListener(listener: ReviewsFilterArrayDependListener?) {
        this.listener = listener
    }

    /**
     * Items and selection are kept; only the counts are swapped before the rebuild.
     */
    fun updateCounts(dependCounts: Map<String, Int>) {
        this.counts.clear()
        this.counts.putAll(dependCounts)

        requestModelBuild()
    }

    /**
     * Old counts are kept, so a new id without a count shows 0 or null until updateCounts runs.
     */
    fun updateData(items: List<DictionaryEntity>, selected: List<Dictionary>) {
        this.items.clear()
        this.items.addAll(items)

        this.selected.clear()
        this.selected.addAll(selected)

        requestModelBuild()
    }
}
