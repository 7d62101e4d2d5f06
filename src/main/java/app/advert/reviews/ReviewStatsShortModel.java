/*
 * Epoxy model for one short review line, bound into a ReviewItemHolder from
 * view_review_stats_short. bindHolder sets the rating icon, title and update date from a
 * ReviewShortEntity. It makes the title clickable through a new ViewClickListener with kind 8,
 * which captures the current listener and entity. e and u both cast to ReviewItemHolder and call
 * bindHolder, so v must keep creating that type. equals and hashCode cover reviewShort but only
 * the nullness of listener.
 */
package app.advert.reviews;

import android.widget.ImageView;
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

import app.review.entity.ReviewShortEntity;

import kotlin.reflect.KProperty;

public final class ReviewStatsShortModel extends w implements GeneratedModel {

    public ReviewShortListener listener;

    /**
     * Nullable. With null, the icon gets resource 0 and the title and date get null text.
     */
    public ReviewShortEntity reviewShort;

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
        bindHolder((ReviewItemHolder) holder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ReviewStatsShortModel)) return false;
        if (!super.equals(o)) return false;
        ReviewStatsShortModel that = (ReviewStatsShortModel) o;
        ReviewShortEntity reviewShort = this.reviewShort;
        if (reviewShort != null ? !reviewShort.equals(that.reviewShort) : that.reviewShort != null) return false;
        // Replacing one non-null listener with another keeps the models equal.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        ReviewShortEntity reviewShort = this.reviewShort;
        // Example: with super.hashCode() 1, reviewShort null and listener set, the result is
        // 28629151*31+1 = 887503682.
        return (result + (reviewShort != null ? reviewShort.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_review_stats_short;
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
        return "ReviewStatsShortModel_{reviewShort=" + reviewShort + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bindHolder((ReviewItemHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new ReviewItemHolder();
    }

    /**
     * Rejects a null holder before any view is touched.
     */
    public final void bindHolder(ReviewItemHolder holder){
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Read once so the icon, texts and click listener all use the same entity. The listener is
        // attached even when it or the entity is null.
        final ReviewShortEntity reviewShort = this.reviewShort;
        final ReviewShortListener listener = this.listener;

        ((ImageView) holder.getReviewIcon())
                .setImageResource(reviewShort !=null ? reviewShort.ratingIcon :0);
        ((TextView) holder.getReviewTitle())
                .setText(reviewShort !=null ? reviewShort.title :null);
        ((TextView) holder.getReviewDate())
                .setText(reviewShort !=null ? reviewShort.updatedAt :null);

        ((TextView) holder.getReviewTitle())
                .setOnClickListener(new ViewClickListener(listener, reviewShort, 8));
    }
}
