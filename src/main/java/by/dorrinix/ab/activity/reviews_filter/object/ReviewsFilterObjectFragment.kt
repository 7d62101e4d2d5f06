/*
 * Hosts a RecyclerView that shows one of three range controllers, picked by which show call
 * arrives: number, enum or preferred ranges. The fragment is the listener for those controllers.
 * It turns their callbacks into changes to the presenter's filterStore: it copies the options map,
 * replaces the entry for one key and passes a copy of the options to setOptions. showRange and
 * showSelection always install a fresh controller. showFilterState reuses an existing preferred
 * controller. setPreferredCounts and onNumberRangePreferredChanged only work after showFilterState
 * has installed that preferred controller.
 */
package by.dorrinix.ab.activity.reviews_filter.`object`

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.EquipmentChoiceBinding
import by.dorrinix.ab.activity.reviews_filter.`object`.controller.BaseFilterRangeController
import by.dorrinix.ab.activity.reviews_filter.`object`.controller.ReviewsFilterEnumRangeController
import by.dorrinix.ab.activity.reviews_filter.`object`.controller.ReviewsFilterNumberRangeController
import by.dorrinix.ab.activity.reviews_filter.`object`.controller.ReviewsFilterPreferredRangeController
import by.dorrinix.ab.repository.model.Dictionary
import app.options.RangeEnumOption
import app.options.RangeNumberOption
import app.options.RangePreferredOption
import app.schema.ObjectSchema
import app.schema.PreferredSchemaItem
import app.timing.InjectedFragment
import app.link.ItemLink
import app.link.LabeledLink
import moxy.presenter.InjectPresenter
import navigation.ActivityRouter
import app.advert.range.RangeEnumListener as EnumRangeListener
import app.advert.range.RangeListener as NumberRangeListener
import app.advert.range.PreferredRangeListener

class ReviewsFilterObjectFragment : InjectedFragment(), ReviewsFilterView, NumberRangeListener,
    PreferredRangeListener, EnumRangeListener {

    /**
     * The active controller; its runtime type decides which of the casts below succeed.
     */
    var rangeController: BaseFilterRangeController? = null
    lateinit var sharedState : ActivityRouter
    @InjectPresenter
    lateinit var presenter: ReviewsFilterObjectPresenter

    /**
     * The binding is inflated on first access, which happens in onCreateView. The recycler view is
     * read through this same binding.
     */
    val binding by lazy { EquipmentChoiceBinding.inflate(layoutInflater) }
    private val recyclerView by lazy { binding.rootRecyclerView }
    private val placeholderView by lazy { binding.root }

    companion object {
        const val NO_SELECTION = 0
    }

    override fun showRange(
        optionKey: String,
        minValue: Double?,
        minText: String?,
        minIndex: Int?,
        maxValue: Double?,
        maxText: String?,
        maxIndex: Int?
    ) {
        // A new controller on every call drops any earlier controller and its state. The adapter
        // is swapped at once so the list shows the new models.
        rangeController = ReviewsFilterNumberRangeController()
        recyclerView.adapter = rangeController?.adapter

        (rangeController as ReviewsFilterNumberRangeController).listener = this
        (rangeController as ReviewsFilterNumberRangeController).setRange(
            optionKey,
            minValue,
            minText,
            maxValue,
            maxText,
            minIndex,
            maxIndex
        )
    }

    override fun showSelection(
        optionKey: String,
        fromEnum: List<String>,
        minValue: String?,
        minText: String?,
        tillEnum: List<String>,
        maxValue: String?,
        maxText: String?
    ) {
        // Same replacement as in showRange, for enum bounds given as lists of string values.
        rangeController = ReviewsFilterEnumRangeController()
        recyclerView.adapter = rangeController?.adapter

        (rangeController as ReviewsFilterEnumRangeController).listener(this)
        (rangeController as ReviewsFilterEnumRangeController).setRange(
            optionKey,
            fromEnum,
            minValue,
            minText,
            tillEnum,
            maxValue,
            maxText)
    }

    override fun showFilterState(
        optionKey: String,
        minValue: Double?,
        minText: String?,
        maxValue: Double?,
        maxText: String?,
        preferred: List<PreferredSchemaItem>,
        counts: Map<String, Int>,
        selectedPreferred: List<PreferredSchemaItem>,
        showPreferredSelected: Boolean
    ) {
        // The preferred controller is created only the first time or after another controller type
        // was active. Repeated state updates keep the same adapter and listener and just push new
        // data.
        if (rangeController !is ReviewsFilterPreferredRangeController) {
            rangeController = ReviewsFilterPreferredRangeController()
            recyclerView.adapter = rangeController?.adapter

            (rangeController as ReviewsFilterPreferredRangeController).listener = this
        }

        (rangeController as ReviewsFilterPreferredRangeController).setRange(
            optionKey,
            minValue,
            minText,
            maxValue,
            maxText,
            preferred,
            counts,
            selectedPreferred,
            showPreferredSelected)
    }

    /**
     * The cast needs showFilterState to have installed the preferred controller first.
     * Otherwise it throws.
     */
    override fun setPreferredCounts(counts: MutableMap<String, Int>) {
        (rangeController as ReviewsFilterPreferredRangeController).updateCounts(counts)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let {
            // The layout manager is set only while the fragment is attached to an activity.
            recyclerView.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )

            // With no item animator, rebuilt models are swapped in without change animations.
            recyclerView.itemAnimator = null
        }

    }

    /**
     * Stores an enum range for the key with the new from and till values. When an option already
     * exists for the key, its texts are kept and the passed texts are ignored. For example, a
     * stored option with texts "A"/"B" and a call with fromText "C" gives from = the new value and
     * fromText = "A". The cast throws if the key holds another option type.
     */
    fun selectMin(
        optionKey: String?,
        from: String,
        fromText: String,
        till: String,
        tillText: String
    ) {
        val filterStore = presenter.filterStore
        // Works on a new HashMap, so the store's current map is not changed before setOptions
        // runs.
        val options = HashMap(filterStore.options.options)
        val range = (options[optionKey] as RangeEnumOption?) ?: RangeEnumOption(
            null,
            fromText,
            null,
            tillText
        )
        options[optionKey] = RangeEnumOption(
            from,
            range.fromText,
            till,
            range.tillText
        )
        filterStore.setOptions(filterStore.options.copy(options = options))
    }

    fun onPreferredCheckedChanged(
        optionKey: String?,
        from: String,
        fromText: String,
        till: String,
        tillText: String,
        preferred: List<PreferredSchemaItem>
    ) {
        // The cast throws when the schema cache, its properties or the entry for this key is
        // missing, or when the entry is not an ObjectSchema.
        val schemas = presenter.repository.dictionariesCache.reviewsSchema
        val item = schemas?.properties?.get(optionKey) as ObjectSchema

        val pair = item.schema

        // The link type of both ends picks number or preferred handling. If from and till differ
        // in type, or are neither, nothing is stored.
        if (pair.from is ItemLink && pair.till is ItemLink) {
            val filterStore = presenter.filterStore
            val options = HashMap(filterStore.options.options)
            // Text that does not parse as a number becomes a null bound.
            val min = from.toDoubleOrNull()
            val max = till.toDoubleOrNull()
            val range = options[optionKey] as RangeNumberOption? ?: RangeNumberOption(
                null,
                fromText,
                null,
                tillText
            )
            options[optionKey] = RangeNumberOption(
                min, range.fromText,
                max, range.tillText
            )
            filterStore.setOptions(filterStore.options.copy(options = options))
        } else if (pair.from is LabeledLink && pair.till is LabeledLink) {
            val filterStore = presenter.filterStore
            val options = HashMap(filterStore.options.options)
            var range = options[optionKey] as RangePreferredOption? ?: RangePreferredOption(
                null,
                fromText,
                null,
                tillText,
                HashMap<Any, Any>()
            )
            // Bounds are truncated to Int for matching, and unparsable text counts as 0. For
            // example, "12.7" gives 12 and "abc" gives 0.
            val min = getMinOrMax(from.toDoubleOrNull())
            val max = getMinOrMax(till.toDoubleOrNull())
            if (range.preferred.isNotEmpty()) {
                // Checks whether any item in the passed list starts exactly at min, and below
                // whether any ends exactly at max. The checks use the passed list, not the stored
                // one.
                val isEqualsMin = preferred.any { (it.schemaRange.first as Number).toInt() == min }
                val isEqualsMax = preferred.any { (it.schemaRange.second as Number).toInt() == max }

                // When both bounds match, or neither does, only stored preferred items lying
                // inside min..max are kept, and the stored from/till stay unchanged. With min 10
                // and max 20, an item 5..15 is dropped and 12..18 is kept. When exactly one bound
                // matches, the typed bounds are stored and the preferred set is cleared.
                if (isEqualsMin == isEqualsMax) {
                    val preferredTemp = HashMap<Any?, Any?>(range.preferred)
                    preferredTemp.entries.removeAll {
                        ((it.value as PreferredSchemaItem).schemaRange.first as Number).toInt() < min || ((it.value as PreferredSchemaItem).schemaRange.second as Number).toInt() > max
                    }
                    range = RangePreferredOption(
                        range.from, range.fromText, range.till, range.tillText, preferredTemp
                    )
                } else {
                    range = RangePreferredOption(
                        from.toDoubleOrNull(), range.fromText, till.toDoubleOrNull(), range.tillText,
                        emptyMap<Any, Any>()
                    )
                }
            } else {
                // With no preferred items stored, the typed bounds are saved and the empty
                // preferred map is carried over.
                range = RangePreferredOption(
                    from.toDoubleOrNull(), range.fromText, till.toDoubleOrNull(), range.tillText,
                    range.preferred
                )
            }

            options[optionKey] = range
            filterStore.setOptions(filterStore.options.copy(options = options))
        }

    }

    /**
     * A preferred range was checked or unchecked: it joins or leaves the stored option's preferred
     * ranges, keyed by its own key; the typed bounds stay.
     */
    override fun onNumberRangePreferredChanged(optionKey: String, isInteger: Boolean, checked: Boolean) {
        // Returns silently when the preferred controller is not active or when no item in it has
        // this key.
        val controller = rangeController as? ReviewsFilterPreferredRangeController ?: return
        val item = controller.preferred.find { it.schemaKey == optionKey } ?: return
        val filterStore = presenter.filterStore
        val options = HashMap(filterStore.options.options)
        // The option is stored under the presenter's option key, while the parameter is the
        // preferred item's own key. A missing option starts with null bounds and empty texts.
        val range = options[presenter.optionKey] as RangePreferredOption?
            ?: RangePreferredOption(null, "", null, "", HashMap<Any, Any>())
        val preferred = HashMap<Any?, Any?>(range.preferred)
        // Checking the same key twice overwrites one entry, and unchecking a key that is absent
        // changes nothing.
        if (checked) preferred[optionKey] = item else preferred.remove(optionKey)
        options[presenter.optionKey] = RangePreferredOption(range.from, range.fromText, range.till, range.tillText, preferred)
        filterStore.setOptions(filterStore.options.copy(options = options))
    }

    /**
     * Truncates toward zero, and null becomes 0. For example, 7.9 gives 7 and -2.5 gives -2.
     */
    private fun getMinOrMax(minMax: Double?): Int {
        return minMax?.toInt() ?: 0
    }
}
