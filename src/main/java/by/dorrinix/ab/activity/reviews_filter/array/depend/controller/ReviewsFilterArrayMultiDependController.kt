/*
 * Builds an Epoxy list of multi-select filter options, using an image row for entries with a URL
 * and a checkbox row otherwise. Unlike the single-choice controller, a toggle first updates this
 * controller's own `selected` list and then tells the listener the entry and its checked flag.
 * Later rebuilds therefore keep the mark without the caller sending the selection back. setData
 * and updateData overwrite that list, which drops any local toggles.
 */
package by.dorrinix.ab.activity.reviews_filter.array.depend.controller

import advert.items.BooleanSchemaModel_
import advert.items.ImageBooleanSchemaModel_
import app.advert.entity.DictionaryEntity
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.activity.reviews_filter.array.depend.ReviewsFilterArrayMultiDependListener
import com.airbnb.epoxy.EpoxyController

class ReviewsFilterArrayMultiDependController: EpoxyController() {

    private val items = ArrayList<DictionaryEntity>()
    private val counts = HashMap<String, Int>()
    private var selected = ArrayList<Dictionary>()
    private var listener: ReviewsFilterArrayMultiDependListener? = null

    /**
     * An unknown key returns before any change, and the listener is not called.
     */
    fun notifyChange(key: String, isChecked: Boolean) {
        val item = items.find { it.dictionaryId == key } ?: return

        val selectedItem = selected.find { it.id == key }
        // Adds only if the entry is absent and removes only if present, so a repeated event causes
        // no duplicate. The listener is still called in every case.
        if (isChecked && selectedItem == null) {
            selected.add(Dictionary(item.dictionaryId, item.name))
        } else if (!isChecked && selectedItem != null) {
            selected.remove(selectedItem)
        }

        // No rebuild is requested here; the stored mark takes effect on the next build started by
        // setData, updateData or updateCounts.
        val dictionary = Dictionary(item.dictionaryId, item.name)
        listener?.onOptionsApplyClick(dictionary, isChecked)
    }

    override fun buildModels() {
        items.forEach {
            val image = it.url
            val id = it.dictionaryId
            val title = it.name
            val selectedItem = selected.find { selectedItem -> selectedItem.id == id }
            val isSelected = selectedItem != null
            // Options with an image use the image model, the rest a plain checkbox row
            if (!image.isNullOrEmpty()) {
                ImageBooleanSchemaModel_().apply {
                    id(id)
                    optionKey(id)
                    title(title)
                    image(it.url)
                    selected(isSelected)
                    additionalText(it.additionalText)
                    count(counts[id] ?: 0)
                    // True puts the image row in multi mode so its click carries a checked value.
                    multiModeEnable(true)
                    listener {
                        // Here `it` is the listener's checked argument, not the forEach entry.
                        notifyChange(id, it)
                    }
                    addTo(this@ReviewsFilterArrayMultiDependController)
                }
            } else {
                BooleanSchemaModel_()
                    .id(id)
                    .optionKey(id)
                    .title(title)
                    .selected(isSelected)
                    .count(counts[id] ?: 0)
                    .listener { _, _, checked, _ ->
                        notifyChange(id, checked)
                    }
                    .addTo(this@ReviewsFilterArrayMultiDependController)
            }
        }
    }

    /**
     * The incoming selection replaces any toggles made through notifyChange.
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

    fun setListener(listener: ReviewsFilterArrayMultiDependListener?) {
        this.listener = listener
    }

    /**
     * Keeps the items and the locally toggled selection.
     */
    fun updateCounts(dependCounts: Map<String, Int>) {
        this.counts.clear()
        this.counts.putAll(dependCounts)

        requestModelBuild()
    }

    /**
     * Counts are kept, so a new id without a count shows 0.
     */
    fun updateData(items: List<DictionaryEntity>, selected: List<Dictionary>) {
        this.items.clear()
        this.items.addAll(items)

        this.selected.clear()
        this.selected.addAll(selected)

        requestModelBuild()
    }
}
