/*
 * Epoxy model for one comment row: its chainable setters store the comment, like state, position
 * and listener in CommentModel, and Epoxy inflates view_comment_holder into a new CommentHolder.
 * addTo, handlePreBind and handlePostBind together check, under debug validation, that the model
 * is not altered once added. For that check to work, equals and hashCode must cover the state the
 * row shows.
 */
package comment;

import android.view.ViewParent;

import by.dorrinix.advert.R;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class CommentModel_ extends CommentModel implements GeneratedModel<CommentHolder> {
  @Override
  public final void handlePreBind(EpoxyViewHolder holder, CommentHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(CommentHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Each setter calls onMutation first so Epoxy can reject a change made after the model was added
   * to a controller. It then returns this so that calls chain.
   */
  public final CommentModel_ comment(CommentItem comment) {
    onMutation();
    super.setComment(comment);
    return this;
  }

  public final CommentModel_ likesActive(boolean likesActive) {
    onMutation();
    super.setLikesActive(likesActive);
    return this;
  }

  /**
   * Position is stored but left out of equals and hashCode, so a model that differs only in
   * position counts as unchanged and its row is not rebound for it.
   */
  public final CommentModel_ position(int position) {
    onMutation();
    super.setPosition(position);
    return this;
  }

  public final CommentModel_ listener(CommentActionListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  @Override
  public final CommentModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected final int getDefaultLayout() {
    return R.layout.view_comment_holder;
  }

  @Override
  protected final CommentHolder createNewHolder(ViewParent parent) {
    return new CommentHolder();
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CommentModel_)) return false;
    if (!super.equals(o)) return false;
    CommentModel_ that = (CommentModel_) o;
    if (getComment() != null ? !getComment().equals(that.getComment()) : that.getComment() != null) return false;
    if (getLikesActive() != that.getLikesActive()) return false;
    // Only whether a listener is set counts, not which one, so swapping one listener instance for
    // another does not mark the row as changed.
    if ((getListener() == null) != (that.getListener() == null)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (getComment() != null ? getComment().hashCode() : 0);
    result = 31 * result + (getLikesActive() ? 1 : 0);
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "CommentModel_{comment=" + getComment() + ", likesActive=" + getLikesActive() + ", listener=" + getListener() + "}" + super.toString();
  }
}
