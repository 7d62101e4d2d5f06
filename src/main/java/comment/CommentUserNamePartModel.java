/*
 * An Epoxy model that shows a comment author's name and routes taps on it to a
 * CommentUserNameListener through a ClickDispatcher. The name must be set before binding. equals
 * and hashCode feed Epoxy's change checks; they compare the name by value but the listener only by
 * whether it is set.
 */
package comment;

import android.widget.TextView;

import app.mvp.contract.CommentUserNameListener;
import by.dorrinix.advert.R;
import by.dorrinix.advert.activity.ClickDispatcher;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.w;

import kotlin.jvm.internal.Intrinsics;

public class CommentUserNamePartModel
    extends w
    implements com.airbnb.epoxy.GeneratedModel {
  public String name;

  public CommentUserNameListener listener;

  @Override
  public final void addTo(EpoxyController epoxyController) {
    super.c(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  @Override
  public final void bind(Object obj) {
    bind((CommentNameHolder) obj);
  }

  /**
   * A null name throws Kotlin's uninitialized-property error instead of showing an empty view; a
   * new click handler is attached on every bind.
   */
  public final void bind(CommentNameHolder holder) {
    String nameVal = this.name;
    if (nameVal != null) {
      CommentUserNameListener listenerVal = this.listener;
      ((TextView) holder.getNameView()).setText(nameVal);
      ((TextView) holder.getNameView())
          .setOnClickListener(new ClickDispatcher(listenerVal, 29));
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("name");
      throw null;
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof CommentUserNamePartModel)) {
      return false;
    }
    if (!super.equals(obj)) {
      return false;
    }
    CommentUserNamePartModel other = (CommentUserNamePartModel) obj;
    other.getClass();
    if (this.name != null ? !this.name.equals(other.name) : other.name != null) {
      return false;
    }
    // Two different non-null listeners count as equal here, so changing only the listener does not
    // mark the model as changed.
    return (this.listener == null) == (other.listener == null);
  }

  @Override
  public final int hashCode() {
    int hashCode =
        (super.hashCode() * 28629151) + (this.name != null ? this.name.hashCode() : 0);

    // Mirrors equals: a set listener adds 1 and a null one adds 0, so models that compare equal
    // also hash alike.
    return (hashCode * 31) + (this.listener != null ? 1 : 0);
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.view_comment_user_name_part;
  }

  @Override
  public final EpoxyModel id(long modelId) {
    super.id(modelId);

    // Returns this so that id calls can be chained on the concrete model.
    return this;
  }

  @Override
  public final String toString() {
    return "CommentUserNamePartModel_{name=" + this.name + ", listener=" + this.listener + "}" + super.toString();
  }

  @Override
  public final void handlePostBind(Object obj, int position) {
    t(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
    t(position, "The model was changed during the bind call.");
  }

  /**
   * Creates the CommentNameHolder that u later binds.
   */
  @Override
  public final BaseViewHolder v() {
    return new CommentNameHolder();
  }

  @Override
  public final void u(BaseViewHolder baseViewHolder) {
    bind((CommentNameHolder) baseViewHolder);
  }

  @Override
  public final void s(Object obj) {
  }
}
