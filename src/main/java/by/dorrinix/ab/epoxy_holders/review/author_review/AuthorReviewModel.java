/*
 * Concrete Epoxy model for the author review block, adding the Epoxy callbacks, value equality and
 * holder creation on top of AuthorReviewModelBase, which holds the fields and does the binding.
 * equals and hashCode together decide whether a changed model counts as new: they compare
 * reviewEntity and tabState by value but listener only by whether it is set. v supplies an
 * AuthorReviewHolder tied to this model, and drawing then runs through the base class's bind.
 */
package by.dorrinix.ab.epoxy_holders.review.author_review;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import by.dorrinix.ui.base.BaseViewHolder;

public class AuthorReviewModel extends AuthorReviewModelBase implements com.airbnb.epoxy.GeneratedModel {

  @Override
  public final void handlePostBind(Object holder, int position) {
    t(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
    t(position, "The model was changed during the bind call.");
  }

  @Override
  public final void c(EpoxyController controller) {
    super.c(controller);
    d(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AuthorReviewModel)) return false;
    if (!super.equals(o)) return false;
    AuthorReviewModel that = (AuthorReviewModel) o;
    if (reviewEntity != null ? !reviewEntity.equals(that.reviewEntity) : that.reviewEntity != null) {
      return false;
    }
    if (tabState != null ? !tabState.equals(that.tabState) : that.tabState != null) {
      return false;
    }
    // Listeners count only as set or unset, so replacing one non-null listener with another leaves
    // the two models equal.
    return (listener == null) == (that.listener == null);
  }

  @Override
  public final int hashCode() {
    // 28629151 is 31^5.
    int result = super.hashCode() * 28629151;
    // Fields are mixed in the same order equals compares them, with null counting as 0 and a set
    // listener as 1.
    result = 31 * (result + (reviewEntity != null ? reviewEntity.hashCode() : 0));
    result = 31 * (result + (tabState != null ? tabState.hashCode() : 0));
    result = result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void s(Object holder) {
  }

  @Override
  public final String toString() {
    return "AuthorReviewModel_{"
        + "reviewEntity=" + reviewEntity
        + ", tabState=" + tabState
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public final BaseViewHolder v() {
    // The holder receives this model, and bind later reads it back through holder.model to get the
    // tab listener.
    return new AuthorReviewHolder(this);
  }
}
