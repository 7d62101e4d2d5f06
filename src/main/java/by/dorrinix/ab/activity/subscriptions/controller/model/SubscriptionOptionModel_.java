/*
 * Chainable setters over the fields of SubscriptionOptionModel; each calls p() before assigning
 * and returns the model itself. id is overridden only to keep the SubscriptionOptionModel_ type in
 * a chain.
 */
package by.dorrinix.ab.activity.subscriptions.controller.model;

import app.feature.entity.OptionEntity;
import app.feature.entity.SelectedOptionEntity;
import options.OptionListener;

public final class SubscriptionOptionModel_ extends SubscriptionOptionModel {
  public final SubscriptionOptionModel_ selectedSticker(SelectedOptionEntity selectedSticker) {
    p();
    // Unlike FeatureModel_, these setters write the inherited fields directly rather than going
    // through super setters.
    this.selectedSticker = selectedSticker;
    return this;
  }

  public final SubscriptionOptionModel_ sticker(OptionEntity sticker) {
    p();
    this.sticker = sticker;
    return this;
  }

  public final SubscriptionOptionModel_ hasSelectedStickers(boolean hasSelectedStickers) {
    p();
    this.hasSelectedStickers = hasSelectedStickers;
    return this;
  }

  public final SubscriptionOptionModel_ listener(OptionListener listener) {
    p();
    this.listener = listener;
    return this;
  }

  @Override
  public final SubscriptionOptionModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
