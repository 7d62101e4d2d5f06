/*
 * Shows comment ban text in the shared view_comments_forte layout, using a CommentForteHolder. The
 * ActiveBanComments set through activeBan decides the text: an expiry date gives the dated
 * comments_ban_expires_at message, and anything else gives the comments_ban_perm text with a
 * tappable link handled by a UrlClickHandler built for the holder. Equality and hashing rest on
 * that ban object, so a different ban value makes the row rebind.
 */
package by.dorrinix.ab.epoxy_holders.review.comments;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ab.repository.model.comments.ActiveBanComments;
import by.dorrinix.abtest.util.DateUtils;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import kotlin.reflect.KProperty;

import app.text.links.HtmlLinkifier;

import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;

import java.util.Date;
import by.dorrinix.ui.base.ViewHelpers;

public final class CommentsBanModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {

    /**
     * Source of the expiry date; it may be null, in which case bind shows the permanent text.
     */
    public ActiveBanComments activeBanModel;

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
        bind((CommentForteHolder) holder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CommentsBanModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CommentsBanModel that = (CommentsBanModel) o;
        // Equal only when both ban objects are null or are equal by their own equals.
        return activeBanModel != null ? activeBanModel.equals(that.activeBanModel) : that.activeBanModel == null;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        return result + (activeBanModel != null ? activeBanModel.hashCode() : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_comments_forte;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void s(Object holder) {
    }

    @Override
    public final String toString() {
        return "CommentsBanModel_{activeBanModel=" + activeBanModel + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((CommentForteHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new CommentForteHolder();
    }

    public final void bind(CommentForteHolder holder) {
        // Null covers both a missing ban object and a ban with no expiry; both cases fall to the
        // permanent branch.
        Date expiresAt = activeBanModel != null ? activeBanModel.getExpiredAt() : null;
        // The date is formatted with DateUtils.dateTimeRuFormat and inserted into the string. The
        // other branch also sets LinkMovementMethod, which a TextView needs before its link spans
        // react to taps.
        if (expiresAt != null) {
            ((TextView) holder.getForteText()).setText(
                ViewHelpers.contextOf(holder).getString(R.string.comments_ban_expires_at,
                    DateUtils.dateTimeRuFormat.format(expiresAt))
            );
        } else {
            // A permanent ban has no end date; the message carries a link instead.
            HtmlLinkifier.linkify((TextView) holder.getForteText(),
                ViewHelpers.contextOf(holder).getString(R.string.comments_ban_perm),
                false, new UrlClickHandler(holder));
            ((TextView) holder.getForteText()).setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Calls p before storing, then returns this so the builder calls can chain with id.
     */
    public final CommentsBanModel activeBan(ActiveBanComments activeBan) {
        p();
        this.activeBanModel = activeBan;
        return this;
    }

    @Override
    public final CommentsBanModel id(CharSequence id) {
        // Returning this as CommentsBanModel keeps a chain such as id followed by activeBan typed.
        super.id(id);
        return this;
    }
}
