/*
 * Narrows id(CharSequence) to return this subclass for chained calls.
 */
package by.dorrinix.ab.epoxy_holders.review.comments;

public final class ReviewCommentsPausedModel_ extends ReviewCommentsPausedModel {
  @Override
  public final ReviewCommentsPausedModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
