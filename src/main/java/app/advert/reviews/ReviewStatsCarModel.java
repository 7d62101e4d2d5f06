/*
 * Epoxy model that shows a ReviewStatsCar in a ReviewCountHolder built from view_review_stats_car.
 * Both e and u cast the holder to ReviewCountHolder and call bindHolder, v creates that holder
 * type, and i names the matching layout. All four must agree, or the cast fails. equals and
 * hashCode add data on top of the superclass result, so a change in data makes the model unequal.
 */
package app.advert.reviews;

import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;
import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class ReviewStatsCarModel extends w implements GeneratedModel {

    /**
     * Nullable. With null, bindHolder sets both text views to null.
     */
    public ReviewStatsCar data;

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
        // Throws ClassCastException if the holder is of another type.
        bindHolder((ReviewCountHolder) holder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ReviewStatsCarModel)) return false;
        // Checked first, so the state held by the superclass must also match.
        if (!super.equals(o)) return false;
        ReviewStatsCarModel that = (ReviewStatsCarModel) o;
        ReviewStatsCar data = this.data;
        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // Example: with data null the hash is super.hashCode() times 31^5 plus 0.
        ReviewStatsCar data = this.data;
        return result + (data != null ? data.hashCode() : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_review_stats_car;
    }

    @Override
    public final v_2 l(long id) {
        // Returns this same instance after super.l, typed as v_2.
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object holder) {
        // nothing to release on unbind
    }

    @Override
    public final String toString() {
        return "ReviewStatsCarModel_{data=" + data + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bindHolder((ReviewCountHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new ReviewCountHolder();
    }

    /**
     * The Kotlin check rejects a null holder before any view is touched.
     */
    public final void bindHolder(ReviewCountHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Read once so both setText calls use the same reference.
        final ReviewStatsCar data = this.data;

        ((TextView) holder.getReviewCount()).setText(data!=null?data.count:null);
        ((TextView) holder.getReviewCar()).setText(data!=null?data.car:null);

    }
}
