/*
 * Chained setters for the no-comments row: each calls p() before storing its value and returns
 * this.
 */
package by.dorrinix.ab.epoxy_holders.review.comments;

public final class ReviewNoCommentsModel_ extends ReviewNoCommentsModel {
  /**
   * A boxed Boolean, so null is stored as given.
   */
  public final ReviewNoCommentsModel_ userLogged(Boolean userLogged) {
    p();
    this.userLogged = userLogged;
    return this;
  }

  public final ReviewNoCommentsModel_ listener(ReviewNoCommentsListener listener) {
    p();
    this.listener = listener;
    return this;
  }

  @Override
  public final ReviewNoCommentsModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
