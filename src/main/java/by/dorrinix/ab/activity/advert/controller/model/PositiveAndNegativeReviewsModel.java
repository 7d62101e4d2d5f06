/*
 * Epoxy model for layout view_positive_and_negative_review: binding passes the reviews list and
 * the listener unchanged to the OtherReviewsController held by an OtherReviewsHolder, and skips
 * the call when the holder has no controller. Equality covers base-model state, the reviews by
 * value and whether a listener is set.
 */
package by.dorrinix.ab.activity.advert.controller.model;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.review.controller.OtherReviewsController;
import by.dorrinix.ui.base.BaseViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class PositiveAndNegativeReviewsModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    /**
     * Handed unchanged to initReviews on each bind; compared with List.equals, so a new list with
     * equal contents counts as the same.
     */
    public List reviews;

    /**
     * Passed as the controller's second argument; replacing one non-null listener with another
     * leaves equals and hashCode unchanged.
     */
    public AdvertReviewModel listener;

    @Override
    public final void handlePostBind(Object object, int position) {
        // The cast throws ClassCastException for any holder other than OtherReviewsHolder; the
        // holder itself is not used.
        OtherReviewsHolder holder = (OtherReviewsHolder) object;
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        OtherReviewsHolder holder = (OtherReviewsHolder) object;
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(com.airbnb.epoxy.EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    /**
     * The controller is read from the holder; if the holder has none, the bind does nothing.
     */
    @Override
    public final void e(Object object) {
        OtherReviewsHolder holder = (OtherReviewsHolder) object;
        Intrinsics.checkNotNullParameter(holder, "holder");
        List list = this.reviews;
        AdvertReviewModel advertReviewModel = this.listener;
        OtherReviewsController otherReviewsController = holder.reviewsController;
        if (otherReviewsController != null) {
            otherReviewsController.initReviews(list, advertReviewModel);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PositiveAndNegativeReviewsModel)) {
            return false;
        }
        // Base-class state must match too before the fields are compared.
        if (!super.equals(obj)) {
            return false;
        }
        PositiveAndNegativeReviewsModel positiveAndNegativeReviewsModel = (PositiveAndNegativeReviewsModel) obj;
        positiveAndNegativeReviewsModel.getClass();
        List list = this.reviews;
        if (list == null ? positiveAndNegativeReviewsModel.reviews != null : !list.equals(positiveAndNegativeReviewsModel.reviews)) {
            return false;
        }
        // The listener is compared only by presence.
        return (this.listener == null) == (positiveAndNegativeReviewsModel.listener == null);
    }

    @Override
    public final int hashCode() {
        // Kept in step with equals: reviews contribute by value and the listener as 0 or 1, with
        // int overflow wrapping. E.g. null reviews and a set listener give super.hashCode() *
        // 28629151 * 31 + 1.
        int hashCode = (super.hashCode() * 28629151) + 0;
        List list = this.reviews;
        return ((hashCode + (list != null ? list.hashCode() : 0)) * 31) + (this.listener == null ? 0 : 1);
    }

    @Override
    public final int i() {
        return R.layout.view_positive_and_negative_review;
    }

    /**
     * Applies the id through the base class and returns this same model.
     */
    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    /**
     * Does nothing beyond the cast, so a wrong holder type still throws.
     */
    @Override
    public final void s(Object object) {
        OtherReviewsHolder holder = (OtherReviewsHolder) object;
    }

    @Override
    public final String toString() {
        return "PositiveAndNegativeModel_{reviews=" + this.reviews + ", listener=" + this.listener + "}" + super.toString();
    }

    /**
     * Same binding as e, reached with a BaseViewHolder.
     */
    @Override
    public final void u(BaseViewHolder baseViewHolder) {
        OtherReviewsHolder holder = (OtherReviewsHolder) baseViewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        List list = this.reviews;
        AdvertReviewModel advertReviewModel = this.listener;
        OtherReviewsController otherReviewsController = holder.reviewsController;
        if (otherReviewsController != null) {
            otherReviewsController.initReviews(list, advertReviewModel);
        }
    }

    @Override
    public final BaseViewHolder v() {
        return new OtherReviewsHolder();
    }
}
