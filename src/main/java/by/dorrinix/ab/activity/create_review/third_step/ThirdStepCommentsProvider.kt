/*
 * Returns the selected equipment from the fragment's filter state, read again on every call.
 */
package by.dorrinix.ab.activity.create_review.third_step

class ThirdStepCommentsProvider(private val fragment: ThirdStepCreatingReviewFragment) :
    Function0<Any?> {
    override fun invoke(): Any? {
        return fragment.filterState().selectedEquipment
    }
}
