/*
 * Shows the choices of one array-typed review filter option in a RecyclerView and writes the
 * user's picks back into the presenter's ReviewOptionsStore. The presenter picks the mode:
 * showItems installs an object controller for blocks, showDictionaries a string controller for
 * dictionary items, and updateCounts2 refreshes counts on that string controller. Controller
 * callbacks reach onBooleanChanged and onValuesSelected, which copy the store's options map, edit
 * one entry and pass a copied options object to setOptions; onOptionSelected only sends analytics.
 */
package by.dorrinix.ab.activity.reviews_filter.array

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.timing.InjectedFragment
import app.binding.EquipmentChoiceBinding
import by.dorrinix.ab.repository.model.review.schemas.array.ArraySchema
import by.dorrinix.ab.repository.model.review.schemas.array.ObjectArraySchema
import app.events.ReviewFilterScreenEvent
import app.events.ReviewsTab
import app.options.DictionaryListOption as ArrayOption
import app.options.MapOption
import app.options.TitleOption as BooleanOption
import app.search.schema.ObjectArrayDependSchema
import app.search.schema.ObjectArraySearchSchema
import common.ReviewsWithStats
import app.search.schema.SearchSchema
import app.widget.DividerItemDecoration
import advert.items.ArraySchemaListener
import advert.items.BooleanListener
import by.dorrinix.ab.activity.reviews_filter.array.controller.BaseReviewFilterArrayController
import by.dorrinix.ab.activity.reviews_filter.array.controller.ReviewFilterArrayObjectController
import by.dorrinix.ab.activity.reviews_filter.array.controller.ReviewFilterArrayStringController
import by.dorrinix.ab.repository.model.Dictionary
import analytics.AnalyticsTracker
import moxy.presenter.InjectPresenter
import navigation.ActivityRouter

class ReviewsFilterArrayFragment: InjectedFragment(), ReviewsFilterArrayView, ArraySchemaListener, BooleanListener {

    @InjectPresenter
    lateinit var presenter: ReviewsFilterArrayPresenter

    /**
     * Inflated on first access and then kept, so onCreateView returns the same root view every
     * time it is called.
     */
    val binding: EquipmentChoiceBinding by lazy {
        EquipmentChoiceBinding.inflate(layoutInflater)
    }

    val recyclerView: RecyclerView by lazy {
        binding.rootRecyclerView
    }

    /**
     * Falls back to an empty string when there are no arguments or no option_key entry.
     */
    val optionKey: String by lazy {
        arguments?.getString("option_key") ?: ""
    }

    /**
     * Replaced by showItems and showDictionaries; updateCounts2 casts it, so its concrete type
     * depends on which of them ran last.
     */
    var controller: BaseReviewFilterArrayController? = null
    var itemDecoration: DividerItemDecoration? = null
    @JvmField
    var stateProvider: ActivityRouter? = null


    override fun showItems(items: List<SearchSchema>, options: Map<Int, List<ReviewsWithStats>>, index: Int) {
        // The divider is created and added only once; without this guard each showItems call would
        // stack another decoration on the list.
        if (itemDecoration == null) {
            itemDecoration = DividerItemDecoration(requireContext())
            recyclerView.addItemDecoration(itemDecoration!!)
        }

        // A fresh controller is built on every call and its adapter swapped in; the listener is
        // set before setData so callbacks from the new rows reach this fragment.
        controller = ReviewFilterArrayObjectController()
        recyclerView.adapter = controller?.adapter
        (controller as ReviewFilterArrayObjectController).listener = this
        (controller as ReviewFilterArrayObjectController).setData(items, options, index)
    }

    /**
     * Only valid after showDictionaries: if the current controller is the object controller or
     * null, this cast throws.
     */
    override fun updateCounts2(counts: Map<String, Int>) {
        (controller as ReviewFilterArrayStringController).updateCounts(counts)
    }

    override fun showDictionaries(items: List<Dictionary>, extraItems: List<Dictionary>, options: List<Dictionary>, extraOptions: List<Dictionary>, counts: Map<String, Int>) {
        controller = ReviewFilterArrayStringController()
        recyclerView.adapter = controller?.adapter
        (controller as ReviewFilterArrayStringController).listener = this
        (controller as ReviewFilterArrayStringController).setData(items, extraItems, options, extraOptions, counts)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    /**
     * Two storage shapes: with isBooleanOption the item's own key maps to a BooleanOption, added
     * on check (reusing an existing one) and removed on uncheck; otherwise the item is a
     * Dictionary inside the ArrayOption stored under presenter.currentOptionKey.
     */
    override fun onBooleanChanged(key: String, title: String, checked: Boolean, isBooleanOption: Boolean) {
        val tempStore = presenter.store
        val options = if (isBooleanOption) {
            val booleanOptions = HashMap(tempStore.options.options)
            val option: BooleanOption = if (booleanOptions[key] == null) {
                BooleanOption(title)
            } else {
                booleanOptions[key] as BooleanOption
            }
            if (checked) {
                booleanOptions[key] = option
            } else {
                booleanOptions.remove(key)
            }
            tempStore.options.copy(options = booleanOptions)
        } else {
            val booleanOptions = HashMap(tempStore.options.options)
            // The item list is copied, so the stored ArrayOption stays unchanged until the new one
            // replaces it.
            val listOption: ArrayOption = if (booleanOptions[presenter.currentOptionKey] == null) {
                val items: MutableList<Dictionary> = ArrayList()
                ArrayOption(items)
            } else {
                val items: MutableList<Dictionary> = ArrayList((booleanOptions[presenter.currentOptionKey] as ArrayOption).items)
                ArrayOption(items)
            }
            val list: MutableList<Dictionary> = listOption.items
            // Unchecking removes only the first entry with a matching id, e.g. [a, b] minus b
            // gives [a]; checking appends without looking for an existing entry, and an emptied
            // list is still stored under the key.
            if (!checked) {
                val index = list.map { it.id }.indexOf(key)
                if (index != -1) {
                    list.removeAt(index)
                }
            } else list.add(Dictionary(key, title))
            booleanOptions[presenter.currentOptionKey] = listOption
            tempStore.options.copy(options = booleanOptions)
        }
        tempStore.setOptions(options)
    }

    /**
     * Cuts one group in the MapOption under presenter.currentOptionKey down to the values before
     * position; a group left empty is removed from the map.
     */
    override fun onValuesSelected(key: String, list: ArrayList<*>?, groupIndex: Int, position: Int) {
        val tempStore = presenter.store
        val tempOptions = HashMap(tempStore.options.options)
        // An existing entry under the key must be a MapOption or the cast throws; otherwise an
        // empty MapOption is started.
        val rangeOption = if (tempOptions[presenter.currentOptionKey] != null) {
            tempOptions[presenter.currentOptionKey] as MapOption
        } else {
            val optionItems = HashMap<Int, List<Dictionary>>()
            MapOption().apply {
                values = optionItems
            }
        }
        val multiOptionMap: HashMap<Int, List<Dictionary>> = HashMap(rangeOption.values as Map<Int, List<Dictionary>>)
        val optionValues: MutableList<Dictionary> = mutableListOf()
        optionValues.addAll(multiOptionMap[groupIndex] ?: listOf())
        // Drop the value at the given position together with all values after it
        if (position + 1 < optionValues.size) {
            // For [x, y, z] and position 1, 2 < 3 holds, so the loop drops the entries counted 1
            // and 2, leaving [x].
            val iterator = optionValues.iterator()
            var counter = 0
            while (iterator.hasNext()) {
                iterator.next()
                if (counter++ >= position) {
                    iterator.remove()
                }
            }
        } else {
            // Reached when position is the last index, e.g. position 2 of [x, y, z] leaves [x, y];
            // a position at or past the size throws here.
            optionValues.removeAt(position)
        }
        if (optionValues.isEmpty()) {
            multiOptionMap.remove(groupIndex)
        } else multiOptionMap[groupIndex] = optionValues
        val option = MapOption().apply {
            values = multiOptionMap
        }
        tempOptions[presenter.currentOptionKey] = option
        tempStore.setOptions(tempStore.options.copy(options = tempOptions))
    }

    /**
     * The layout manager is only set while a context is available; clearing the item animator
     * stops change animations on adapter updates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        context?.let { context ->
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            recyclerView.itemAnimator = null
        }
    }

    /**
     * Sends a ReviewFilterScreenEvent only when the block found under insideKey is a search or
     * depend block; a missing or other block records nothing. The casts require an ArraySchema
     * with an ObjectArraySchema action under presenter.currentOptionKey.
     */
    override fun onOptionSelected(insideIndex: Int, positionIndex: Int, insideKey: String) {
        val searchSchema = presenter.dataHolder.dictionariesCache.reviewsSchema?.properties?.get(presenter.currentOptionKey) as ArraySchema
        val blocks = (searchSchema.action as ObjectArraySchema).blocks
        val schema = blocks.find { it.key == insideKey }
        if (schema is ObjectArraySearchSchema) {
            AnalyticsTracker.track(ReviewFilterScreenEvent(ReviewsTab.ARRAY_SEARCH, presenter.currentOptionKey, insideKey, insideIndex, positionIndex))
        } else if (schema is ObjectArrayDependSchema) {
            AnalyticsTracker.track(ReviewFilterScreenEvent(ReviewsTab.ARRAY_DEPEND, presenter.currentOptionKey, insideKey, insideIndex, positionIndex))
        }
    }
}
