/*
 * Epoxy model that binds one rating row: a title, a formatted number and a star view, all read
 * from one ReviewsWithStats value. Its three public fields are its whole state, and equals,
 * hashCode and toString cover all three along with the superclass. The appearance field decides
 * which of the title and the number is drawn in the primary colour and which in the disabled one.
 * Both e and u cast their argument to RatingDetailsViews, the holder v creates, and bind through
 * bindRatingViews.
 */
package by.dorrinix.ab.activity.rating_details;

import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.abtest.util.FormatUtils;
import by.dorrinix.ab.widget.rating.RatingView;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;
import by.dorrinix.ab.widget.rating.RatingStars;
import by.dorrinix.ui.base.ViewHelpers;

public final class RatingQualityModel extends w implements GeneratedModel {
    /**
     * getFirst() supplies the title text and getSecond() the numeric rating; when this is null,
     * bindRatingViews sets nothing on the views.
     */
    public common.ReviewsWithStats rating;

    /**
     * bindRatingViews handles only ordinals 0 and 1 and throws NoWhenBranchMatchedException for
     * any other; null is bound as AdvertPhotoHolder.OTHER.
     */
    public AdvertPhotoHolder appearance;

    /**
     * Passed as the second argument to FormatUtils.formatFloat; null counts as false.
     */
    public Boolean alwaysIncludeZeroAtRating;

    @Override
    public final void handlePostBind(Object object, int position) {
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final void e(Object object) {
        bindRatingViews((RatingDetailsViews) object);
    }

    /**
     * Two models are equal only when they share this class, super.equals holds, and all three
     * fields match, with null matching only null; hashCode uses the same fields, so equal models
     * hash alike.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof RatingQualityModel)) {
            return false;

        }
        if (super.equals(object)) {
            RatingQualityModel ratingQualityModel = (RatingQualityModel) object;
            common.ReviewsWithStats rating = this.rating;
            if (rating != null ? !rating.equals(ratingQualityModel.rating) : ratingQualityModel.rating != null) {
                return false;

            }
            AdvertPhotoHolder advertPhotoHolderModel = this.appearance;
            if (advertPhotoHolderModel != null ? !advertPhotoHolderModel.equals(ratingQualityModel.appearance) : ratingQualityModel.appearance != null) {
                return false;

            }
            Boolean bl = this.alwaysIncludeZeroAtRating;
            if (bl != null ? !bl.equals(ratingQualityModel.alwaysIncludeZeroAtRating) : ratingQualityModel.alwaysIncludeZeroAtRating != null) {
                return false;

            }
            return true;

        }
        return false;

    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running total before adding the next field, with 0 for a null
        // field, so equal field values give equal hashes.
        int result = super.hashCode() * 28629151;
        common.ReviewsWithStats rating = this.rating;
        int withRating = (result + (rating != null ? rating.hashCode() : 0)) * 31;
        AdvertPhotoHolder appearance = this.appearance;
        int withAppearance = (withRating + (appearance != null ? appearance.hashCode() : 0)) * 31;
        Boolean bl = this.alwaysIncludeZeroAtRating;
        return withAppearance + (bl != null ? bl.hashCode() : 0);

    }

    @Override
    public final int i() {
        return R.layout.view_rating_detail;
    }

    /**
     * Returns this model itself rather than what super.l returns, so the caller keeps a reference
     * to this object for further calls.
     */
    @Override
    public final v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object object) {
        // Nothing to unbind.
    }

    @Override
    public final String toString() {
        // The rating field is printed under the label quality.
        return "RatingQualityModel_{quality=" + this.rating + ", appearance=" + this.appearance + ", alwaysIncludeZeroAtRating=" + this.alwaysIncludeZeroAtRating + "}" + super.toString();

    }

    /**
     * Like e, casts the holder to RatingDetailsViews, so any other holder type fails with
     * ClassCastException.
     */
    @Override
    public final void u(BaseViewHolder object) {
        bindRatingViews((RatingDetailsViews) object);
    }

    /**
     * Creates the holder type that e and u cast to.
     */
    @Override
    public final BaseViewHolder v() {
        return new RatingDetailsViews();
    }

    /**
     * Picks both colours from appearance first, then fills title, number and stars only when
     * rating is set. Ordinal 0 gives a primary title and a disabled number; ordinal 1 swaps them.
     */
    public final void bindRatingViews(RatingDetailsViews holder) {
        common.ReviewsWithStats rating = this.rating;
        AdvertPhotoHolder appearance = this.appearance;
        if (appearance == null) {
            appearance = AdvertPhotoHolder.OTHER;
        }
        Boolean bool = this.alwaysIncludeZeroAtRating;
        boolean booleanValue = bool != null ? bool.booleanValue() : false;
        int ordinal = appearance.ordinal();
        // Every branch of the switches below either overwrites these starting values or throws.
        int ratingColor = R.color.black_disabled;
        int titleColor = 0;
        switch (ordinal) {
            case 0: {
                titleColor = R.color.black_primary;
                break;
            }
            case 1: {
                titleColor = R.color.black_disabled;
                break;
            }
            default: {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        ordinal = appearance.ordinal();
        switch (ordinal) {
            case 0: {
                ratingColor = R.color.black_disabled;
                break;
            }
            case 1: {
                ratingColor = R.color.black_primary;
                break;
            }
            default: {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        // With no rating, nothing is set, so the views keep whatever text, colours and stars they
        // already held.
        if (rating != null) {
            ((TextView) holder.getQualityTitle()).setTextColor(androidx.core.content.ContextCompat.getColor(ViewHelpers.contextOf(holder), titleColor));
            ((TextView) holder.getQualityTitle()).setText((CharSequence) rating.getFirst());
            ((TextView) holder.getRatingText()).setText(FormatUtils.formatFloat((Float) rating.getSecond(), booleanValue, Integer.valueOf(1)));
            ((TextView) holder.getRatingText()).setTextColor(androidx.core.content.ContextCompat.getColor(ViewHelpers.contextOf(holder), ratingColor));
            // Text, colour and stars all come from the same rating.getSecond() value, so the label and the
            // stars always agree.
            RatingView ratingView = (RatingView) holder.getQualityRating();
            // Share of the five-point scale that the rating fills.
            float fraction = RatingStars.roundToHalfStar(((Number) rating.getSecond()).floatValue()) / 5.0F;
            // The star colour comes from RatingStars.colorFor on the unrounded value, while the
            // fill uses the rounded one; for example, if roundToHalfStar returns 4.5, the fraction
            // is 4.5 / 5 = 0.9.
            ratingView.applyRating(RatingStars.colorFor(ViewHelpers.contextOf(holder), ((Number) rating.getSecond()).floatValue()), fraction);
        }
    }
}
