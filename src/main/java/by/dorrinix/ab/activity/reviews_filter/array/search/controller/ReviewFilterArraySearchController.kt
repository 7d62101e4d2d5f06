/*
 * Renders a list of dictionary entries as Epoxy models and sends a tapped entry back to the search
 * fragment's presenter. setData and updateData replace the held lists and request a rebuild, and
 * buildModels reads only those lists. The output is an optional "popular" block (a header, its
 * entries and a divider) followed by every entry in items. Each entry is marked selected when the
 * option list holds an entry with the same id. A tap calls notifyChange, which does nothing until
 * setListener has supplied a listener.
 */
package by.dorrinix.ab.activity.reviews_filter.array.search.controller

import android.content.Context
import advertlist.ArrayItemState
import advertlist.ReviewFilterArrayItemModel
import by.dorrinix.ab.activity.reviews_filter.array.search.SearchListener
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.reviews_filter.array.search.ReviewsFilterArraySearchFragment
import by.dorrinix.ab.repository.model.Dictionary
import com.airbnb.epoxy.EpoxyController
import app.equipment.HeaderModel
import app.ui.layout.DividerShadowModel

class ReviewFilterArraySearchController(private val context: Context?) : EpoxyController() {

    /**
     * Entries for the popular block; when this list is empty, no header, popular entries or
     * divider are built.
     */
    private val popularManufacturers = ArrayList<Dictionary>()
    private val items = ArrayList<Dictionary>()
    /**
     * Counts keyed by dictionary id; an id with no entry gives a null count in the item state.
     */
    private val count = HashMap<String, Int>()
    /**
     * Currently selected entries; selection is matched by id only, so equal ids count as selected
     * even if the names differ.
     */
    private val option = ArrayList<Dictionary>()
    private var listener: SearchListener? = null

    /**
     * Looks in the popular list first, so when an id sits in both lists the popular entry is
     * applied. A null or unknown id, or a null listener, does nothing. The cast throws if the
     * listener is not a ReviewsFilterArraySearchFragment.
     */
    fun notifyChange(value: String?) {
        (popularManufacturers.find { it.id == value } ?: items.find { it.id == value })
            ?.let { dictionary ->
                listener?.let { (it as ReviewsFilterArraySearchFragment).presenter.applyDictionary(dictionary) }
            }
    }

    override fun buildModels() {
        if (popularManufacturers.isNotEmpty()) {
            // Becomes null when the controller was created without a context.
            val header = context?.getString(R.string.header_option_popular)
            HeaderModel()
                .id(header)
                .title(header)
                .addTo(this)
            popularManufacturers.forEach {
                // The popular copy's id is the entry id with the header text appended, so it
                // differs from the plain id the same entry gets in the full list below. For id "7"
                // and header H, the two model ids are "7H" and "7".
                ReviewFilterArrayItemModel()
                    .id(it.id + header)
                    .state(
                        ArrayItemState(
                            key = it.id,
                            value = it.name,
                            count = count[it.id],
                            selected = option.any { option -> option.id == it.id }
                        ))
                    .onClick {
                        notifyChange(it.id)
                    }.addTo(this)
            }
            // The fixed id is enough because at most one divider is added per build.
            DividerShadowModel()
                .id("divider")
                .addTo(this)
        }
        // Every entry is listed here, including those already shown in the popular block.
        items.forEach {
            ReviewFilterArrayItemModel()
                .id(it.id)
                .state(
                    ArrayItemState(
                        key = it.id,
                        value = it.name,
                        count = count[it.id],
                        selected = option.any { option -> option.id == it.id }
                    ))
                .onClick {
                    notifyChange(it.id)
                }.addTo(this)
        }
    }

    /**
     * Replaces all four collections, then schedules buildModels.
     */
    fun setData(
        popular: List<Dictionary>,
        items: List<Dictionary>,
        count: Map<String, Int>,
        option: List<Dictionary>
    ) {
        // The controller keeps its own lists and fills them with the caller's elements. Later
        // changes to the caller's lists do not reach the controller.
        this.popularManufacturers.clear()
        this.popularManufacturers.addAll(popular)
        this.items.clear()
        this.items.addAll(items)
        this.count.clear()
        this.count.putAll(count)
        this.option.clear()
        this.option.addAll(option)

        this.requestModelBuild()
    }

    fun setListener(listener: SearchListener?) {
        this.listener = listener
    }

    /**
     * Like setData, but the count map is left as it was, so counts from the last setData stay in
     * effect.
     */
    fun updateData(
        popular: List<Dictionary>,
        items: List<Dictionary>,
        selected: List<Dictionary>
    ) {
        this.popularManufacturers.clear()
        this.popularManufacturers.addAll(popular)
        this.items.clear()
        this.items.addAll(items)
        option.clear()
        option.addAll(selected)

        this.requestModelBuild()
    }
}
