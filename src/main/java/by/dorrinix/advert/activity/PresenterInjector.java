package by.dorrinix.advert.activity;

import by.dorrinix.ab.presenter.SendAppReviewPresenter;

/**
 * Sets the app review screen's presenter, the one its injector builds; passing null clears it.
 */
public abstract class PresenterInjector {

    public static void injectPresenter(SendAppReviewActivity activity, SendAppReviewPresenter presenter) {
        activity.setPresenter(presenter);
    }
}
