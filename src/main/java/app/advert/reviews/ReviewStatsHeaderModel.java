/*
 * Epoxy model that shows one header string in a ReviewHeaderHolder built from
 * view_review_stats_header. Unlike the other models, e and u each repeat the cast, the null check
 * and the setText call instead of sharing a helper, so a change to the binding must be made in
 * both. v must create the holder type those casts expect. equals and hashCode fold header into the
 * superclass result.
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

public final class ReviewStatsHeaderModel extends w implements GeneratedModel {

    /**
     * A null header sets null text.
     */
    public String header;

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
    public final void e(Object o) {
        // A cast of null succeeds, so the next line is what rejects a null holder.
        ReviewHeaderHolder holder = (ReviewHeaderHolder) o;
        Intrinsics.checkNotNullParameter(holder, "holder");
        String header = this.header;
        ((TextView) holder.getHeader()).setText(header);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ReviewStatsHeaderModel)) return false;
        if (!super.equals(o)) return false;
        ReviewStatsHeaderModel that = (ReviewStatsHeaderModel) o;
        String header = this.header;
        if (header != null ? !header.equals(that.header) : that.header != null) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // Example: a null header adds 0, leaving super.hashCode() times 31^5.
        String header = this.header;
        return result + (header != null ? header.hashCode() : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_review_stats_header;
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
        return "ReviewStatsHeaderModel_{header=" + header + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder baseHolder) {
        // Same cast then check as in e.
        ReviewHeaderHolder holder = (ReviewHeaderHolder) baseHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        String header = this.header;
        ((TextView) holder.getHeader()).setText(header);
    }

    @Override
    public final BaseViewHolder v() {
        // Must stay the type cast to in e and u.
        return new ReviewHeaderHolder();
    }
}
