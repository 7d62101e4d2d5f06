/*
 * Chained setters for the model of the advert's actions container, each calling p() before writing
 * its inherited field and returning this. openActionEnable takes a boxed Boolean, so unlike
 * bookmarkProgress it can be passed null.
 */
package by.dorrinix.ab.activity.advert.controller.model;

import app.advert.entity.AdvertEntity;

public final class ActionsContainerModel_ extends ActionsContainerModel {
  public final ActionsContainerModel_ advertEntity(AdvertEntity advertEntity) {
    p();
    this.advertEntity = advertEntity;
    return this;
  }

  public final ActionsContainerModel_ listener(AdvertActionHandler listener) {
    p();
    this.listener = listener;
    return this;
  }

  public final ActionsContainerModel_ openActionEnable(Boolean openActionEnable) {
    p();
    this.openActionEnable = openActionEnable;
    return this;
  }

  public final ActionsContainerModel_ bookmarkProgress(boolean bookmarkProgress) {
    p();
    this.bookmarkProgress = bookmarkProgress;
    return this;
  }

  @Override
  public final ActionsContainerModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
