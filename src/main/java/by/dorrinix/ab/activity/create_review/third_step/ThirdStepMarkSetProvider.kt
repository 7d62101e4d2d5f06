/*
 * Returns fromDate from the fragment's current filter state, untyped, on every invocation.
 */
package by.dorrinix.ab.activity.create_review.third_step

class ThirdStepMarkSetProvider(private val fragment: ThirdStepCreatingReviewFragment) :
    Function0<Any?> {
    override fun invoke(): Any? {
        return fragment.filterState().fromDate
    }
}
