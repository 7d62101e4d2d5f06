/*
 * Chainable setters for SpaceModel's width, height, background resource and id. Each field setter
 * calls p() before it writes the field, and every setter returns this same model.
 */
package app.epoxy;

public final class SpaceModel_ extends SpaceModel {
  public final SpaceModel_ width(int width) {
    p();
    this.width = width;
    return this;
  }

  public final SpaceModel_ height(int height) {
    p();
    this.height = height;
    return this;
  }

  public final SpaceModel_ backgroundRes(int backgroundRes) {
    p();
    this.backgroundRes = backgroundRes;
    return this;
  }

  @Override
  public final SpaceModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
