/*
 * Model for a blank spacer view built by SpaceModelBase. Equality and hash cover width, height and
 * backgroundRes on top of the base state, so changing any of them makes it a different model. Both
 * bind hooks pass the position and a message to t.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.v_2;

public class SpaceModel extends SpaceModelBase implements GeneratedModel {

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(Object view, int position) {
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object view, int position) {
        t(position, "The model was changed during the bind call.");
    }

    @Override // com.airbnb.epoxy.v_2
    public void c(EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SpaceModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SpaceModel other = (SpaceModel) o;
        return this.width == other.width && this.height == other.height && this.backgroundRes == other.backgroundRes;
    }

    @Override
    public int hashCode() {
        // Int multiplication wraps on overflow, which does no harm here. Equal models still hash
        // alike because equals checks the same three fields plus super.
        return ((super.hashCode() * 28629151 + this.width) * 31 + this.height) * 31 + this.backgroundRes;
    }

    @Override // com.airbnb.epoxy.v_2
    public void s(Object view) {
    }

    @Override // com.airbnb.epoxy.v_2
    public v_2 l(long id) {
        super.l(id);
        // Returns this instead of the super result, so callers get the SpaceModel back.
        return this;
    }

    @Override
    public String toString() {
        // backgroundRes is printed under the name color.
        return "SpaceModel_{width=" + this.width + ", height=" + this.height + ", color=" + this.backgroundRes + "}" + super.toString();
    }
}
