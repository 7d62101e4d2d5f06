/*
 * Ignores the Throwable and sends a back press to the fragment's activity, if attached.
 */
package by.dorrinix.ab.activity.create_review.first_step

class ErrorBackPressHandler(
    private val fragment: FirstStepCreatingReviewFragment
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        fragment.activity?.onBackPressed()
    }
}
