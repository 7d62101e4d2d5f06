/*
 * Epoxy model that inflates view_review_comments_paused into a ReviewCommentsPausedHolder. It
 * holds no fields of its own, so equals, hashCode and toString depend only on the superclass.
 * handlePreBind and handlePostBind cast the holder and pass the position and a message to t.
 */
package by.dorrinix.ab.epoxy_holders.review.comments;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.w;

public class ReviewCommentsPausedModel extends w implements GeneratedModel {
    public final void handlePostBind(Object obj, int i) {
        ReviewCommentsPausedHolder reviewCommentsPausedHolder = (ReviewCommentsPausedHolder) ((BaseViewHolder) obj);
        t(i, "The model was changed between being added to the controller and being bound.");
    }

    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        ReviewCommentsPausedHolder reviewCommentsPausedHolder = (ReviewCommentsPausedHolder) ((BaseViewHolder) obj);
        t(i, "The model was changed during the bind call.");
    }

    public final void c(com.airbnb.epoxy.EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    /**
     * With no fields to compare, two instances are equal whenever their superclass state is equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReviewCommentsPausedModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ReviewCommentsPausedModel reviewCommentsPausedModel = (ReviewCommentsPausedModel) obj;
        if (reviewCommentsPausedModel == null) {
            throw null;
        }
        return true;
    }

    public final int hashCode() {
        // Only the superclass hash feeds the result; adding 0 leaves it unchanged.
        return (super.hashCode() * 923521) + 0;
    }

    public final int i() {
        return R.layout.view_review_comments_paused;
    }

    public final com.airbnb.epoxy.v_2 l(long j) {
        super.l(j);
        return this;
    }

    /**
     * Only casts the holder, so a holder of another type fails here.
     */
    public final void s(Object obj) {
        ReviewCommentsPausedHolder reviewCommentsPausedHolder = (ReviewCommentsPausedHolder) ((BaseViewHolder) obj);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ReviewCommentsPausedModel_{}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * Each call returns a fresh holder.
     */
    public final BaseViewHolder v() {
        return new ReviewCommentsPausedHolder();
    }
}
