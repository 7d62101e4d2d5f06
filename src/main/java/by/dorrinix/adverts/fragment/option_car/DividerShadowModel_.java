/*
 * Overrides id so that it returns this class and builder calls can chain.
 */
package by.dorrinix.adverts.fragment.option_car;

public final class DividerShadowModel_ extends DividerShadowModel {
  @Override
  public final DividerShadowModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
