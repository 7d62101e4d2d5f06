/*
 * Epoxy model for the action row under a review: it inflates view_review_actions and binds a
 * permission object, a review id and a listener to a ReviewOpenCloseHolder. Bind reads the
 * permission flags to decide which of the two buttons, open/close and edit, are shown. It then
 * attaches click listeners that carry the listener and the review id. Equality compares permission
 * and id by value and checks the listener only for presence.
 */
package by.dorrinix.ab.activity.review.controller.model;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.advert.controller.model.MultiActionClickListener;
import by.dorrinix.ab.activity.advert.controller.model.ViewClickListener;
import by.dorrinix.ab.repository.model.car_review.permission.CarReviewPermission;
import by.dorrinix.ui.base.BaseViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import by.dorrinix.ui.base.ViewHelpers;

public class ReviewActionsModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    /**
     * Only an exact Boolean.TRUE flag counts in bind, so a null or false flag hides the matching
     * button.
     */
    public CarReviewPermission permission;
    /**
     * Passed unchanged to both click listeners and never checked, so it may be null.
     */
    public Integer reviewId;
    /**
     * Not checked in bind; whatever it holds is handed to the click listeners as is.
     */
    public ReviewActionsListener listener;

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
        bind((ReviewOpenCloseHolder) holder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ReviewActionsModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        ReviewActionsModel model = (ReviewActionsModel) other;
        CarReviewPermission permission = this.permission;
        if (permission != null ? !permission.equals(model.permission) : model.permission != null) {
            return false;
        }
        Integer reviewId = this.reviewId;
        if (reviewId != null ? !reviewId.equals(model.reviewId) : model.reviewId != null) {
            return false;
        }
        // As with the other fields, a different listener instance alone does not make two models
        // unequal.
        return (listener == null) == (model.listener == null);
    }

    @Override
    public final int hashCode() {
        int hash = super.hashCode() * 28629151;
        CarReviewPermission permission = this.permission;
        hash = (hash + (permission != null ? permission.hashCode() : 0)) * 31;
        Integer reviewId = this.reviewId;
        // Chains permission and id with factor 31; for example, super hash 0, null permission,
        // reviewId 7 and a set listener give (0 * 31 + 7) * 31 + 1 = 218.
        return (hash + (reviewId != null ? reviewId.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_review_actions;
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
        return "ReviewActionsModel_{permission=" + permission + ", reviewId=" + reviewId + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((ReviewOpenCloseHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new ReviewOpenCloseHolder();
    }

    public final void bind(ReviewOpenCloseHolder holder) {
        CarReviewPermission permission = this.permission;
        Integer reviewId = this.reviewId;
        ReviewActionsListener listener = this.listener;
        // areEqual is null-safe, so a missing open flag reads as false.
        boolean canOpen = permission != null && Intrinsics.areEqual(permission.getOpen(), Boolean.TRUE);
        boolean canClose = permission != null && Intrinsics.areEqual(permission.getClose(), Boolean.TRUE);
        // One button serves both actions; it is shown if either flag is set and hidden otherwise.
        if (canOpen || canClose) {
            ViewHelpers.show(holder.getReviewOpenClose());
            // permission cannot be null here, because canOpen or canClose needed it. Open wins
            // when both flags are true: open = true and close = true gives the green open label.
            if (Intrinsics.areEqual(permission.getOpen(), Boolean.TRUE)) {
                holder.getReviewOpenClose().setText(R.string.button_open);
                holder.getReviewOpenClose().setTextColor(ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.green));
            } else {
                holder.getReviewOpenClose().setText(R.string.button_close);
                holder.getReviewOpenClose().setTextColor(ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.re_500));
            }
            // The same listener type and arguments, including the permission, are attached for
            // both the open and the close label.
            holder.getReviewOpenClose().setOnClickListener(new MultiActionClickListener(permission, listener, reviewId, 2));
        } else {
            ViewHelpers.hide(holder.getReviewOpenClose());
        }

        // Edit is independent of open/close: it shows only when its flag is exactly true, and the
        // early return skips the hide below.
        if (permission != null && Intrinsics.areEqual(permission.getEdit(), Boolean.TRUE)) {
            ViewHelpers.show(holder.getReviewEdit());
            holder.getReviewEdit().setOnClickListener(new ViewClickListener(listener, reviewId, 5));
            return;
        }
        // The explicit hide matters because holders are reused and may still show edit from an
        // earlier bind.
        ViewHelpers.hide(holder.getReviewEdit());
    }
}
