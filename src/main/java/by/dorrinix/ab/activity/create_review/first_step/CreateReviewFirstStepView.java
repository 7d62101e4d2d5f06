/*
 * Declares the callbacks the first review step's screen accepts: opening login, model,
 * manufacturer and generation pickers, showing or resetting car state, reporting errors and
 * advancing to the next step.
 */
package by.dorrinix.ab.activity.create_review.first_step;

import advert.AdvertDetails;

import by.dorrinix.ab.repository.model.Dictionary;

import moxy.MvpView;

public interface CreateReviewFirstStepView extends MvpView {

    void login();

    void openModels();

    void openManufacturers(Dictionary selectedManufacturer);

    void setCarState(AdvertDetails advertDetails, ReviewCarStateEntity carState);

    void resetState();

    void showError(Throwable error);

    void showSnackbarError(Integer messageRes, String message, int duration);

    void moveNextStep();

    void setCarStateWithFlag(AdvertDetails advertDetails, ReviewCarStateEntity carState, boolean needToSkipModelInfo);

    void openGenerations();
}
