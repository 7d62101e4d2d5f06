/*
 * Chained setters for the advert's leasing model. The leasing entity, its boolean flags, the
 * AdvertActivityHost listener and the errors list each go onto an inherited field after p() runs,
 * and every setter, id included, returns this.
 */
package by.dorrinix.ab.activity.advert.controller.model;

import app.leasing.LeasingEntity;
import java.util.List;

public final class AdvertLeasingModel_ extends AdvertLeasingModel {
  public final AdvertLeasingModel_ leasingEntity(LeasingEntity leasingEntity) {
    p();
    this.leasingEntity = leasingEntity;
    return this;
  }

  public final AdvertLeasingModel_ enableButton(boolean enableButton) {
    p();
    this.enableButton = enableButton;
    return this;
  }

  public final AdvertLeasingModel_ vinEnable(boolean vinEnable) {
    p();
    this.vinEnable = vinEnable;
    return this;
  }

  public final AdvertLeasingModel_ listener(AdvertActivityHost listener) {
    p();
    this.listener = listener;
    return this;
  }

  public final AdvertLeasingModel_ leasingSuccess(boolean leasingSuccess) {
    p();
    this.leasingSuccess = leasingSuccess;
    return this;
  }

  /**
   * errors is a raw List, so no element type is checked at this call.
   */
  public final AdvertLeasingModel_ errors(List errors) {
    p();
    this.errors = errors;
    return this;
  }

  @Override
  public final AdvertLeasingModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
