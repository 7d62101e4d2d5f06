/*
 * Writes a filter choice into ReviewOptionsStore, where optionKey maps to a MapOption whose values
 * map filterIndex to a list of ReviewsWithStats entries. Each call copies the stored maps, sets
 * the entry at itemPosition, and publishes the result with setOptions. optionKey, optionTitle,
 * filterIndex and itemPosition must be set before either method is called.
 */
package by.dorrinix.ab.activity.reviews_filter.array.base

import analytics.AnalyticsTracker
import app.events.ReviewsFilterReset
import app.options.MapOption
import app.scheduler.SchedulerProvider
import by.dorrinix.ab.activity.reviews_filter.base.BaseReviewFilterPresenter
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.storage.ReviewOptionsStore
import common.ReviewsWithStats

/**
 * Used as superclass for classes working with filters which have list of items
 *
 * @param [V] represent specific type of view for filter
 */
abstract class BaseReviewsFilterArrayPresenter<V : ReviewsFilterBaseView>(protected val store: ReviewOptionsStore, schedulerProvider: SchedulerProvider) : BaseReviewFilterPresenter<V>() {

    var optionKey = ""
    var optionTitle = ""
    var filterIndex = 0
    var itemPosition = 0

    fun applyDictionary(dictionary: Dictionary) {
        val options = HashMap(store.options.options)
        // With no option stored under optionKey, an empty map is used; otherwise the stored values
        // are copied into a new HashMap, so editing them does not change the map already held by
        // the store.
        val option = if (options[optionKey] == null) {
            MapOption(HashMap<Int, List<ReviewsWithStats>>())
        } else {
            MapOption(HashMap((options[optionKey] as MapOption).values as Map<Int, List<ReviewsWithStats>>))
        }

        // A missing list for filterIndex starts out empty.
        val items = (option.values[filterIndex] as List<ReviewsWithStats>?)?.toMutableList() ?: mutableListOf()

        // Position 0 keeps a single entry. A position past the end appends: with 2 items, position
        // 5 is stored at index 2. Any other position replaces the entry in place.
        if (itemPosition == 0) {
            items.clear()
            items.add(ReviewsWithStats(optionTitle, listOf(dictionary)))
        } else if (itemPosition >= items.size) {
            items.add(ReviewsWithStats(optionTitle, listOf(dictionary)))
        } else {
            items[itemPosition] = ReviewsWithStats(optionTitle, listOf(dictionary))
        }

        option.values[filterIndex] = items

        options[optionKey] = MapOption(option.values)

        store.setOptions(store.options.copy(
                options = options
        ))
        // Only applyDictionary sends this analytics event; toggleDictionary does not.
        AnalyticsTracker.track(event = ReviewsFilterReset())
    }

    /**
     * For a multiple-choice list: the dictionary joins (checked) or leaves the values stored at
     * this position, the others staying; position 0, as in applyDictionary, drops later entries.
     */
    fun toggleDictionary(dictionary: Dictionary, checked: Boolean) {
        val options = HashMap(store.options.options)
        val option = if (options[optionKey] == null) {
            MapOption(HashMap<Int, List<ReviewsWithStats>>())
        } else {
            MapOption(HashMap((options[optionKey] as MapOption).values as Map<Int, List<ReviewsWithStats>>))
        }

        val items = (option.values[filterIndex] as List<ReviewsWithStats>?)?.toMutableList() ?: mutableListOf()
        // Any dictionary with the same id is removed first, so checking never adds a duplicate.
        // For example, with stored [a, b], toggling b unchecked gives [a], and checked gives [a,
        // b] with b moved to the end.
        val current = (items.getOrNull(itemPosition)?.second as List<Dictionary>?).orEmpty()
            .filter { it.id != dictionary.id }
        val entry = ReviewsWithStats(optionTitle, if (checked) current + dictionary else current)

        if (itemPosition == 0) {
            items.clear()
            items.add(entry)
        } else if (itemPosition >= items.size) {
            items.add(entry)
        } else {
            items[itemPosition] = entry
        }

        option.values[filterIndex] = items

        // The edited values are wrapped again and stored under optionKey in the copied outer map.
        options[optionKey] = MapOption(option.values)

        store.setOptions(store.options.copy(
                options = options
        ))
    }
}
