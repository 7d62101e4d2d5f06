/*
 * Describes a placeholder section, of one of three section kinds, that is either loading or has
 * failed. bind sizes the container by the section type, then through ViewAnimatorDisplay shows
 * either the progress view or an error panel. The panel's title follows the type and its message
 * follows the class of errorMessage. The action view forwards the type to the listener through a
 * ViewClickListener. type must be set before bind, and its ordinal must be 0, 1 or 2.
 */
package app.ui.layout;

import android.view.ViewGroup;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.advert.controller.model.ViewClickListener;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;

import app.errors.NetworkException;
import app.errors.ReadFailureException;

import app.util.ViewAnimatorDisplay;
import by.dorrinix.ui.base.ViewHelpers;

public class SkeletonModel extends w implements GeneratedModel {
  /**
   * The ordinal picks both the section height and the error title; an ordinal outside 0 to 2 makes
   * bind throw NoWhenBranchMatchedException.
   */
  public SkeletonType type;

  /**
   * True shows the progress view; false shows the error panel and fills its title, message and
   * action.
   */
  public boolean showProgress;

  /**
   * May be null; anything that is neither a NetworkException nor a ReadFailureException, null
   * included, shows the general error message.
   */
  public Throwable errorMessage;

  /**
   * Compared in equals and hashCode only by whether it is set.
   */
  public SkeletonListener listener;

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
    bind((LoadingStateView) object);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SkeletonModel)) return false;
    if (!super.equals(o)) return false;
    SkeletonModel that = (SkeletonModel) o;
    if (type != null ? !type.equals(that.type) : that.type != null) {
      return false;
    }
    if (showProgress != that.showProgress) {
      return false;
    }
    if (errorMessage != null ? !errorMessage.equals(that.errorMessage) : that.errorMessage != null) {
      return false;
    }
    return (listener == null) == (that.listener == null);
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151 + (type != null ? type.hashCode() : 0);
    result = 31 * result + (showProgress ? 1 : 0);
    result = 31 * result + (errorMessage != null ? errorMessage.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public final int i() {
    return R.layout.view_skeleton_holder;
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
    return "SkeletonModel_{" +
        "type=" + type +
        ", showProgress=" + showProgress +
        ", errorMessage=" + errorMessage +
        ", listener=" + listener +
        "}" + super.toString();
  }

  @Override
  public final void u(BaseViewHolder holder) {
    bind((LoadingStateView) holder);
  }

  @Override
  public final BaseViewHolder v() {
    return new LoadingStateView();
  }

  /**
   * Reads the four fields once into locals; the holder's context resolves every dimension and
   * string.
   */
  public final void bind(LoadingStateView holder) {
    final SkeletonType type = this.type;
    final boolean showProgress = this.showProgress;
    final Throwable errorMessage = this.errorMessage;
    final SkeletonListener listener = this.listener;
    int height = 0;
    // Example: ordinal 1 sets the height to the pixel size of
    // review_other_reviews_model_section_height, and in the error branch the title becomes
    // skeleton_other_reviews_error_title.
    switch (type.ordinal()) {
      case 0: height = ViewHelpers.contextOf(holder).getResources().getDimensionPixelSize(R.dimen.review_adverts_section_height); break;
      case 1: height = ViewHelpers.contextOf(holder).getResources().getDimensionPixelSize(R.dimen.review_other_reviews_model_section_height); break;
      case 2: height = ViewHelpers.contextOf(holder).getResources().getDimensionPixelSize(R.dimen.review_comments_model_section_height); break;
      default: throw new kotlin.NoWhenBranchMatchedException();
    }
    // The current params get only the height replaced. Setting them back makes the container lay
    // out at that height.
    final ViewGroup.LayoutParams oldParams = holder.getSkeletonContainer().getLayoutParams();
    final ViewGroup.LayoutParams params = oldParams;
    params.height = height;
    holder.getSkeletonContainer().setLayoutParams(params);
    // In the progress branch the title, message and action listener keep whatever an earlier bind
    // set.
    if(showProgress) { ViewAnimatorDisplay.from(holder.getAnimator()).showView(holder.getProgress());
    }else { ViewAnimatorDisplay.from(holder.getAnimator()).showView(holder.getErrorContainer());
      int titleRes = 0;
      switch (type.ordinal()) {
        case 0: titleRes = R.string.skeleton_adverts_error_title; break;
        case 1: titleRes = R.string.skeleton_other_reviews_error_title; break;
        case 2: titleRes = R.string.skeleton_comments_error_title; break;
        default: throw new kotlin.NoWhenBranchMatchedException();
      }
      holder.getSkeletonTitle().setText(titleRes);
      String messageText;
      if (errorMessage instanceof NetworkException) {
        messageText = ViewHelpers.contextOf(holder).getString(R.string.message_error_no_internet_available);
      } else if (errorMessage instanceof ReadFailureException) {
        // A ReadFailureException shows its own message text; a null message falls back to the
        // general string.
        messageText = ((ReadFailureException) errorMessage).getMessage();
        if (messageText == null) {
          messageText = ViewHelpers.contextOf(holder).getString(R.string.message_error_general);
        }
      } else {
        messageText = ViewHelpers.contextOf(holder).getString(R.string.message_error_general);
      }
      holder.getSkeletonMessage().setText(messageText);
      // Captures the listener and type as they are at bind, so changing either field takes effect
      // only on the next bind.
      holder.getAction().setOnClickListener(new ViewClickListener(listener, type, 10));
    }
  }
}
