/*
 * Builds a step-3 controller on the fragment's view model. It registers the fragment for four
 * listener slots, plus the values of its two section listeners. The controller is returned only
 * after setUpListeners has run.
 */
package by.dorrinix.ab.activity.create_review.third_step

class ThirdStepControllerFactory(private val fragment: ThirdStepCreatingReviewFragment) :
    Function0<CreateReviewStep3Controller> {
    override fun invoke(): CreateReviewStep3Controller {
        val controller = CreateReviewStep3Controller(fragment.viewModel)
        controller.setUpListeners(
            fragment,
            fragment,
            fragment,
            fragment,
            fragment.sectionListenerOne.value,
            fragment.sectionListenerTwo.value
        )

        return controller
    }
}
