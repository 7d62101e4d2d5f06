/*
 * Chained setters for the advert's equipment model. The advert and a map from string keys to lists
 * of Dictionary entries are stored on inherited fields after p() is called, and each setter
 * returns this.
 */
package by.dorrinix.ab.activity.advert.controller.model;

import app.advert.entity.AdvertEntity;
import by.dorrinix.ab.repository.model.Dictionary;
import java.util.List;
import java.util.Map;

public final class AdvertEquipmentModel_ extends AdvertEquipmentModel {
  public final AdvertEquipmentModel_ advertEntity(AdvertEntity advertEntity) {
    p();
    this.advertEntity = advertEntity;
    return this;
  }

  public final AdvertEquipmentModel_ dictionaries(Map<String, List<Dictionary>> dictionaries) {
    p();
    this.dictionaries = dictionaries;
    return this;
  }

  @Override
  public final AdvertEquipmentModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
