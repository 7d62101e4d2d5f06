/*
 * A builder for the car option row: each setter calls p() before writing its field and returns
 * this. The id override keeps the chain typed as this class.
 */
package by.dorrinix.adverts.fragment.option_car;

import advert.AdvertsOptionCar;

public final class OrderCarItemModel_ extends OrderCarItemModel {
  public final OrderCarItemModel_ entity(AdvertsOptionCar entity) {
    p();
    this.entity = entity;
    return this;
  }

  public final OrderCarItemModel_ type(OptionType type) {
    p();
    this.type = type;
    return this;
  }

  public final OrderCarItemModel_ position(int position) {
    p();
    this.position = position;
    return this;
  }

  public final OrderCarItemModel_ listener(OptionCarListener listener) {
    p();
    this.listener = listener;
    return this;
  }

  @Override
  public final OrderCarItemModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
