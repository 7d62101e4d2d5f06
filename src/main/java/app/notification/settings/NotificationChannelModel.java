/*
 * Describes one notification channel row for an Epoxy list: a title, an on/off switch and an
 * optional divider, drawn from the view_notification_channel_holder layout. Every bind path casts
 * the holder to ChannelBinding, which v() creates, and passes it to bind. bind reads the three
 * public fields at that moment, so they must be set before the row is bound. Equality and hashing
 * count the listener only by whether it is set, so two rows differ only by entity, divider and
 * superclass state.
 */
package app.notification.settings;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;

import app.filter.CheckedChangeListener;

import app.notification.entity.NotificationChannel2;
import by.dorrinix.ui.base.ViewHelpers;

public final class NotificationChannelModel extends w implements GeneratedModel {
  /**
   * Receives switch toggles through the CheckedChangeListener made in bind; only its null-ness
   * counts in equals and hashCode, so replacing one listener with another does not make two models
   * unequal.
   */
  public SettingsListener listener;

  /**
   * Must be non-null at bind, which reads title and selected from it.
   */
  public NotificationChannel2 entity;

  public boolean withDivider;

  @Override
  public final void handlePostBind(Object object, int position) {
    t(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int position) {
    t(position, "The model was changed during the bind call.");
  }

  @Override
  public final void c(EpoxyController controller) {
    super.c(controller);
    d(controller);
  }

  @Override
  public final void e(Object object) {
    bind((ChannelBinding) object);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NotificationChannelModel)) return false;
    if (!super.equals(o)) return false;
    NotificationChannelModel that = (NotificationChannelModel) o;
    // This presence-only check matches hashCode, which adds 1 or 0 for the listener, so equal
    // models still get equal hashes.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if (entity != null ? !entity.equals(that.entity) : that.entity != null) {
      return false;
    }
    return withDivider == that.withDivider;
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151 + (listener != null ? 1 : 0);
    result = 31 * result + (entity != null ? entity.hashCode() : 0);
    result = 31 * result + (withDivider ? 1 : 0);
    return result;
  }

  @Override
  public final int i() {
    return R.layout.view_notification_channel_holder;
  }

  @Override
  public final v_2 l(long id) {
    super.l(id);
    return this;
  }

  @Override
  public final void s(Object object) {
    // Nothing to unbind.
  }

  @Override
  public final String toString() {
    return "NotificationChannelModel_{" +
        "listener=" + listener +
        ", entity=" + entity +
        ", withDivider=" + withDivider +
        "}" +
        super.toString();
  }

  @Override
  public final void u(BaseViewHolder holder) {
    bind((ChannelBinding) holder);
  }

  @Override
  public final BaseViewHolder v() {
    return new ChannelBinding();
  }

  public final void bind(ChannelBinding holder) {
    final NotificationChannel2 entity = this.entity;
    final boolean withDivider = this.withDivider;
    final SettingsListener listener = this.listener;
    holder.getChannelNameView().setText(entity.title);
    // Clearing the listener first keeps setChecked from reporting the restored state to a listener
    // left by an earlier bind of this recycled holder.
    holder.getSwitcher().setOnCheckedChangeListener(null);
    holder.getSwitcher().setChecked(entity.selected);
    holder.getSwitcher().setOnCheckedChangeListener(new CheckedChangeListener(listener, entity, 1));
    if (withDivider) {
      ViewHelpers.show(holder.getDivider());
    } else {
      ViewHelpers.hide(holder.getDivider());
    }
  }
}
