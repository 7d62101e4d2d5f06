/*
 * Wraps API responses and errors in a single Result type, with one shared instance per kind. Even
 * kinds (0, 2, 4) treat their input as a response and build a success, while odd kinds (1, 3, 5)
 * cast it to Throwable and build a failure. Each value kind is paired with the next odd kind for
 * the same payload class: ReviewsWithStats, then Comments, then Comment.
 */
package by.dorrinix.ab.activity.comments_list;

import by.dorrinix.ab.repository.model.comments.Comment;
import by.dorrinix.ab.repository.model.comments.Comments;

import by.dorrinix.core.network.Result;

import util.RxUtils;

import functional.UnaryFunction;

import common.ReviewsWithStats;

/**
 * The `functional.UnaryFunction` to map
 * different API's responses in a single type `Result`.
 */
public final class ResponseMapper implements UnaryFunction {
  public static final ResponseMapper REVIEWS_WITH_STATS = new ResponseMapper(0);
  public static final ResponseMapper REVIEWS_WITH_STATS_ERROR = new ResponseMapper(1);
  public static final ResponseMapper COMMENTS = new ResponseMapper(2);
  public static final ResponseMapper COMMENTS_ERROR = new ResponseMapper(3);
  public static final ResponseMapper COMMENT = new ResponseMapper(4);
  public static final ResponseMapper COMMENT_ERROR = new ResponseMapper(5);
  public final int kind;

  /**
   * Only kinds 0 and 2 have their own case, so kind 4, and any other kind that reaches here, tags
   * the value as a Comment.
   */
  public final Result mapValue(Object value) {
    switch (kind) {
      case 0:
        return RxUtils.success(value, "it", ReviewsWithStats.class, value);
      case 2:
        return RxUtils.success(value, "it", Comments.class, value);
      default:
        return RxUtils.success(value, "it", Comment.class, value);
    }
  }

  @Override
  public final Object apply(Object obj) {
    switch (kind) {
      case 0:
        return mapValue(obj);
      case 1:
        // An error kind given a non-Throwable fails this cast with ClassCastException.
        return mapError((Throwable) obj);
      case 2:
        return mapValue(obj);
      case 3:
        return mapError((Throwable) obj);
      case 4:
        return mapValue(obj);
      default:
        return mapError((Throwable) obj);
    }
  }

  public final Result mapError(Throwable error) {
    switch (kind) {
      case 1:
        return RxUtils.failure(error, "it", error, ReviewsWithStats.class);
      case 3:
        return RxUtils.failure(error, "it", error, Comments.class);
      default:
        return RxUtils.failure(error, "it", error, Comment.class);
    }
  }

  public ResponseMapper(int kind) {
    this.kind = kind;
  }
}
