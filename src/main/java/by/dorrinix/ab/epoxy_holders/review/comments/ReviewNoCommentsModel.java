/*
 * Epoxy model for a row holding one button, whose label depends on whether the user is logged in
 * and whose click goes to the listener. The caller sets userLogged and listener, and the framework
 * binds through e or u into bindHolder. equals and hashCode compare userLogged by value and
 * listener only by whether it is null.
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

public class ReviewNoCommentsModel extends w implements GeneratedModel {
    /**
     * Null is treated as logged out when binding. In equals, null equals only null.
     */
    public Boolean userLogged;
    /**
     * Passed to the button's AdvertClickDispatcher; equality sees only whether it is set.
     */
    public ReviewNoCommentsListener listener;

    public final void handlePostBind(Object obj, int i) {
        NoCommentsButtonHolder noCommentsButtonHolder = (NoCommentsButtonHolder) ((BaseViewHolder) obj);
        t(i, "The model was changed between being added to the controller and being bound.");
    }

    /**
     * Casts the holder, failing with ClassCastException on another type, then hands the position
     * and a message to t; handlePostBind does the same.
     */
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        NoCommentsButtonHolder noCommentsButtonHolder = (NoCommentsButtonHolder) ((BaseViewHolder) obj);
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
        bindHolder((NoCommentsButtonHolder) ((BaseViewHolder) obj));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReviewNoCommentsModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ReviewNoCommentsModel reviewNoCommentsModel = (ReviewNoCommentsModel) obj;
        if (reviewNoCommentsModel == null) {
            throw null;
        } else if (this.userLogged != null) {
            if (!this.userLogged.equals(reviewNoCommentsModel.userLogged)) {
                return false;
            }
        } else if (reviewNoCommentsModel.userLogged != null) {
            return false;
        }
        if ((this.listener == null) != (reviewNoCommentsModel.listener == null)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i = 0;
        // Combines the superclass hash, the userLogged hash (0 for null) and 1 or 0 for a set
        // listener, with int wraparound on overflow.
        int hashCode = (super.hashCode() * 28629151) + (this.userLogged != null ? this.userLogged.hashCode() : 0);
        if (this.listener != null) {
            i = 1;
        }
        return (hashCode * 31) + i;
    }

    public final int i() {
        return R.layout.view_review_no_comments;
    }

    public final com.airbnb.epoxy.v_2 l(long j) {
        super.l(j);
        return this;
    }

    public final void s(Object obj) {
        NoCommentsButtonHolder noCommentsButtonHolder = (NoCommentsButtonHolder) ((BaseViewHolder) obj);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ReviewNoCommentsModel_{userLogged=");
        sb.append(this.userLogged);
        sb.append(", listener=");
        sb.append(this.listener);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    public final void u(BaseViewHolder baseViewHolder) {
        bindHolder((NoCommentsButtonHolder) baseViewHolder);
    }

    /**
     * Each call returns a fresh holder.
     */
    public final BaseViewHolder v() {
        return new NoCommentsButtonHolder();
    }

    /**
     * Text and click listener are both set on every bind, so a recycled button never keeps the
     * previous model's label or handler.
     */
    public final void bindHolder(NoCommentsButtonHolder noCommentsButtonHolder) {
        boolean loggedIn;
        Intrinsics.checkNotNullParameter(noCommentsButtonHolder, "holder");
        Boolean userLogged = this.userLogged;
        // A null Boolean maps to false, which selects the login-and-write label.
        if (userLogged != null) {
            loggedIn = userLogged.booleanValue();
        } else {
            loggedIn = false;
        }
        ReviewNoCommentsListener reviewNoCommentsListener = this.listener;
        ((Button) noCommentsButtonHolder.getNoCommentsButton()).setText(loggedIn ? R.string.comments_action_write_comment : R.string.comments_action_login_and_write_comment);
        ((Button) noCommentsButtonHolder.getNoCommentsButton()).setOnClickListener(new AdvertClickDispatcher(reviewNoCommentsListener, 5));
    }
}
