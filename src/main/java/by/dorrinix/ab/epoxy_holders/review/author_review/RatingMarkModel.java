/*
 * Epoxy model for one line of text, inflated from view_mark and held by a MarkTitleHolder. Callers
 * set the text through mark, and both e and u pass the holder to bind, which writes the text into
 * the title view. equals and hashCode compare the mark string, so a row counts as changed only
 * when its text differs.
 */
package by.dorrinix.ab.epoxy_holders.review.author_review;

import android.widget.TextView;

import by.dorrinix.advert.R;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import by.dorrinix.ui.base.BaseViewHolder;

public final class RatingMarkModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {

    public String mark;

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
        bind((MarkTitleHolder) holder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RatingMarkModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RatingMarkModel that = (RatingMarkModel) o;
        // Two null marks are equal; a null mark never equals a set one.
        return mark != null ? mark.equals(that.mark) : that.mark == null;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        // A null mark adds 0 to the base hash, which is scaled by 31 to the fifth.
        return result + (mark != null ? mark.hashCode() : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_mark;
    }

    @Override
    public final RatingMarkModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void s(Object holder) {
    }

    @Override
    public final String toString() {
        return "RatingMarkModel_{mark=" + mark + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((MarkTitleHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new MarkTitleHolder();
    }

    public final void bind(MarkTitleHolder holder) {
        // A null mark clears the text, so a recycled view does not keep its old line on screen.
        String text = mark != null ? mark : "";
        ((TextView) holder.getMarkTitle()).setText(text);
    }

    public final RatingMarkModel mark(String mark) {
        // Calls p before the assignment, as the activeBan and listener setters do, and returns
        // this so calls can chain.
        p();
        this.mark = mark;
        return this;
    }
}
