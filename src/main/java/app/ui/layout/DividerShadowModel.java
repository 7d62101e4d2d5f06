/*
 * Describes a shadow divider row from view_divider_shadow. It carries no data, so it needs no bind
 * step, and every instance looks the same, differing only in state compared by super.equals.
 */
package app.ui.layout;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;

public final class DividerShadowModel extends w implements GeneratedModel {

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

  /**
   * Only the type and superclass state matter here; the class has no fields of its own to compare.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DividerShadowModel)) return false;
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // 923521 == 31^4
    return super.hashCode() * 923521;
  }

  /**
   * The shadow look comes wholly from this layout; nothing in the model changes it per row.
   */
  @Override
  public final int i() {
    return R.layout.view_divider_shadow;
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
    return "DividerShadowModel_{" +
        "}" + super.toString();
  }

  /**
   * Each call makes a fresh DividerShadowHolder.
   */
  @Override
  public final BaseViewHolder v() {
    return new DividerShadowHolder();
  }
}
