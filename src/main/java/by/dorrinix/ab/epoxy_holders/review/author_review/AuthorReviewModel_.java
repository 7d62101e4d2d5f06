/*
 * Chained setters for an author's review row: each calls p() before storing the listener, the tab
 * state or the review details, then returns this.
 */
package by.dorrinix.ab.epoxy_holders.review.author_review;

import app.review.AuthorTab;
import app.review.ReviewDetailsEntity;

public final class AuthorReviewModel_ extends AuthorReviewModel {
  public final AuthorReviewModel_ listener(AuthorReviewListener listener) {
    p();
    this.listener = listener;
    return this;
  }

  public final AuthorReviewModel_ tabState(AuthorTab tabState) {
    p();
    this.tabState = tabState;
    return this;
  }

  public final AuthorReviewModel_ reviewEntity(ReviewDetailsEntity reviewEntity) {
    p();
    this.reviewEntity = reviewEntity;
    return this;
  }

  /**
   * Narrowed to return this subclass, so the id call fits the same chain.
   */
  @Override
  public final AuthorReviewModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
