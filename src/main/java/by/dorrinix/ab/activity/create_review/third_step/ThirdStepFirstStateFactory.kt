/*
 * Creates the fragment's TextChangeListener with 0; the second-state factory passes 1 instead.
 */
package by.dorrinix.ab.activity.create_review.third_step

class ThirdStepFirstStateFactory(private val fragment: ThirdStepCreatingReviewFragment) :
    Function0<TextChangeListener> {
    override fun invoke(): TextChangeListener {
        return TextChangeListener(fragment, 0)
    }
}
