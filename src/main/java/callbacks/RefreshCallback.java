package callbacks;

import app.review.entity.ReviewEntity;

import by.dorrinix.ab.activity.review.controller.model.ReviewActionsListener;
import by.dorrinix.ab.epoxy_holders.review.ReviewCallbacks;

import chat.FooterClickListener;

/**
 * What the rows of the user's review list report: a review, its author, its edit and close
 * actions, its rating details and the footer's retry.
 */
public interface RefreshCallback extends ReviewCallbacks, ReviewActionsListener, FooterClickListener {

    void openRatingDetails(ReviewEntity entity);

    void retryReview(Integer id);

    /**
     * The review cards' rating tap (ReviewCallbacks names it onReviewDeleted) opens the rating details.
     */
    @Override
    default void onReviewDeleted(ReviewEntity review) {
        openRatingDetails(review);
    }

    /**
     * The user's own reviews offer no report action.
     */
    @Override
    default void onReport(Integer reviewId) {
    }
}
