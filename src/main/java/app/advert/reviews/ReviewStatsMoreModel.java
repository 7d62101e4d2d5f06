/*
 * Epoxy model for the load-more row, bound into a LoadMoreReviewsHolder from
 * view_review_stats_more. bindHolder sets plural text for the remaining count. While loading, it
 * shows the progress bar and makes the text transparent, and otherwise it hides the bar and
 * restores the colour. It then attaches a new ViewClickListener that captures the current data and
 * listener. equals and hashCode cover data fully but look only at whether listener is null.
 */
package app.advert.reviews;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.advert.controller.model.ViewClickListener;
import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;
import kotlin.jvm.internal.Intrinsics;

import app.util.PluralFormatter;
import by.dorrinix.ui.base.ViewHelpers;

public final class ReviewStatsMoreModel extends w implements GeneratedModel {

    /**
     * Nullable. It is passed to the click listener as is.
     */
    public ReviewShortListener listener;

    public ReviewStatsMore data;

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
        bindHolder((LoadMoreReviewsHolder) holder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ReviewStatsMoreModel)) return false;
        if (!super.equals(o)) return false;
        ReviewStatsMoreModel that = (ReviewStatsMoreModel) o;
        ReviewStatsMore data = this.data;
        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        // Only nullness of listener counts, so replacing one non-null listener with another leaves
        // the models equal.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        ReviewStatsMore data = this.data;
        // Example: with super.hashCode() 1, data null and listener set, the result is
        // (28629151+0)*31+1 = 887503682.
        return (result + (data != null ? data.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_review_stats_more;
    }

    @Override
    public final v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object holder) {
        // nothing to release on unbind
    }

    @Override
    public final String toString() {
        return "ReviewStatsMoreModel_{data=" + data + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bindHolder((LoadMoreReviewsHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new LoadMoreReviewsHolder();
    }

    public final void bindHolder(LoadMoreReviewsHolder holder){
        Intrinsics.checkNotNullParameter(holder, "holder");

        final ReviewStatsMore data = this.data;
        final ReviewShortListener listener = this.listener;

        TextView loadMoreView = holder.getLoadMoreReviews();
        // reading the field makes sure the formatter class is initialised
        int stable = PluralFormatter.stable;
        // With data null the count passed is 0. The four resources supply the one, two, five and
        // zero forms.
        loadMoreView.setText(
                PluralFormatter.formatPluralDefault(ViewHelpers.contextOf(holder), data!=null?data.moreReview:0,
                        R.string.show_more_review_one,
                        R.string.show_more_review_two,
                        R.string.show_more_review_five,
                        R.string.show_more_review_zero, null, 64)
        );

        // Transparent text keeps the label's layout while the progress bar appears over the row.
        if(data!=null&&data.progress){
            ViewHelpers.show((View) holder.getProgressBar());
            holder.getLoadMoreReviews().setTextColor(Color.TRANSPARENT);
        } else {
            // The colour is reset on every non-loading bind because a recycled holder may still
            // carry the transparent colour from an earlier bind.
            ViewHelpers.hide((View) holder.getProgressBar());
            holder.getLoadMoreReviews().setTextColor(androidx.core.content.ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.black_primary));
        }

        // A new listener on each bind captures this bind's data and listener, either of which may
        // be null.
        holder.getLoadMoreReviews().setOnClickListener(new ViewClickListener(listener, data, 7));
    }
}
