/*
 * Epoxy model for a row whose single action view forwards clicks to a
 * ReviewProceedToCommentsListener through AdvertClickDispatcher. The caller sets userLogged and
 * listener; binding via e or u reaches bindHolder, which reads only listener. equals and hashCode
 * compare userLogged by value and listener by whether it is null.
 */
package by.dorrinix.ab.epoxy_holders.review.comments;

import android.widget.Button;

import by.dorrinix.advert.R;
import by.dorrinix.ab.epoxy_holders.advert.AdvertClickDispatcher;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.w;

import kotlin.jvm.internal.Intrinsics;

public class ReviewProceedToCommentsModel extends w implements GeneratedModel {
    /**
     * In equals, null equals only null. hashCode adds its hash, or 0 when null.
     */
    public Boolean userLogged;
    /**
     * equals compares it only by being null or not.
     */
    public ReviewProceedToCommentsListener listener;

    public final void handlePostBind(Object obj, int i) {
        ProceedToActionHolder proceedToActionHolder = (ProceedToActionHolder) ((BaseViewHolder) obj);
        t(i, "The model was changed between being added to the controller and being bound.");
    }

    /**
     * Casts the holder, failing with ClassCastException on another type, then passes the position
     * and a message to t; handlePostBind does the same.
     */
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        ProceedToActionHolder proceedToActionHolder = (ProceedToActionHolder) ((BaseViewHolder) obj);
        t(i, "The model was changed during the bind call.");
    }

    /**
     * super.c runs before d, both with the same controller.
     */
    public final void c(com.airbnb.epoxy.EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    public final void e(Object obj) {
        bindHolder((ProceedToActionHolder) ((BaseViewHolder) obj));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReviewProceedToCommentsModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ReviewProceedToCommentsModel reviewProceedToCommentsModel = (ReviewProceedToCommentsModel) obj;
        if (reviewProceedToCommentsModel == null) {
            throw null;
        } else if (this.userLogged != null) {
            if (!this.userLogged.equals(reviewProceedToCommentsModel.userLogged)) {
                return false;
            }
        } else if (reviewProceedToCommentsModel.userLogged != null) {
            return false;
        }
        if ((this.listener == null) != (reviewProceedToCommentsModel.listener == null)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i = 0;
        // Combines the superclass hash, the userLogged hash (0 for null) and 1 or 0 for a set
        // listener, matching the fields equals checks.
        int hashCode = (super.hashCode() * 28629151) + (this.userLogged != null ? this.userLogged.hashCode() : 0);
        if (this.listener != null) {
            i = 1;
        }
        return (hashCode * 31) + i;
    }

    public final int i() {
        return R.layout.view_review_proceed_to_comments;
    }

    public final com.airbnb.epoxy.v_2 l(long j) {
        super.l(j);
        return this;
    }

    public final void s(Object obj) {
        // Only casts the holder; nothing else happens here.
        ProceedToActionHolder proceedToActionHolder = (ProceedToActionHolder) ((BaseViewHolder) obj);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ReviewProceedToCommentsModel_{userLogged=");
        sb.append(this.userLogged);
        sb.append(", listener=");
        sb.append(this.listener);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    public final void u(BaseViewHolder baseViewHolder) {
        bindHolder((ProceedToActionHolder) baseViewHolder);
    }

    /**
     * Each call returns a fresh holder.
     */
    public final BaseViewHolder v() {
        return new ProceedToActionHolder();
    }

    /**
     * Sets the click listener on every bind, capturing the listener current at that moment, with
     * the constant 6 passed to the dispatcher.
     */
    public final void bindHolder(ProceedToActionHolder proceedToActionHolder) {
        Intrinsics.checkNotNullParameter(proceedToActionHolder, "holder");
        ReviewProceedToCommentsListener reviewProceedToCommentsListener = this.listener;
        ((Button) proceedToActionHolder.getProceedToAction()).setOnClickListener(new AdvertClickDispatcher(reviewProceedToCommentsListener, 6));
    }
}
