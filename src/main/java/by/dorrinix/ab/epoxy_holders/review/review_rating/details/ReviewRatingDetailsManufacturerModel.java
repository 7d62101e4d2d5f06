/*
 * Concrete Epoxy model for the rating-details widget that adds the generated-model hooks to the
 * shared bind logic in ReviewRatingDetailsModel. Epoxy calls handlePreBind and handlePostBind
 * around each bind to check that the model has not changed since addTo registered it or during the
 * bind. Those checks rest on equals and hashCode, which cover reviewEntity, tabState and only
 * whether a listener is set. createNewHolder builds a holder that keeps a reference to this model.
 */
package by.dorrinix.ab.epoxy_holders.review.review_rating.details;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/*
 * ReviewRatingDetailsManufacturerModel
 *
 * Версия для производителя
 */
public class ReviewRatingDetailsManufacturerModel extends ReviewRatingDetailsModel implements GeneratedModel<ReviewRatingDetailsHolder> {
    @Override
    public final void handlePreBind(EpoxyViewHolder holder, ReviewRatingDetailsHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(ReviewRatingDetailsHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // super.addTo must run before addWithDebugValidation, so the model is already in the
        // controller when its state is captured for the pre-bind and post-bind checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReviewRatingDetailsManufacturerModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ReviewRatingDetailsModel that = (ReviewRatingDetailsManufacturerModel) o;
        if (reviewEntity != null ? !reviewEntity.equals(that.reviewEntity) : that.reviewEntity != null) {
            return false;
        }
        if (tabState != null ? !tabState.equals(that.tabState) : that.tabState != null) {
            return false;
        }
        // listener compares by presence only
        return (listener == null) == (that.listener == null);
    }

    @Override
    public final int hashCode() {
        // Mirrors equals: replacing one non-null listener with another leaves both the hash and
        // equality unchanged, so that swap alone does not count as a change. With every field null
        // and no listener, the result is super.hashCode() * 28629151 * 31 * 31.
        int result = super.hashCode() * 28629151;
        result = (result + (reviewEntity != null ? reviewEntity.hashCode() : 0)) * 31;
        return (result + (tabState != null ? tabState.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel<ReviewRatingDetailsHolder> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(ReviewRatingDetailsHolder object) {
    }

    @Override
    public final String toString() {
        return "ReviewRatingDetailsManufacturerModel_{reviewEntity=" + reviewEntity + ", tabState=" + tabState + ", listener=" + listener + "}"
                + super.toString();
    }

    @Override
    public final ReviewRatingDetailsHolder createNewHolder(android.view.ViewParent parent) { return new ReviewRatingDetailsHolder(this); }
}
