/*
 * Epoxy model for a header row in the comments list. It has no fields and no bind step, so the
 * view_comment_header layout is shown as inflated, in a CommentsHeaderHolder.
 */
package by.dorrinix.ab.epoxy_holders.review.comments;

import by.dorrinix.advert.R;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import by.dorrinix.ui.base.BaseViewHolder;

public class CommentsHeaderModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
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
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CommentsHeaderModel)) {
            return false;
        }
        // With no fields of its own, two instances differ only if super.equals says so.
        return super.equals(o);
    }

    @Override
    public final int hashCode() {
        // 923521 is 31 to the fourth; no field hashes are added.
        return super.hashCode() * 923521;
    }

    @Override
    public final int i() {
        return R.layout.view_comment_header;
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
        return "CommentsHeaderModel_{}" + super.toString();
    }

    @Override
    public final BaseViewHolder v() {
        // Each call returns a new holder, and this model keeps no reference to it.
        return new CommentsHeaderHolder();
    }
}
