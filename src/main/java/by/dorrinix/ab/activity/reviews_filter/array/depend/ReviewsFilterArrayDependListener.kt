package by.dorrinix.ab.activity.reviews_filter.array.depend

import by.dorrinix.ab.repository.model.Dictionary

/**
 * Told when an option of a single-select depend list is tapped.
 */
interface ReviewsFilterArrayDependListener {

    fun onOptionClick(option: Dictionary)
}
