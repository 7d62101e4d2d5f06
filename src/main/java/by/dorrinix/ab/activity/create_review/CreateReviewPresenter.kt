/*
 * Tracks the current step of review creation and holds the review and photo storages that the
 * activity clears. On the first view attach it shows the current step with no back-stack entry. A
 * later navigateToStep call can update only the step, leaving the fragments alone.
 */
package by.dorrinix.ab.activity.create_review

import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.storage.CarReviewStorage
import by.dorrinix.ab.storage.PhotoStorage
import mode.CreateMode
import moxy.InjectViewState

@InjectViewState
class CreateReviewPresenter(
    @JvmField val reviewStorage: CarReviewStorage,
    @JvmField val photoStorage: PhotoStorage
) : BaseMvpPresenter<CreateReviewView>() {

    var currentStep = CreateReviewStep.CAR_DETAILS
    /**
     * Must be assigned before the activity reads it in onDestroy or handleReviewEdited, or it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var createMode: CreateMode

    fun navigateToStep(
        step: CreateReviewStep,
        updateView: Boolean,
        isForward: Boolean
    ) {
        currentStep = step
        if (updateView) {
            viewState.showFragmentForStep(step, isForward)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        navigateToStep(currentStep, true, false)
    }
}
