/*
 * Epoxy model for a stat row with a positive/negative bar, bound into a ReviewExpandHolder from
 * view_review_stats_progress. bindHolder sets the title from data.data, gives the
 * ReviewProgressBar the positive and negative counts, and points the arrow up or down by isExpand.
 * While loading, it swaps the arrow for a progress bar. The arrow and the whole row each get a
 * ReviewProgressClickListener, with kind 0 and 1. Both lead to
 * ReviewExpandHolder.updateReviewExpansion with this bind's data and listener. equals and hashCode
 * cover data but only the nullness of listener.
 */
package app.advert.reviews;

import android.view.View;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ab.widget.progress.ReviewProgressBar;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;
import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import review.ReviewStatsHolder;

public final class ReviewStatsProgressModel extends w implements GeneratedModel {

    /**
     * This ReviewStatsHolder comes from the review package, not the empty class of the same name
     * in this package.
     */
    public ReviewStatsHolder listener;

    public ReviewProgress data;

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
        bindHolder((ReviewExpandHolder) holder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ReviewStatsProgressModel)) return false;
        if (!super.equals(o)) return false;
        ReviewStatsProgressModel that = (ReviewStatsProgressModel) o;
        ReviewProgress data = this.data;
        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        // A different non-null listener does not make the models unequal.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        ReviewProgress data = this.data;
        // Example: with super.hashCode() 1, data null and listener null, the result is
        // 28629151*31+0 = 887503681.
        return (result + (data != null ? data.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_review_stats_progress;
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
        return "ReviewStatsProgressModel_{data=" + data + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bindHolder((ReviewExpandHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new ReviewExpandHolder();
    }

    public final void bindHolder(ReviewExpandHolder holder){
        Intrinsics.checkNotNullParameter(holder, "holder");

        final ReviewProgress data = this.data;
        final ReviewStatsHolder listener = this.listener;

        TextView titleView = (TextView) holder.getTitle();
        // The title is null when either data or data.data is null.
        titleView.setText(data!=null&&data.data!=null? data.data.title :null);

        ReviewProgressBar progressView = (ReviewProgressBar) holder.getProgress();
        // positive and negative are null-checked before unboxing. For example, positive null and
        // negative 4 give the bar 0 and 4.
        int green = data!=null&&data.data!=null&&data.data.positive!=null? data.data.positive :0;
        int red = data!=null&&data.data!=null&&data.data.negative!=null? data.data.negative :0;
        progressView.setPlusCount(green);
        progressView.setMinusCount(red);
        // Runs after both setters, so it sees the new pair of counts.
        progressView.updateLabels();

        // Both listeners are rebuilt on each bind so they capture the current data. They differ
        // only in kind.
        holder.getArrow().setOnClickListener(new ReviewProgressClickListener(holder, data, listener, 0));

        holder.getItemView().setOnClickListener(new ReviewProgressClickListener(holder, data, listener, 1));

        // Arrow up only when expanded. It points down when data is null.
        if(data!=null && data.isExpand){
           holder.getArrow().setImageResource(R.drawable.ic_arrow_up_grey);
        } else {
           holder.getArrow().setImageResource(R.drawable.ic_arrow_down_grey);
        }

        // While loading, the arrow is INVISIBLE so it keeps its space, and the progress bar is
        // shown. Otherwise the bar is GONE.
        holder.getArrow().setVisibility(data!=null&&data.progress? View.INVISIBLE:View.VISIBLE);
        ((View) holder.getProgressBar())
                .setVisibility(data!=null&&data.progress? View.VISIBLE:View.GONE);
    }
}
