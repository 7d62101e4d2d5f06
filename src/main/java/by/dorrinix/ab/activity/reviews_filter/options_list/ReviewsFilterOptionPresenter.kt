/*
 * Feeds the filter list view from a shared review-options store and the cached reviews schema. It
 * registers as a store listener on first attach and unregisters on destroy. Each attach and each
 * options change re-renders the whole list, while count changes only refresh the counts.
 */
package by.dorrinix.ab.activity.reviews_filter.options_list

import by.dorrinix.advert.R
import by.dorrinix.ab.activity.reviews_filter.base.BaseReviewFilterPresenter
import by.dorrinix.ab.storage.ReviewOptionsStore as FilterStore
import by.dorrinix.ab.storage.StorageListener
import app.reviews.DictionariesDependencies
import android.os.Parcelable as ValueOption
import moxy.InjectViewState

@InjectViewState
internal class ReviewsFilterOptionPresenter(
    private val dictionariesDependencies: DictionariesDependencies,
    val store: FilterStore,
) : BaseReviewFilterPresenter<OptionsListView>(),
    StorageListener {

    override fun onDestroy() {
        super.onDestroy()
        store.removeListener(this)
    }

    override fun attachView(view: OptionsListView) {
        super.attachView(view)
        // Runs on every attach, so a recreated view also gets the current store state.
        renderOptions()
    }

    override fun onOptionsChanged() {
        renderOptions()
    }

    override fun onCountsChanged() {
        viewState.updateCounts(store.counts)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        store.addListener(this)
    }

    override fun isSearchable(): Boolean = true

    override fun getLimit(): Int = R.drawable.ic_close

    override fun getDefaultId(): Int? = R.string.title_adverts_options

    private fun renderOptions() {
        // With no cached schema an empty map is sent, so the list shows only its fixed header
        // rows.
        val properties = dictionariesDependencies.dictionariesCache.reviewsSchema?.properties ?: HashMap()
        viewState.showOptions(properties, store.options, store.counts)
    }

    /**
     * Removes key and every extra key from a copy of the map, then assigns the result back to the
     * store. Keys that are not present are ignored. For example, key with extras [a, b] clears up
     * to three entries.
     */
    fun removeOption(key: String, extraKeys: List<String>) {
        val options: MutableMap<String, ValueOption> = HashMap(store.options.options)
        options.remove(key)
        if (extraKeys.isNotEmpty()) {
            extraKeys.forEach {
                options.remove(it)
            }
        }
        val optionsNew = store.options.copy(options = options)
        store.options = optionsNew
    }
}
