/*
 * Describes a plain spacer or line row from view_divider_line whose size and optional background
 * come from three int fields. Chainable setters fill width, height and color and return the model.
 * bind later writes these values onto the item view's existing layout params. equals and hashCode
 * cover all three fields on top of the superclass state.
 */
package app.ui.layout;

import android.view.ViewGroup;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;

import app.compat.ContextCompat;
import by.dorrinix.ui.base.ViewHelpers;

public class SpaceModel extends w implements GeneratedModel {
  /**
   * Written straight into LayoutParams.width, so either a pixel size or a LayoutParams constant
   * such as MATCH_PARENT works.
   */
  public int width;

  public int height;

  /**
   * Only positive values set a background; with 0 or less, bind leaves whatever background the
   * recycled view already had.
   */
  public int color;

  /**
   * Both id overloads pass to the superclass and return this so calls chain, e.g. new
   * SpaceModel().id(1L).width(0).height(8).
   */
  public SpaceModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  public final SpaceModel width(int width) {
    p();

    this.width = width;
    return this;
  }

  public final SpaceModel height(int height) {
    p();

    this.height = height;
    return this;
  }

  public final SpaceModel color(int color) {
    p();

    this.color = color;
    return this;
  }

  public final SpaceModel id(long id) {
    super.l(id);
    return this;
  }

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
    bind((SpaceHolder) object);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SpaceModel)) return false;
    if (!super.equals(o)) return false;
    SpaceModel that = (SpaceModel) o;
    if (width != that.width) {
      return false;
    }
    if (height != that.height) {
      return false;
    }
    return color == that.color;
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151 + width;
    result = 31 * result + height;
    result = 31 * result + color;
    return result;
  }

  @Override
  public final int i() {
    return R.layout.view_divider_line;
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
    return "SpaceModel_{" +
        "width=" + width +
        ", height=" + height +
        ", color=" + color +
        "}" + super.toString();
  }

  @Override
  public final void u(BaseViewHolder holder) {
    bind((SpaceHolder) holder);
  }

  @Override
  public final BaseViewHolder v() {
    return new SpaceHolder();
  }

  public final void bind(SpaceHolder holder) {
    final int w = width;
    final int h = height;
    final int c = color;
    // The holder's current params are changed in place and set back, so their other attributes are
    // kept.
    ViewGroup.LayoutParams params = holder.getItemView().getLayoutParams();
    params.width = w;
    params.height = h;
    holder.getItemView().setLayoutParams(params);
    // A color resource id of 0 means no background.
    if (c > 0) {
      holder.getItemView().setBackgroundColor(ContextCompat.getColor2(ViewHelpers.contextOf(holder), c));
    }
  }
}
