/*
 * Chained setter for the tech information model. It writes the CarTechInformationEntity to the
 * inherited field after p() is called and returns this.
 */
package by.dorrinix.ab.activity.review.controller.model;

import app.review.entity.CarTechInformationEntity;

public final class TechInformationModel_ extends TechInformationModel {
  public final TechInformationModel_ techInformation(CarTechInformationEntity techInformation) {
    p();
    this.techInformation = techInformation;
    return this;
  }

  @Override
  public final TechInformationModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
