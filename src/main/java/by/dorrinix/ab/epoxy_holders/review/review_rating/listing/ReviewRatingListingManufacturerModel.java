/*
 * Concrete Epoxy model for the review-list header that adds the generated-model hooks to
 * ReviewRatingListingModel. Around each bind, handlePreBind and handlePostBind check that the
 * model has not changed since it was added or during the bind. Those checks and Epoxy's diffing go
 * through equals and hashCode, so changing any field they cover after adding the model fails the
 * check. v builds a ReviewRatingListingHolder linked to this model.
 */
package by.dorrinix.ab.epoxy_holders.review.review_rating.listing;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Equality covers details, authorTab, whether a listener exists, and the four boolean flags.
 */
public final class ReviewRatingListingManufacturerModel extends ReviewRatingListingModel implements GeneratedModel<ReviewRatingListingHolder> {
    @Override
    public final void handlePreBind(EpoxyViewHolder holder, ReviewRatingListingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(ReviewRatingListingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // super.c runs before addWithDebugValidation, so the debug validation applies after the
        // model has been handed to the controller.
        super.c(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReviewRatingListingManufacturerModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ReviewRatingListingModel that = (ReviewRatingListingManufacturerModel) o;
        if (details != null ? !details.equals(that.details) : that.details != null) {
            return false;
        }
        if (authorTab != null ? !authorTab.equals(that.authorTab) : that.authorTab != null) {
            return false;
        }
        // listener compares by presence only
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        // The four flags compare by value, so a single differing flag makes two models unequal.
        if (visible != that.visible) {
            return false;
        }
        if (clickable != that.clickable) {
            return false;
        }
        if (elevated != that.elevated) {
            return false;
        }
        return expanded == that.expanded;
    }

    @Override
    public final int hashCode() {
        // Uses the same field order as equals, and each boolean adds 1 or 0 before the next
        // multiply by 31. For example, toggling only expanded changes the hash by exactly 1, while
        // toggling listener presence changes it by 31 * 31 * 31 * 31.
        int result = super.hashCode() * 28629151;
        result = (result + (details != null ? details.hashCode() : 0)) * 31;
        return (((((result + (authorTab != null ? authorTab.hashCode() : 0)) * 31 + (listener != null ? 1 : 0)) * 31 + (visible ? 1 : 0)) * 31
                + (clickable ? 1 : 0)) * 31 + (elevated ? 1 : 0)) * 31 + (expanded ? 1 : 0);
    }

    @Override
    public final EpoxyModel<ReviewRatingListingHolder> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(ReviewRatingListingHolder object) {
    }

    @Override
    public final String toString() {
        // Prints the listener itself, although equality uses only whether it is present.
        return "ReviewRatingListingManufacturerModel_{details=" + details + ", authorTab=" + authorTab + ", listener=" + listener
                + ", visible=" + visible + ", clickable=" + clickable + ", elevated=" + elevated + ", expanded=" + expanded + "}"
                + super.toString();
    }

    @Override
    public final ReviewRatingListingHolder v() {
        // Each call makes a new holder linked to this model.
        return new ReviewRatingListingHolder(this);
    }
}
