/*
 * Shows the comments_login_or_register text in the shared view_comments_forte layout and turns its
 * link into a tappable span whose clicks go to a CommentsListClickHandler. The handler is built in
 * bind around the listener field as it is at that moment. equals and hashCode look only at whether
 * a listener is set, so this row rebinds when a listener appears or disappears, not when one
 * listener is swapped for another.
 */
package by.dorrinix.ab.epoxy_holders.review.comments;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import by.dorrinix.advert.R;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import kotlin.reflect.KProperty;

import app.text.links.HtmlLinkifier;

import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;
import by.dorrinix.ui.base.ViewHelpers;

public final class CommentsLoginOrRegisterModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {

    /**
     * Captured into the click handler at each bind, so a later change needs a rebind to take
     * effect.
     */
    public CommentsLoginOrRegisterListener listener;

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
        bind((ForteHolder) holder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CommentsLoginOrRegisterModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CommentsLoginOrRegisterModel that = (CommentsLoginOrRegisterModel) o;
        return (listener == null) == (that.listener == null);
    }

    @Override
    public final int hashCode() {
        // Multiplies the base hash by 31 to the fifth and adds 1 if a listener is set.
        return super.hashCode() * 28629151 + (listener != null ? 1 : 0);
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
        return "CommentsLoginOrRegisterModel_{listener=" + listener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((ForteHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new ForteHolder();
    }

    public final void bind(ForteHolder holder) {
        // Copied to a local so the handler gets the value read at this point.
        CommentsLoginOrRegisterListener listener = this.listener;
        // LinkMovementMethod is set after linkifying so the TextView forwards taps to the link
        // span.
        HtmlLinkifier.linkify((TextView) holder.getForteText(),
            ViewHelpers.contextOf(holder).getString(R.string.comments_login_or_register), false,
            new CommentsListClickHandler(listener));
        ((TextView) holder.getForteText()).setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Calls p, stores the listener and returns this for chaining.
     */
    public final CommentsLoginOrRegisterModel listener(CommentsLoginOrRegisterListener listener) {
        p();
        this.listener = listener;
        return this;
    }

    @Override
    public final CommentsLoginOrRegisterModel id(CharSequence id) {
        super.id(id);
        return this;
    }
}
