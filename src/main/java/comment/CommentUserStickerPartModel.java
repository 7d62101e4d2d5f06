/*
 * An Epoxy model that paints one Sticker onto a TextView. The sticker's text, colour and
 * background are resource ids, resolved through the holder's context at bind time. The sticker
 * must be set before binding, and equality and hashing depend only on the sticker and the base
 * model.
 */
package comment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;
import androidx.core.content.ContextCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.w;

import kotlin.jvm.internal.Intrinsics;
import by.dorrinix.ui.base.ViewHelpers;

public class CommentUserStickerPartModel
    extends w
    implements com.airbnb.epoxy.GeneratedModel {
  public Sticker sticker;

  @Override
  public final void addTo(EpoxyController epoxyController) {
    super.c(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  @Override
  public final void bind(Object obj) {
    bind((StickerHolder) obj);
  }

  /**
   * A missing sticker throws Kotlin's uninitialized-property error before the view is touched.
   */
  public final void bind(StickerHolder holder) {
    Sticker stickerVal = this.sticker;
    if (stickerVal == null) {
      Intrinsics.throwUninitializedPropertyAccessException("sticker");
      throw null;
    }


    ((TextView)
            holder.getStickerView())
        .setText(stickerVal.text);

    ((TextView)
            holder.getStickerView())
        .setTextColor(
            ContextCompat.getColor(ViewHelpers.contextOf(holder), stickerVal.color));

    // An id that names no resource makes ContextCompat throw during bind rather than leaving a
    // blank view.
    View view =
        (TextView) holder.getStickerView();

    Context context = ViewHelpers.contextOf(holder);
    view.setBackground(
        ContextCompat.getDrawable(
            context, stickerVal.background));
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof CommentUserStickerPartModel)) {
      return false;
    }
    if (!super.equals(obj)) {
      return false;
    }

    CommentUserStickerPartModel model =
        (CommentUserStickerPartModel) obj;

    // Sticker declares no equals, so two models match only when they hold the very same Sticker
    // instance, even if all three of its ids agree.
    if (sticker != null
        ? !sticker.equals(model.sticker)
        : model.sticker != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int hash = super.hashCode();
    hash *= 28629151;
    // Sticker's identity hash keeps this consistent with the instance comparison in equals.
    return hash + (sticker != null ? sticker.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "CommentUserStickerPartModel_{sticker=" + sticker + "}" + super.toString();
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_comment_user_sticker_part;
  }

  @Override
  public final EpoxyModel id(long modelId) {
    super.id(modelId);
    return this;
  }

  @Override
  public final BaseViewHolder v() {
    // Supplies the StickerHolder that u then binds.
    return new StickerHolder();
  }

  @Override
  public final void u(BaseViewHolder baseViewHolder) {
    bind((StickerHolder) baseViewHolder);
  }

  @Override
  public final void handlePostBind(Object obj, int position) {
    t(
        position,
        "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
    StickerHolder holder = (StickerHolder) obj;
    t(
        position,
        "The model was changed during the bind call.");
  }

  @Override
  public final void s(Object obj) {
  }
}
