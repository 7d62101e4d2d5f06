/*
 * Narrows id's return type so chained calls stay SpaceModel_.
 */
package app.ui.layout;

public final class SpaceModel_ extends SpaceModel {
  @Override
  public final SpaceModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
