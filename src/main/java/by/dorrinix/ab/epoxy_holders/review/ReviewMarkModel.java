/*
 * Epoxy model that binds one review mark row from its public fields mark, listener and
 * dividerVisible. The row has a title, a plus control, a minus control, a selected state and an
 * optional divider. Epoxy creates a ReviewMarkHolder through v and binds it through u or e, which
 * both route to bindHolder. equals and hashCode compare mark and dividerVisible by value but the
 * listener only by whether it is set, so replacing one listener with another is not seen as a
 * model change.
 */
package by.dorrinix.ab.epoxy_holders.review;

import android.view.View;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ab.repository.model.car_review.mark.ReviewMarkEntity;
import by.dorrinix.ab.repository.model.car_review.mark.ReviewMarkSelectedState;
import by.dorrinix.ui.base.BaseViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import by.dorrinix.ui.base.ViewHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewMarkModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    /**
     * Row data. When null, bindHolder leaves the holder's title, selected state and click
     * listeners as they were and only updates the divider.
     */
    public ReviewMarkEntity mark;
    public ReviewMarkListener listener;
    /**
     * Null is treated as false, which makes the divider invisible.
     */
    public Boolean dividerVisible;

    @Override
    public final int i() {
        return R.layout.view_review_mark;
    }

    @Override
    public final void u(BaseViewHolder baseViewHolder) {
        bindHolder((ReviewMarkHolder) baseViewHolder);
    }

    @Override
    public final BaseViewHolder v() {
        return new ReviewMarkHolder();
    }

    public final void bindHolder(ReviewMarkHolder reviewResultHolder) {
        Intrinsics.checkNotNullParameter(reviewResultHolder, "holder");
        ReviewMarkEntity reviewMarkEntity = this.mark;
        ReviewMarkListener reviewMarkListener = this.listener;
        Boolean bool = this.dividerVisible;
        boolean booleanValue = bool != null ? bool.booleanValue() : false;

        if (reviewMarkEntity != null) {
            ReviewMarkSelectedState bool2 = reviewMarkEntity.reviewMarkSelectedState;

            reviewResultHolder.setSelectedState(bool2);

            reviewResultHolder.getMarkTitle().setText(reviewMarkEntity.title);
            // Both controls get the same listener type, told apart by the last argument: 0 for
            // plus and 1 for minus. Each listener captures the holder, listener and entity of this
            // bind.
            reviewResultHolder.getMarkPlus().setOnClickListener(new ReviewMarkClickListener(reviewResultHolder, reviewMarkListener, reviewMarkEntity, 0));
            reviewResultHolder.getMarkMinus().setOnClickListener(new ReviewMarkClickListener(reviewResultHolder, reviewMarkListener, reviewMarkEntity, 1));

            reviewResultHolder.showSelectedState(bool2);
        }

        if (booleanValue) {
            ViewHelpers.show(reviewResultHolder.getViewDivider());
        } else {
            ViewHelpers.makeInvisible(reviewResultHolder.getViewDivider());
        }
    }

    @Override
    public final void c(EpoxyController epoxyController) {
        super.c(epoxyController);
        d(epoxyController);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        t(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        t(i, "The model was changed during the bind call.");
    }

    @Override
    public final void e(Object obj) {
        bindHolder((ReviewMarkHolder) obj);
    }

    @Override
    public final void s(Object obj) {
    }

    @Override
    public final int hashCode() {
        // The seed multiplies the superclass hash in int arithmetic, which may wrap around. mark
        // and dividerVisible add their own hashes, or 0 when null, each step scaled by 31. The
        // listener adds only 1 or 0, for present or absent.
        int result = (super.hashCode() * 28629151);
        ReviewMarkEntity baseReviewRating = this.mark;
        int result2 = result + (baseReviewRating != null ? baseReviewRating.hashCode() : 0);
        Boolean bool = this.dividerVisible;

        return (31 * ((31 * result2) + (bool != null ? bool.hashCode() : 0))) + (this.listener != null ? 1 : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReviewMarkModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ReviewMarkModel reviewResultModel = (ReviewMarkModel) obj;
        ReviewMarkEntity dd = this.mark;
        ReviewMarkEntity gg = reviewResultModel.mark;

        // Null-safe comparison: two null marks are equal, while one null and one set mark are not.
        if (dd != null ? !dd.equals(gg) : gg != null) {
            return false;
        }
        Boolean divider = this.dividerVisible;
        Boolean dividerVisible = reviewResultModel.dividerVisible;

        if (divider != null ? !divider.equals(dividerVisible) : dividerVisible != null)
            return false;
        return (this.listener == null) == (reviewResultModel.listener == null);
    }

    @Override
    public final String toString() {
        return "ReviewMarkModel_{mark=" + this.mark + ", dividerVisible=" + this.dividerVisible + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long j) {
        super.l(j);
        return this;
    }
}
