/*
 * Applies review results to the user reviews presenter and its view, with kind choosing the
 * source. Kind 0 handles a review reload, kind 1 a retried action, and any other kind handles
 * ReviewUpdatedEvent objects. Empty turns the toolbar progress on. Success replaces the matching
 * review through replaceReview, turns the progress off and re-renders the presenter's whole
 * reviews list.
 */
package by.dorrinix.ab.activity.profile.user_reviews;

import by.dorrinix.authentication.core.entity.User;
import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;

import app.errors.ErrorMessageException;
import event.ReviewUpdatedEvent;
import functional.Consumer;
import logging.Logs;
import app.review.entity.ReviewCardStyle;
import app.review.entity.ReviewDisplayMode;
import app.review.entity.ReviewEntity;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class UserReviewsResultHandler implements Consumer {
    public final int kind;
    public final UserReviewsPresenter presenter;

    public UserReviewsResultHandler(UserReviewsPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        UserReviewsPresenter presenter = this.presenter;
        switch (this.kind) {
            case 0:
                Result result = (Result) obj;
                if (result instanceof Empty) {
                    presenter.getViewState().showToolbarProgress(true);
                    return;
                } else if (result instanceof Failure) {
                    // A failed reload is logged before handleError, and the toolbar progress is
                    // turned off first so it does not stay visible.
                    Throwable loadError = ((Failure) result).error;
                    Logs.INSTANCE.logThrowable(loadError);
                    presenter.getViewState().showToolbarProgress(false);
                    presenter.handleError(loadError);
                    return;
                } else if (!(result instanceof Success)) {
                    return;
                } else {
                    presenter.replaceReview((ReviewEntity) ((Success) result).value);
                    presenter.getViewState().showToolbarProgress(false);
                    presenter.getViewState().showReviews(presenter.reviews);
                    return;
                }
            case 1:
                Result retryResult = (Result) obj;
                if (retryResult instanceof Empty) {
                    presenter.getViewState().showToolbarProgress(true);
                } else if (retryResult instanceof Failure) {
                    presenter.getViewState().showToolbarProgress(false);
                    Throwable error = ((Failure) retryResult).error;
                    // An ErrorMessageException is neither logged nor passed to handleError. The
                    // view is asked to validate the user instead, with the current user's phone,
                    // or null when no one is signed in.
                    if (error instanceof ErrorMessageException) {
                        UserReviewsView viewState = presenter.getViewState();
                        User user = presenter.account.currentUser();
                        viewState.validateUser(user != null ? user.phone : null);
                        return;
                    }
                    Logs.INSTANCE.logThrowable(error);
                    presenter.handleError(error);
                } else if (retryResult instanceof Success) {
                    // retryId is cleared only on success, so failures leave it set.
                    presenter.retryId = null;
                    presenter.replaceReview((ReviewEntity) ((Success) retryResult).value);
                    presenter.getViewState().showToolbarProgress(false);
                    presenter.getViewState().showReviews(presenter.reviews);
                }
                return;
            default:
                // Objects of any other type are ignored.
                if (obj instanceof ReviewUpdatedEvent) {
                    ReviewUpdatedEvent event = (ReviewUpdatedEvent) obj;
                    // Linear search for the first loaded review whose reviewId equals the event's
                    // review id; candidate stays null when nothing matches.
                    Iterator iterator = presenter.reviews.iterator();
                    Object candidate;
                    while (true) {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                        if (Intrinsics.areEqual(((ReviewEntity) candidate).reviewId, event.review.id)) {
                            break;
                        }
                    }
                    ReviewEntity reviewEntity = (ReviewEntity) candidate;
                    Map reviewCache;
                    // The update is applied only when the review is already listed and reviewCache
                    // is set. The event's review is rebuilt with toReviewItem in NORMAL mode and
                    // ELEVATED style before it replaces the old one.
                    if (reviewEntity != null && (reviewCache = presenter.reviewCache) != null) {
                        presenter.replaceReview(presenter.preferences.toReviewItem(event.review, reviewCache, ReviewDisplayMode.NORMAL, ReviewCardStyle.ELEVATED, false));
                        presenter.getViewState().showToolbarProgress(false);
                        presenter.getViewState().showReviews(presenter.reviews);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
