package by.dorrinix.adverts.fragment.option_car;

public final class DividerShadowModel_ extends DividerShadowModel {
  @Override
  public final DividerShadowModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public final DividerShadowModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }
}
