/*
 * Chained setters for the model of the advert screen's action buttons. Each one calls p() first,
 * then writes its value to the inherited field and returns this same object. A controller can
 * therefore set the advert, the progress flags and the AdvertScreen listener in one expression.
 */
package by.dorrinix.ab.activity.advert.controller.model;

import app.advert.entity.AdvertEntity;

public final class ActionsButtonsModel_ extends ActionsButtonsModel {
  public final ActionsButtonsModel_ advert(AdvertEntity advert) {
    p();
    this.advert = advert;
    return this;
  }

  public final ActionsButtonsModel_ openProgress(boolean openProgress) {
    p();
    this.openProgress = openProgress;
    return this;
  }

  public final ActionsButtonsModel_ closeProgress(boolean closeProgress) {
    p();
    this.closeProgress = closeProgress;
    return this;
  }

  public final ActionsButtonsModel_ upProgress(boolean upProgress) {
    p();
    this.upProgress = upProgress;
    return this;
  }

  public final ActionsButtonsModel_ listener(AdvertScreen listener) {
    p();
    this.listener = listener;
    return this;
  }

  @Override
  public final ActionsButtonsModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
