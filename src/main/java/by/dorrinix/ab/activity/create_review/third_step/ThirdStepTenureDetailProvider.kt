/*
 * Returns the tenure details of the current filter state's reviews schema; the list and its
 * entries may be null.
 */
package by.dorrinix.ab.activity.create_review.third_step

import by.dorrinix.ab.repository.model.Dictionary

class ThirdStepTenureDetailProvider(private val fragment: ThirdStepCreatingReviewFragment) :
    Function0<List<Dictionary?>?> {
    override fun invoke(): List<Dictionary?>? {
        return fragment.filterState().reviewsSchema.tenureDetails
    }
}
