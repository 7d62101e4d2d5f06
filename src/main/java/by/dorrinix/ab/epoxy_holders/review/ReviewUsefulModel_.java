/*
 * Chained setters for the review's impression row: listener, enabled flag and selected impression
 * are each stored after p(), and every call returns this.
 */
package by.dorrinix.ab.epoxy_holders.review;

import kotlin.Triple;

public final class ReviewUsefulModel_ extends ReviewUsefulModel {
  public final ReviewUsefulModel_ listener(ReviewImpressionListener listener) {
    p();
    this.listener = listener;
    return this;
  }

  public final ReviewUsefulModel_ enabled(boolean enabled) {
    p();
    this.enabled = enabled;
    return this;
  }

  /**
   * The Triple is stored as given; its contents are not checked here.
   */
  public final ReviewUsefulModel_ selectedImpression(Triple selectedImpression) {
    p();
    this.selectedImpression = selectedImpression;
    return this;
  }

  @Override
  public final ReviewUsefulModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
