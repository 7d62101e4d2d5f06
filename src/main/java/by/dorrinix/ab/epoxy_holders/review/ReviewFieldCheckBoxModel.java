/*
 * Epoxy model for a checkbox row in the review form, inflated from view_review_check_box and
 * backed by a ReviewCheckBoxHolder. Both bind entry points, e and u, cast the holder and go
 * through bindHolder. bindHolder copies the title and isSelected state from ReviewCheckBoxData
 * onto the views. It then attaches a CheckedChangeListener that carries the ReviewFieldListener
 * and the data.
 */
package by.dorrinix.ab.epoxy_holders.review;

import android.widget.CheckBox;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;
import kotlin.jvm.internal.Intrinsics;

import app.filter.CheckedChangeListener;
import kotlin.reflect.KProperty;
import app.review.ReviewCheckBoxData;

public final class ReviewFieldCheckBoxModel extends w implements GeneratedModel {
    /**
     * Must be set before binding. If it is left null, bindHolder throws an uninitialized-property
     * exception naming data.
     */
    public ReviewCheckBoxData data;
    /**
     * Also required at bind time. equals and hashCode look only at whether it is set.
     */
    public ReviewFieldListener listener;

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
    public final void e(Object obj) {
        bindHolder((ReviewCheckBoxHolder) obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReviewFieldCheckBoxModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ReviewFieldCheckBoxModel reviewFieldCheckBoxModel = (ReviewFieldCheckBoxModel) obj;
        ReviewCheckBoxData reviewCheckBoxData = this.data;
        // data is compared by its own equals. A null on one side only makes the models unequal.
        if (reviewCheckBoxData == null ? reviewFieldCheckBoxModel.data != null : !reviewCheckBoxData.equals(reviewFieldCheckBoxModel.data)) {
            return false;
        }
        // Listener identity is ignored, so swapping in a different non-null listener does not make
        // the models unequal.
        return (this.listener == null) == (reviewFieldCheckBoxModel.listener == null);
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        ReviewCheckBoxData reviewCheckBoxData = this.data;
        // A null data adds 0 and listener presence adds 1 or 0, matching the fields that equals
        // checks.
        return ((hashCode + (reviewCheckBoxData != null ? reviewCheckBoxData.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        // Layout resource inflated for this row.
        return R.layout.view_review_check_box;
    }

    @Override
    public final v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object holder) {
        // Nothing to do for this holder.
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReviewFieldCheckBoxModel_{data=");
        sb.append(this.data);
        sb.append(", listener=");
        sb.append(this.listener);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public final void u(BaseViewHolder baseViewHolder) {
        bindHolder((ReviewCheckBoxHolder) baseViewHolder);
    }

    @Override
    public final BaseViewHolder v() {
        // The holder is created empty and gets its views' content only in bindHolder.
        return new ReviewCheckBoxHolder();
    }

    public final void bindHolder(ReviewCheckBoxHolder reviewCheckBoxHolder) {
        // Both the data and listener checks run before any view is touched, so a missing value
        // fails without leaving a half-bound row.
        Intrinsics.checkNotNullParameter(reviewCheckBoxHolder, "holder");
        ReviewCheckBoxData reviewCheckBoxData = this.data;
        if (reviewCheckBoxData == null) {
            // throwUninitializedPropertyAccessException always throws, so the throw null after it
            // is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("data");
            throw null;
        }
        ReviewFieldListener reviewFieldListener = this.listener;
        if (reviewFieldListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        ((TextView) reviewCheckBoxHolder.getCheckBoxTitle()).setText(reviewCheckBoxData.title);
        // The previous change listener is cleared and the checked state is set before a new change listener is attached on each bind.
        ((CheckBox) reviewCheckBoxHolder.getCheckboxView()).setOnCheckedChangeListener(null);
        ((CheckBox) reviewCheckBoxHolder.getCheckboxView()).setChecked(reviewCheckBoxData.isSelected);
        ((CheckBox) reviewCheckBoxHolder.getCheckboxView()).setOnCheckedChangeListener(new CheckedChangeListener(reviewFieldListener, reviewCheckBoxData, 2));
    }

    /**
     * Has the same effect as l(id), but the declared return type is this class, so chained setters
     * stay typed.
     */
    public final ReviewFieldCheckBoxModel withId(long j) {
        super.l(j);
        return this;
    }
}
