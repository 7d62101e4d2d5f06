/*
 * Chainable setters for HeaderModel's title and id; the title setter calls p() before it writes.
 */
package app.equipment;

public final class HeaderModel_ extends HeaderModel {
  public final HeaderModel_ title(String title) {
    p();
    this.title = title;
    return this;
  }

  @Override
  public final HeaderModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
