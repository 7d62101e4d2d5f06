/*
 * Reacts to each Result emitted while a review is published or edited, driving the presenter's
 * view state and analytics. Kind 0 handles publishing and any other kind handles editing. accept
 * forwards every item to handleResult, which branches on Success, Failure or Empty. An Empty shows
 * the fullscreen progress; a Success or Failure hides it after logging the publish_review or
 * edit_review event. On success the review is tracked and passed to the view, and only the publish
 * path also clears the stored draft state and photos for the presenter's createMode.
 */
package by.dorrinix.ab.activity.create_review.third_step;

import by.dorrinix.advert.R;
import by.dorrinix.ab.repository.model.car_review.CarReview;
import by.dorrinix.abtest.util.AnalyticsTracker;
import by.dorrinix.authentication.core.entity.User;

import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;

import analytics.EventTracker;


import event.ReviewCreatedEvent;
import event.ReviewUpdatedEvent;

import app.errors.ErrorMessageException;
import app.errors.ReadFailureException;

import moxy.MvpView;

import org.json.JSONObject;

import logging.Logs;

import views.ViewFinder;

import mode.CreateMode;

import functional.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewResultConsumer implements Consumer {
    /**
     * kind 0 selects the publish path, and every other value selects the edit path.
     */
    public final int kind;
    /**
     * The presenter's createMode, storages, account manager and view state are read on each
     * result. createMode must be set before a Success or Failure arrives.
     */
    public final ThirdStepCreatingReviewPresenter presenter;

    public ReviewResultConsumer(ThirdStepCreatingReviewPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {

        // Both branches call handleResult, because the kind check that matters happens inside it.
        // A non-Result item throws ClassCastException here.
        switch (this.kind) {
            case 0:
                handleResult((Result) obj);
                return;
            default:
                handleResult((Result) obj);
                return;

        }
    }

    public final void handleResult(Result result) {
        String eventName;
        ThirdStepCreatingReviewPresenter callback = this.presenter;
        // This resource id is used for any failure that is neither an ErrorMessageException nor a
        // ReadFailureException.
        final int messageErrorGeneralResId = R.string.message_error_general;

        switch (this.kind) {
            case 0:
                // A null result throws here before any branch runs.
                Intrinsics.checkNotNullParameter(result, "it");
                if (result instanceof Success) {
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                    // The success path needs the tracker instance. When it is unset, a
                    // RuntimeException propagates and the progress stays shown.
                    if (analyticsTracker == null) throw new RuntimeException("Firebase Analytics wa not set up");

                    CreateMode createMode = callback.createMode;
                    if (createMode == null) {
                        // throwUninitializedPropertyAccessException itself throws, so the
                        // following throw null is never reached. An unset createMode aborts
                        // handling before the progress is hidden.
                        Intrinsics.throwUninitializedPropertyAccessException("createMode");
                        throw null;
                    }
                    eventName = "publish_review";
                    // The null third argument means success events carry no error parameters.
                    analyticsTracker.logErrorEvent(eventName, ViewFinder.toParams(createMode), null);
                    callback.getViewState().showFullscreenProgress(false);

                    analytics.AnalyticsTracker eventBus = analytics.AnalyticsTracker.INSTANCE;
                    // The success value must be a CarReview, or the cast throws.
                    CarReview savedReview = (CarReview) ((Success) result).value;
                    analytics.AnalyticsTracker.track(new ReviewCreatedEvent(savedReview));

                    CreateMode createMode1 = callback.createMode;
                    if (createMode1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("createMode");
                        throw null;
                    }
                    // Draft state and then photos are cleared before the view is told, so the
                    // stored draft for this createMode is already gone when handleReviewCreated
                    // runs.
                    callback.reviewStorage.clearState(createMode1);

                    CreateMode createMode2 = callback.createMode;
                    if (createMode2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("createMode");
                        throw null;
                    }
                    callback.marksStorage.clearPhotos(createMode2);
                    callback.getViewState().handleReviewCreated(savedReview);
                } else if (result instanceof Failure) {
                    AnalyticsTracker analyticsTracker = EventTracker.tracker();

                    Throwable error = ((Failure) result).error;

                    // Error parameters are built from the thrown error and sent with the publish
                    // event.
                    JSONObject allParams = EventTracker.errorParams(error);
                    CreateMode createMode3 = callback.createMode;
                    if (createMode3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("createMode");
                        throw null;
                    }
                    String eventName2 = "publish_review";
                    analyticsTracker.logErrorEvent(eventName2, ViewFinder.toParams(createMode3), allParams);
                    Logs.logger.log(error);

                    callback.getViewState().showFullscreenProgress(false);

                    // An ErrorMessageException asks the view to validate the user, passing the
                    // current user's phone, or null when currentUser returns no user.
                    if (error instanceof ErrorMessageException) {
                        ThirdStepView viewState = callback.getViewState();

                        User user = callback.accountManager.currentUser();
                        String phone = null;
                        if (user != null) {
                            phone = user.phone;
                        }

                        viewState.validateUser(phone);
                    } else if (error instanceof ReadFailureException) {
                        MvpView viewState2 = callback.getViewState();
                        Intrinsics.checkNotNullExpressionValue(viewState2, "getViewState(...)");
                        ((ThirdStepView) viewState2).showSnackbarError(R.string.message_error_no_internet_available, null);
                    } else {
                        MvpView viewState3 = callback.getViewState();
                        Intrinsics.checkNotNullExpressionValue(viewState3, "getViewState(...)");
                        ((ThirdStepView) viewState3).showSnackbarError(messageErrorGeneralResId, null);
                    }
                } else if (result instanceof Empty) {
                    // Empty is the in-progress signal: progress is shown and nothing is logged.
                    callback.getViewState().showFullscreenProgress(true);
                }
                break;

            default:
                // The edit path uses the same logging and error handling under edit_review, but on
                // success nothing is cleared from storage and the view receives
                // handleReviewEdited.
                Intrinsics.checkNotNullParameter(result, "it");
                if (result instanceof Success) {
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                    if (analyticsTracker == null) throw new RuntimeException("Firebase Analytics wa not set up");

                    CreateMode createMode = callback.createMode;
                    if (createMode == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("createMode");
                        throw null;
                    }
                    eventName = "edit_review";
                    analyticsTracker.logErrorEvent(eventName, ViewFinder.toParams(createMode), null);
                    callback.getViewState().showFullscreenProgress(false);

                    analytics.AnalyticsTracker eventBus = analytics.AnalyticsTracker.INSTANCE;
                    CarReview updatedReview = (CarReview) ((Success) result).value;
                    analytics.AnalyticsTracker.track(new ReviewUpdatedEvent(updatedReview));
                    callback.getViewState().handleReviewEdited(updatedReview);
                } else if (result instanceof Failure) {
                    AnalyticsTracker analyticsTracker = EventTracker.tracker();

                    Throwable error = ((Failure) result).error;
                    JSONObject allParams = EventTracker.errorParams(error);
                    CreateMode createMode = callback.createMode;
                    if (createMode == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("createMode");
                        throw null;
                    }

                    String eventName3 = "edit_review";
                    analyticsTracker.logErrorEvent(eventName3, ViewFinder.toParams(createMode), allParams);
                    Logs.logger.log(error);
                    callback.getViewState().showFullscreenProgress(false);
                    if (error instanceof ErrorMessageException) {
                        ThirdStepView viewState = callback.getViewState();

                        User user = callback.accountManager.currentUser();
                        String phone = null;
                        if (user != null) {
                            phone = user.phone;
                        }

                        viewState.validateUser(phone);
                    } else {
                        // The outcomes match the publish path, with the message chosen first and
                        // one snackbar call made: ReadFailureException maps to no-internet, and
                        // anything else maps to the general message.
                        int messageRes;
                        if (error instanceof ReadFailureException) {
                            messageRes = R.string.message_error_no_internet_available;
                        } else {
                            messageRes = messageErrorGeneralResId;
                        }

                        MvpView viewState2 = callback.getViewState();
                        Intrinsics.checkNotNullExpressionValue(viewState2, "getViewState(...)");
                        ((ThirdStepView) viewState2).showSnackbarError(messageRes, null);
                    }
                } else if (result instanceof Empty) {
                    callback.getViewState().showFullscreenProgress(true);
                }
                break;
        }
    }
}
