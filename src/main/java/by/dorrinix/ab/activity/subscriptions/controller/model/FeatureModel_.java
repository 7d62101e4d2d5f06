/*
 * Epoxy model for one feature row. It adds chainable setters over FeatureModel's feature, advert
 * and listener, inflates R.layout.view_feature into a new FeatureHolder, and defines the equality
 * that Epoxy diffs on. Each setter calls onMutation before storing its value. The bind hooks check
 * that nothing changed between addTo and binding, so a model must be fully set before it is added
 * to the controller and left alone afterwards.
 */
package by.dorrinix.ab.activity.subscriptions.controller.model;

import android.view.ViewParent;

import app.advert.entity.AdvertEntity;
import app.feature.entity.FeatureEntity;
import by.dorrinix.advert.R;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class FeatureModel_ extends FeatureModel implements GeneratedModel<FeatureHolder> {
  @Override
  public final void handlePreBind(EpoxyViewHolder holder, FeatureHolder object, int position) {
    // When the controller has debug validation on, this compares the model with the state recorded
    // by addWithDebugValidation. A setter called after addTo makes this report an error that names
    // the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(FeatureHolder object, int position) {
    // The same check runs after binding, and catches a bind call that changed its own model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This runs after super.addTo, so the state recorded for the later checks is the model as it
    // was added.
    addWithDebugValidation(controller);
  }

  public final FeatureModel_ feature(FeatureEntity feature) {
    // onMutation comes before the store, so a change to a model already in the controller is
    // flagged before it takes effect.
    onMutation();
    super.setFeature(feature);
    return this;
  }

  public final FeatureModel_ advertEntity(AdvertEntity advertEntity) {
    onMutation();
    super.setAdvertEntity(advertEntity);
    return this;
  }

  public final FeatureModel_ listener(SubscriptionOptionsListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  /**
   * Overridden only to return FeatureModel_, so id can sit anywhere in a setter chain.
   */
  @Override
  public final FeatureModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected final int getDefaultLayout() {
    return R.layout.view_feature;
  }

  @Override
  protected final FeatureHolder createNewHolder(ViewParent parent) {
    return new FeatureHolder();
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FeatureModel_)) return false;
    if (!super.equals(o)) return false;
    FeatureModel_ that = (FeatureModel_) o;
    if (getFeature() != null ? !getFeature().equals(that.getFeature()) : that.getFeature() != null) return false;
    if (getAdvertEntity() != null ? !getAdvertEntity().equals(that.getAdvertEntity()) : that.getAdvertEntity() != null) return false;
    // The listener counts only as present or absent. Two models with equal feature and advert
    // whose listeners are different non-null objects are equal, so swapping the listener alone
    // does not make Epoxy rebind the row.
    if ((getListener() == null) != (that.getListener() == null)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (getFeature() != null ? getFeature().hashCode() : 0);
    result = 31 * result + (getAdvertEntity() != null ? getAdvertEntity().hashCode() : 0);
    // This mirrors equals: a listener adds 1 and no listener adds 0, so equal models keep equal
    // hashes.
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "FeatureModel_{feature=" + getFeature() + ", advertEntity=" + getAdvertEntity() + ", listener=" + getListener() + "}" + super.toString();
  }
}
