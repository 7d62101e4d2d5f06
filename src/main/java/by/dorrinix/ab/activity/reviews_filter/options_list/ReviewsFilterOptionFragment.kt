/*
 * Shows the reviews filter as a vertical list and routes row callbacks into the presenter's shared
 * store. The presenter pushes schemas, chosen options and counts through showOptions and
 * updateCounts, which hand them to a ReviewsFilterController that rebuilds the rows. The
 * controller exists only after onViewCreated has run, so data pushed before then is dropped.
 * Boolean toggles and value removals write a fresh copy of the options into presenter.store
 * instead of redrawing the list directly.
 */
package by.dorrinix.ab.activity.reviews_filter.options_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import app.timing.InjectedFragment
import app.binding.EquipmentChoiceBinding
import by.dorrinix.ab.activity.reviews_filter.options_list.controller.ReviewsFilterController
import by.dorrinix.ab.repository.model.review.count.ReviewsOptionsCounts
import app.events.ReviewFilterScreenEvent
import app.events.ReviewsTab
import app.options.ReviewsOptionsNew
import app.options.TitleOption
import app.advert.holders.AdvertHolderContract
import app.search.model.TitledItem
import moxy.presenter.InjectPresenter
import navigation.ActivityRouter

internal class ReviewsFilterOptionFragment : InjectedFragment(), OptionsListView, AdvertHolderContract {

    @InjectPresenter
    lateinit var presenter: ReviewsFilterOptionPresenter

    /**
     * Stays null until onViewCreated runs. Every use goes through ?., so calls made before then
     * are ignored.
     */
    var controller: ReviewsFilterController? = null

    @JvmField
    var presenterProvider: ActivityRouter? = null

    /**
     * Inflated once, on first access, without a parent. onCreateView returns this same root.
     */
    private val binding: EquipmentChoiceBinding by lazy {
        EquipmentChoiceBinding.inflate(layoutInflater)
    }

    private val recyclerView: RecyclerView by lazy {
        binding.rootRecyclerView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun showOptions(
        schemas: Map<String, TitledItem>,
        options: ReviewsOptionsNew,
        counters: ReviewsOptionsCounts?
    ) {
        controller?.setData(schemas, options, counters)

    }

    /**
     * Copies the current map before editing, so the old options object is left as it was, then
     * assigns a new options copy to the store. Selecting stores TitleOption(value) under key.
     * Clearing removes key, and does nothing if the key was absent.
     */
    override fun onBooleanChanged(key: String, value: String?, selected: Boolean, limit: Boolean) {
        presenter.store.run {
            options = options.copy(options = HashMap(options.options).apply {
                if (selected) {
                    put(key, TitleOption(value))
                } else {
                    remove(key)
                }
            })
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onValuesSelected(
        key: String,
        values: ArrayList<*>?,
        themeColor: Int,
        drawable: Int
    ) {
        // values must be non-null and hold option keys. removeOption drops key and each of those
        // keys in one store update.
        presenter.removeOption(key, values as ArrayList<String>)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        context?.let { ctx ->
            controller = ReviewsFilterController(ctx).also { it.setListener(this) }
            recyclerView.layoutManager = LinearLayoutManager(ctx)
            recyclerView.adapter = controller?.adapter
            // With no item animations, rebuilds after each option or count change replace rows at
            // once.
            recyclerView.itemAnimator = null
        }
    }

    override fun updateCounts(counts: ReviewsOptionsCounts?) {
        controller?.updateCounts(counts)
    }

    /**
     * Only reports the chosen item text under the ARRAY tab. No filter state changes here.
     */
    override fun onOptionSelected(position: Int, positionTotal: Int, item: String) {
        presenter.run {
            AnalyticsTracker.track(
                ReviewFilterScreenEvent(
                    ReviewsTab.ARRAY,
                    item, null, null, null
                )
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
