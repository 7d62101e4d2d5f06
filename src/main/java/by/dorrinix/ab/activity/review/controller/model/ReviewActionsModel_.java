/*
 * Chained setters for the review's actions model. The CarReviewPermission and the
 * ReviewActionsListener each go onto an inherited field after p() runs, and every setter returns
 * this for chaining.
 */
package by.dorrinix.ab.activity.review.controller.model;

import by.dorrinix.ab.repository.model.car_review.permission.CarReviewPermission;

public final class ReviewActionsModel_ extends ReviewActionsModel {
  public final ReviewActionsModel_ permission(CarReviewPermission permission) {
    p();
    this.permission = permission;
    return this;
  }

  public final ReviewActionsModel_ listener(ReviewActionsListener listener) {
    p();
    this.listener = listener;
    return this;
  }

  @Override
  public final ReviewActionsModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
