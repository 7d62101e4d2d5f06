/*
 * Epoxy model for the advert's description block, inflated from view_advert_description with a
 * DescriptionHolder. Its advertEntity setter goes through onMutation, and equals and hashCode
 * cover that entity, so two models differ exactly when their entities do. The bind hooks check,
 * with Epoxy's debug validation on, that the model was not changed after it was added to a
 * controller.
 */
package by.dorrinix.ab.activity.advert.controller.model;

import android.view.ViewParent;

import app.advert.entity.AdvertEntity;
import by.dorrinix.advert.R;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class AdvertDescriptionModel_ extends AdvertDescriptionModel implements GeneratedModel<DescriptionHolder> {
  @Override
  public final void handlePreBind(EpoxyViewHolder holder, DescriptionHolder object, int position) {
    // Compares the model's current state with the state recorded in addTo and fails with this
    // message if they differ.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(DescriptionHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model as added, which gives both bind hooks a state to compare against.
    addWithDebugValidation(controller);
  }

  public final AdvertDescriptionModel_ advertEntity(AdvertEntity advertEntity) {
    onMutation();
    super.setAdvertEntity(advertEntity);
    return this;
  }

  @Override
  public final AdvertDescriptionModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected final int getDefaultLayout() {
    return R.layout.view_advert_description;
  }

  @Override
  protected final DescriptionHolder createNewHolder(ViewParent parent) {
    return new DescriptionHolder();
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AdvertDescriptionModel_)) return false;
    if (!super.equals(o)) return false;
    AdvertDescriptionModel_ that = (AdvertDescriptionModel_) o;
    // Null-safe: two null entities are equal, while a null and a non-null entity are not.
    if (getAdvertEntity() != null ? !getAdvertEntity().equals(that.getAdvertEntity()) : that.getAdvertEntity() != null) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (getAdvertEntity() != null ? getAdvertEntity().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "AdvertDescriptionModel_{advertEntity=" + getAdvertEntity() + "}" + super.toString();
  }
}
