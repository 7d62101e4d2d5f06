/*
 * Wraps a stream item as a success or failure result, typed by kind. RESULT_MAPPER and
 * ERROR_MAPPER type it for ReviewsWithStats, and RESULT_MAPPER_ALT and ERROR_MAPPER_ALT type it
 * for ReviewsOptionsCounts. These two value types match the casts ReviewsFilterEventConsumer
 * applies in kind 0 and kind 1.
 */
package by.dorrinix.ab.activity.reviews_filter;

import by.dorrinix.ab.repository.model.review.count.ReviewsOptionsCounts;
import functional.UnaryFunction;
import common.ReviewsWithStats;
import util.RxUtils;

public final class ReviewsOptionsCountsMapper implements UnaryFunction {

  public final static ReviewsOptionsCountsMapper RESULT_MAPPER =
      new ReviewsOptionsCountsMapper(0);
  public final static ReviewsOptionsCountsMapper ERROR_MAPPER =
      new ReviewsOptionsCountsMapper(1);
  public final static ReviewsOptionsCountsMapper RESULT_MAPPER_ALT =
      new ReviewsOptionsCountsMapper(2);
  public final static ReviewsOptionsCountsMapper ERROR_MAPPER_ALT =
      new ReviewsOptionsCountsMapper(3);

  // 0 and 1 wrap reviews with stats, 2 and 3 wrap option counts
  public final int kind;

  public ReviewsOptionsCountsMapper(int kind) {
    this.kind = kind;
  }

  @Override
  public Object apply(Object it) {
    switch(this.kind) {
      case 0:
        return RxUtils.success(it, "it",
            ReviewsWithStats.class, it);
      case 1:
        // Kinds 1 and 3 cast the item to Throwable, so a value that is not a Throwable throws
        // ClassCastException.
        return RxUtils.failure((Throwable) it, "it",
            (Throwable) it, ReviewsWithStats.class);
      case 2:
        return RxUtils.success(it, "it",
            ReviewsOptionsCounts.class, it);
      default:
        // Any kind other than 0, 1 or 2, including negatives, takes this branch and is treated as
        // a counts failure.
        return RxUtils.failure((Throwable) it, "it",
            (Throwable) it, ReviewsOptionsCounts.class);
    }
  }

}
