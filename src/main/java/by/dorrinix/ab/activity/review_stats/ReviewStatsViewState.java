/*
 * Moxy view state for ReviewStatsView. Each method wraps its arguments in a command, hands it to
 * the command queue, forwards the call to every attached view, and then hands it to the queue
 * again. The queue replays the commands it keeps through apply when a view attaches later. The
 * strategy passed to each command's constructor decides what is kept: progress and appended
 * reviews accumulate, the state keeps only its latest copy, and the snackbar error is not stored.
 */
package by.dorrinix.ab.activity.review_stats;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import app.review.entity.CarReviewsShortEntity;
import review.model.ReviewStatsFilter;
import review.model.ReviewsStatsEntity;

public class ReviewStatsViewState extends MvpViewState<ReviewStatsView>
    implements ReviewStatsView {

  @java.lang.Override
  public void showReviewProgress(java.lang.String reviewId,
      ReviewStatsFilter filter,
      boolean visible) {
    ReviewProgressCommand command = new ReviewProgressCommand(reviewId, filter, visible);

    // Recording happens before the check for views, so a call made while no view is attached can
    // still be kept for replay if its strategy allows it.
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ReviewStatsView view : views) {
      view.showReviewProgress(reviewId, filter, visible);
    }

    // afterApply gives the strategy a chance to drop the command once it has reached the views.
    viewCommands.afterApply(command);
  }

  public class ReviewProgressCommand extends ViewCommand<ReviewStatsView> {

    public final java.lang.String reviewId;

    public final ReviewStatsFilter filter;

    public final boolean visible;

    public ReviewProgressCommand(java.lang.String reviewId, ReviewStatsFilter filter, boolean visible) {
      // AddToEndStrategy appends every call, so progress toggles for different reviews and filters
      // all replay in their original order, and the queue grows with each call.
      super("showReviewProgress", AddToEndStrategy.class);

      this.reviewId = reviewId;
      this.filter = filter;
      this.visible = visible;
    }

    @Override
    public void apply(ReviewStatsView mvpView) {
      mvpView.showReviewProgress(reviewId, filter, visible);
    }
  }

  @java.lang.Override
  public void showAppendReviews(java.lang.String reviewId,
      ReviewStatsFilter filter,
      CarReviewsShortEntity reviews) {
    AppendReviewsCommand command = new AppendReviewsCommand(reviewId, filter, reviews);

    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ReviewStatsView view : views) {
      view.showAppendReviews(reviewId, filter, reviews);
    }

    viewCommands.afterApply(command);
  }

  public class AppendReviewsCommand extends ViewCommand<ReviewStatsView> {

    public final java.lang.String reviewId;

    public final ReviewStatsFilter filter;

    public final CarReviewsShortEntity reviews;

    public AppendReviewsCommand(java.lang.String reviewId, ReviewStatsFilter filter,
        CarReviewsShortEntity reviews) {
      // Every appended batch is kept, so a view that attaches later receives each batch again in
      // the order it arrived.
      super("showAppendReviews", AddToEndStrategy.class);

      this.reviewId = reviewId;
      this.filter = filter;
      this.reviews = reviews;
    }

    @Override
    public void apply(ReviewStatsView mvpView) {
      mvpView.showAppendReviews(reviewId, filter, reviews);
    }
  }

  @java.lang.Override
  public void showSnackbarError(Integer code, java.lang.String message) {
    SnackbarErrorCommand command = new SnackbarErrorCommand(code, message);

    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ReviewStatsView view : views) {
      view.showSnackbarError(code, message);
    }

    viewCommands.afterApply(command);
  }

  public class SnackbarErrorCommand extends ViewCommand<ReviewStatsView> {

    public final Integer code;

    public final java.lang.String message;

    public SnackbarErrorCommand(Integer code, java.lang.String message) {
      // SkipStrategy keeps no record, so an error raised while no view is attached is lost and is
      // not shown again after the view is recreated.
      super("showSnackbarError", SkipStrategy.class);

      this.code = code;
      this.message = message;
    }

    @Override
    public void apply(ReviewStatsView mvpView) {
      mvpView.showSnackbarError(code, message);
    }
  }

  @java.lang.Override
  public void showState(ReviewsStatsEntity entity) {
    StateCommand command = new StateCommand(entity);

    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ReviewStatsView view : views) {
      view.showState(entity);
    }

    viewCommands.afterApply(command);
  }

  public class StateCommand extends ViewCommand<ReviewStatsView> {

    public final ReviewsStatsEntity entity;

    public StateCommand(ReviewsStatsEntity entity) {
      // AddToEndSingleTagStrategy removes earlier commands tagged "state" before adding this one,
      // so only the latest entity is replayed.
      super("state", AddToEndSingleTagStrategy.class);

      this.entity = entity;
    }

    @Override
    public void apply(ReviewStatsView mvpView) {
      mvpView.showState(entity);
    }
  }
}
