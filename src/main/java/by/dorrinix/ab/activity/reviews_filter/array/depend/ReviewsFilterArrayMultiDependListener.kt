package by.dorrinix.ab.activity.reviews_filter.array.depend

import by.dorrinix.ab.repository.model.Dictionary

/**
 * Told when an option of a multi-select depend list is checked or unchecked.
 */
interface ReviewsFilterArrayMultiDependListener {

    fun onOptionsApplyClick(option: Dictionary, isChecked: Boolean)
}
