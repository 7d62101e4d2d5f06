/*
 * Creates the fragment's TextChangeListener with 1; the first-state factory passes 0 instead.
 */
package by.dorrinix.ab.activity.create_review.third_step

class ThirdStepSecondStateFactory(private val fragment: ThirdStepCreatingReviewFragment) :
    Function0<TextChangeListener> {
    override fun invoke(): TextChangeListener {
        return TextChangeListener(fragment, 1)
    }
}
