/*
 * Epoxy model for the block promoting the user's adverts, inflated from view_promote_user_advert
 * with an AdvertActionListener as its holder. Both setters call onMutation and then the inherited
 * setters. equals and hashCode decide whether two models count as the same. The bind hooks check
 * that the model was not changed after being added.
 */
package by.dorrinix.ab.activity.advert.controller.model;

import android.view.ViewParent;

import by.dorrinix.advert.R;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class AdvertPromoteModel_ extends AdvertPromoteModel implements GeneratedModel<AdvertActionListener> {
  @Override
  public final void handlePreBind(EpoxyViewHolder holder, AdvertActionListener object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(AdvertActionListener object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public final AdvertPromoteModel_ advertsCount(String advertsCount) {
    onMutation();
    super.setAdvertsCount(advertsCount);
    return this;
  }

  public final AdvertPromoteModel_ listener(ModelCallback listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  @Override
  public final AdvertPromoteModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected final int getDefaultLayout() {
    return R.layout.view_promote_user_advert;
  }

  @Override
  protected final AdvertActionListener createNewHolder(ViewParent parent) {
    return new AdvertActionListener();
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AdvertPromoteModel_)) return false;
    if (!super.equals(o)) return false;
    AdvertPromoteModel_ that = (AdvertPromoteModel_) o;
    if (getAdvertsCount() != null ? !getAdvertsCount().equals(that.getAdvertsCount()) : that.getAdvertsCount() != null) return false;
    // The listener counts only by being present. Two models with different non-null listeners are
    // equal, so swapping in a new callback alone does not make the models differ.
    if ((getListener() == null) != (that.getListener() == null)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (getAdvertsCount() != null ? getAdvertsCount().hashCode() : 0);
    // Kept in step with equals: a present listener adds 1 and a missing one adds 0. With
    // advertsCount "3" (hash 51) and a listener, the result is 31 × (31 × super.hashCode() + 51) +
    // 1.
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "AdvertPromoteModel_{advertsCount=" + getAdvertsCount() + ", listener=" + getListener() + "}" + super.toString();
  }
}
