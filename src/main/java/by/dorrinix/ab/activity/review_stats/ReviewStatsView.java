/*
 * Moxy view contract for the review stats screen, covering the whole stats state, progress and
 * appended reviews keyed by review id and filter, and a one-off snackbar error that
 * ReviewStatsViewState records and forwards.
 */
package by.dorrinix.ab.activity.review_stats;

import moxy.MvpView;
import app.review.entity.CarReviewsShortEntity;
import review.model.ReviewStatsFilter;
import review.model.ReviewsStatsEntity;

public interface ReviewStatsView extends MvpView {

  void showState(ReviewsStatsEntity entity);

  void showReviewProgress(java.lang.String reviewId,
      ReviewStatsFilter filter,
      boolean visible);

  void showAppendReviews(java.lang.String reviewId,
      ReviewStatsFilter filter,
      CarReviewsShortEntity entity);

  void showSnackbarError(Integer code, java.lang.String message);

}
