/*
 * Describes one selectable notification period row: a title, a selector and an optional divider
 * from view_notification_period_holder, fed by a NotificationChannel2 entity and a PeriodListener.
 * Every bind path casts the holder to PeriodBinding, which v() creates, and hands it to bind,
 * which reads the public fields at that moment. Whether the row reacts to taps depends on the
 * entity's enabled flag. As in the channel row, equals and hashCode consider the listener only by
 * whether it is set.
 */
package app.notification.settings;

import android.view.View;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.advert.controller.model.ViewClickListener;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;

import app.notification.entity.NotificationChannel2;
import by.dorrinix.ui.base.ViewHelpers;

public final class NotificationPeriodModel extends w implements GeneratedModel {
  public PeriodListener listener;

  /**
   * Must be non-null at bind; title, enabled and selected are read from it.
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
    bind((PeriodBinding) object);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NotificationPeriodModel)) return false;
    if (!super.equals(o)) return false;
    NotificationPeriodModel that = (NotificationPeriodModel) o;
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
    return R.layout.view_notification_period_holder;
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
    return "NotificationPeriodModel_{" +
        "listener=" + listener +
        ", entity=" + entity +
        ", withDivider=" + withDivider +
        "}" +
        super.toString();
  }

  @Override
  public final void u(BaseViewHolder holder) {
    bind((PeriodBinding) holder);
  }

  @Override
  public final BaseViewHolder v() {
    return new PeriodBinding();
  }

  public final void bind(PeriodBinding holder) {
    final NotificationChannel2 entity = this.entity;
    final boolean withDivider = this.withDivider;
    final PeriodListener listener = this.listener;
    holder.getPeriodNameView().setText(entity.title);
    // An enabled entity shows its own selected state and gets one ViewClickListener shared by the
    // selector and the whole row, so a tap on either reaches the same handler with the same
    // entity.
    if(entity.enabled) { ViewHelpers.enable(holder.getItemView()); holder.getSelector().setChecked(entity.selected);
      final ViewClickListener listener2 = new ViewClickListener(listener, entity, 3);
      holder.getSelector().setClickable(false);
      holder.getSelector().setOnClickListener(listener2);
      holder.getItemView().setOnClickListener(listener2);
    }else { ViewHelpers.disable(holder.getItemView()); holder.getSelector().setChecked(false);
      holder.getSelector().setClickable(false);
    }
    // GONE rather than INVISIBLE, so a row without a divider takes no space for it.
    holder.getDivider().setVisibility(withDivider ? View.VISIBLE : View.GONE);
  }
}
