/*
 * Epoxy model that shows a review's text rendered as markdown in the view_review_details_text
 * layout. Both e and u cast the holder to ReviewTextHolder and call bind, which passes the text to
 * MarkdownRenderer, while v supplies a new ReviewTextHolder. equals and hashCode cover the base
 * model state plus review, so here only a change of text makes two models differ.
 */
package by.dorrinix.ab.activity.review.controller.model;

import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ab.util.markdown.MarkdownRenderer;
import by.dorrinix.ui.base.BaseViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import kotlin.reflect.KProperty;

public class ReviewDetailsTextModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    public String review;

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
        bind((ReviewTextHolder) holder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReviewDetailsTextModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ReviewDetailsTextModel that = (ReviewDetailsTextModel) o;
        String review = this.review;
        if (review != null ? !review.equals(that.review) : that.review != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The base hash is multiplied by 28629151 and the review's hash is added; a null review
        // adds 0, the same as an empty string's hash, though equals still tells the two apart.
        int result = super.hashCode() * 28629151;
        String review = this.review;
        return result + (review != null ? review.hashCode() : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_review_details_text;
    }

    @Override
    public final EpoxyModel l(long id) {
        super.l(id);
        return this;
    }

    /**
     * Left empty: unlike ReviewImagesModel, this model starts no image load that would need
     * clearing.
     */
    @Override
    public final void s(Object holder) {
    }

    @Override
    public final String toString() {
        return "ReviewDetailsTextModel_{review=" + review + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((ReviewTextHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new ReviewTextHolder();
    }

    public final void bind(ReviewTextHolder holder) {
        // A null review is replaced by an empty string before rendering, so the renderer never
        // receives null text from here.
        String review = this.review;
        // 28 marks the arguments left at their defaults
        MarkdownRenderer.setMarkdownText(holder.getReviewText(), review == null ? "" : review, null, 28);
    }
}
