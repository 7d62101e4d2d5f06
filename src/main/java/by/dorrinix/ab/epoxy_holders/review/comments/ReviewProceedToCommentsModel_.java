/*
 * Sets the proceed-to-comments row's listener after p(), and keeps id(CharSequence) returning this
 * subclass so calls chain.
 */
package by.dorrinix.ab.epoxy_holders.review.comments;

public final class ReviewProceedToCommentsModel_ extends ReviewProceedToCommentsModel {
  public final ReviewProceedToCommentsModel_ listener(ReviewProceedToCommentsListener listener) {
    p();
    this.listener = listener;
    return this;
  }

  @Override
  public final ReviewProceedToCommentsModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
