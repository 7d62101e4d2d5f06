/*
 * Binds a single summary line onto a RatingSummaryHolder. It shows either an error message in
 * watermelon or the formatted rating sum in the secondary text colour. Both fields are optional,
 * with a null sum counting as 0, and equals and hashCode compare sum and error by value.
 */
package by.dorrinix.ab.epoxy_holders.review;

import by.dorrinix.advert.R;
import by.dorrinix.abtest.util.FormatUtils;
import by.dorrinix.ui.base.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;
import by.dorrinix.ui.base.ViewHelpers;

public final class ReviewRatingSumModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {

    /**
     * Null is shown as 0.
     */
    public Float sum;

    /**
     * Any non-null value, even "", replaces the sum text; only null lets the sum show.
     */
    public String error;

    @Override
    public final void handlePostBind(Object holder, int position) {
        RatingSummaryHolder boundHolder = (RatingSummaryHolder) holder;
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        RatingSummaryHolder boundHolder = (RatingSummaryHolder) holder;
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(com.airbnb.epoxy.EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final void e(Object holder) {
        // The cast requires a holder created by v().
        bind((RatingSummaryHolder) holder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReviewRatingSumModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ReviewRatingSumModel other = (ReviewRatingSumModel) o;
        if (sum != null ? !sum.equals(other.sum) : other.sum != null) {
            return false;
        }
        if (error != null ? !error.equals(other.error) : other.error != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With both fields null, the result is super.hashCode() * 28629151 * 31; error adds its
        // hash last, without a further multiply.
        int result = super.hashCode() * 28629151;
        result = (result + (sum != null ? sum.hashCode() : 0)) * 31;
        return result + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_review_rating_sum;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object holder) {
        RatingSummaryHolder unboundHolder = (RatingSummaryHolder) holder;
    }

    @Override
    public final String toString() {
        return "ReviewRatingSumModel_{sum=" + sum + ", error=" + error + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((RatingSummaryHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new RatingSummaryHolder();
    }

    /**
     * bind never throws for missing fields and sets both the text and the colour on every call, so
     * a reused holder fully switches between error and sum.
     */
    public final void bind(RatingSummaryHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Float sumValue = this.sum;
        float sum = sumValue != null ? sumValue : 0.0F;
        String error = this.error;
        // The test is for null only, so an empty error shows a blank line in the error colour.
        if (error != null) {
            holder.getRatingSummary().setText((CharSequence)error);
            holder.getRatingSummary().setTextColor(androidx.core.content.ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.watermelon));
        } else {
            // The sum is formatted by FormatUtils.formatFloat and inserted into the
            // create_review_rating_sum string; a null sum is formatted as 0.
            String sumText = FormatUtils.formatFloat(sum, true, 1);
            holder.getRatingSummary().setText((CharSequence)ViewHelpers.contextOf(holder).getString(R.string.create_review_rating_sum, new Object[]{sumText}));
            holder.getRatingSummary().setTextColor(androidx.core.content.ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.black_secondary));
        }

    }

}
