/*
 * Narrows id(CharSequence) to return this subclass, so calls can chain.
 */
package by.dorrinix.ab.epoxy_holders.review.comments;

public final class CommentsHeaderModel_ extends CommentsHeaderModel {
  @Override
  public final CommentsHeaderModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
