/*
 * Epoxy model for a block of other reviews: it inflates view_other_reviews, creates an
 * OtherReviewsHolder and binds the reviews entity and callbacks to it. Both bind entry points cast
 * the holder and end in bind. Bind wires the header click, sets the title text, and hands the
 * review list and listener to the holder's nested controller. Equality and hash use the reviews
 * value, but for the listener they only check whether one is set.
 */
package by.dorrinix.ab.activity.review.controller.model;

import by.dorrinix.advert.R;
import by.dorrinix.advert.activity.ClickDispatcher;
import by.dorrinix.ab.activity.review.controller.OtherReviewsController;
import by.dorrinix.ui.base.BaseViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import by.dorrinix.ab.epoxy_holders.review.ReviewCallbacks;
import reviews.OtherReviewsEntity;

import kotlin.jvm.internal.Intrinsics;

public class OtherReviewsModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    /**
     * Source of both the title and the review list; it may be null, in which case bind passes null
     * for each.
     */
    public OtherReviewsEntity reviews;
    /**
     * Required at bind time; a null listener makes bind throw before any view is touched.
     */
    public ReviewCallbacks listener;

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
    public final void e(Object holder) {
        // This path and u both cast to OtherReviewsHolder, so a holder of another type fails with
        // ClassCastException.
        bind((OtherReviewsHolder) holder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof OtherReviewsModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        OtherReviewsModel model = (OtherReviewsModel) other;
        OtherReviewsEntity reviews = this.reviews;
        if (reviews != null ? !reviews.equals(model.reviews) : model.reviews != null) {
            return false;
        }
        // The listener counts only by presence, so two models with equal reviews and different
        // callback objects compare equal.
        return (listener == null) == (model.listener == null);
    }

    @Override
    public final int hashCode() {
        int hash = super.hashCode() * 28629151;
        OtherReviewsEntity reviews = this.reviews;
        // Mirrors equals, so the listener adds only 1 or 0; for example, super hash 0, null
        // reviews and a set listener give (0 + 0) * 31 + 1 = 1.
        return (hash + (reviews != null ? reviews.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_other_reviews;
    }

    @Override
    public final EpoxyModel l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object holder) {
        // Nothing to release when the holder is unbound.
    }

    @Override
    public final String toString() {
        return "OtherReviewsModel_{otherReviews=" + this.reviews + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((OtherReviewsHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        // Supplies a fresh, empty holder for each new view; bind fills it later.
        return new OtherReviewsHolder();
    }

    public final void bind(OtherReviewsHolder holder) {
        OtherReviewsEntity reviews = this.reviews;
        ReviewCallbacks listener = this.listener;
        // Kotlin's uninitialized-property exception is thrown here, so the throw null after it is
        // never reached.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        holder.getReviewsHeader().setOnClickListener(new ClickDispatcher(listener, 18));
        // A null entity passes null text, which leaves the TextView showing an empty title.
        holder.getOtherReviewCarModel().setText(reviews != null ? reviews.title : null);
        OtherReviewsController controller = holder.getController();
        // The nested controller may be absent; then the review list and listener are not passed
        // on.
        if (controller != null) {
            controller.initReviews(reviews != null ? reviews.reviews : null, listener);
        }
    }
}
