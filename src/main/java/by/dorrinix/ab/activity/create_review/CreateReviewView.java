/*
 * Commands a create-review screen receives: show state, progress or error, switch to a step's
 * fragment, and react once a review is created or edited.
 */
package by.dorrinix.ab.activity.create_review;

import by.dorrinix.ab.repository.model.car_review.CarReview;

import moxy.MvpView;

public interface CreateReviewView extends MvpView {

    void showState();

    void showError(Throwable throwable);

    void showProgress();

    void showFragmentForStep(CreateReviewStep step, boolean isBack);

    void handleReviewCreated(CarReview review);

    void handleReviewEdited(CarReview review);
}
