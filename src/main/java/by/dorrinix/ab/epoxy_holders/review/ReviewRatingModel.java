/*
 * Binds one labelled star rating row onto a ReviewRatingHolder. quality sets the title, the star
 * fill and the change listener. hasError switches the title colour, and dividerVisible shows or
 * hides the divider. Every field may be null, with the Booleans counting as false. equals and
 * hashCode cover all four fields, the listener by presence only.
 */
package by.dorrinix.ab.epoxy_holders.review;

import android.view.View;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ab.widget.rating.RatingView;
import by.dorrinix.ui.base.BaseViewHolder;

import app.review.entity.RatingEntity;

import kotlin.jvm.internal.Intrinsics;
import by.dorrinix.ui.base.ViewHelpers;

public final class ReviewRatingModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {

    /**
     * Title and value for the row; null clears the title, empties the stars and drops the change
     * listener.
     */
    public RatingEntity quality;
    /**
     * Null counts as false, which hides the divider.
     */
    public Boolean dividerVisible;

    /**
     * Null counts as false; true colours the title watermelon.
     */
    public Boolean hasError;

    /**
     * Handed with the rating to RatingSelectedLambda when quality is set; it may itself be null.
     */
    public ReviewMarker listener;

    @Override
    public final void handlePostBind(Object holder, int position) {
        ReviewRatingHolder boundHolder = (ReviewRatingHolder) holder;
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        ReviewRatingHolder boundHolder = (ReviewRatingHolder) holder;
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
        bind((ReviewRatingHolder) holder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReviewRatingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ReviewRatingModel other = (ReviewRatingModel) o;
        if (quality != null ? !quality.equals(other.quality) : other.quality != null) {
            return false;
        }
        if (dividerVisible != null ? !dividerVisible.equals(other.dividerVisible) : other.dividerVisible != null) {
            return false;
        }
        if (hasError != null ? !hasError.equals(other.hasError) : other.hasError != null) {
            return false;
        }
        // the listener is compared only by presence
        return (listener == null) == (other.listener == null);
    }

    @Override
    public final int hashCode() {
        // quality, dividerVisible and hasError each add their hash and are multiplied by 31; the
        // listener adds 1 when set, last and unmultiplied, matching equals.
        int result = super.hashCode() * 28629151;
        result = (result + (quality != null ? quality.hashCode() : 0)) * 31;
        result = (result + (dividerVisible != null ? dividerVisible.hashCode() : 0)) * 31;
        return (result + (hasError != null ? hasError.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_review_rating;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object holder) {
        ReviewRatingHolder unboundHolder = (ReviewRatingHolder) holder;
    }

    @Override
    public final String toString() {
        return "ReviewRatingModel_{quality=" + quality + ", dividerVisible=" + dividerVisible + ", hasError=" + hasError
                + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((ReviewRatingHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new ReviewRatingHolder();
    }

    /**
     * Unlike the field models, this bind never throws for null fields; it only unboxes the
     * Booleans, defaulting to false. The star value is cast to float before dividing by 5, so a
     * value of 4 gives 0.8 rather than integer 0.
     */
    public final void bind(ReviewRatingHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final RatingEntity ratingItem = this.quality;
        final Boolean hasErrorValue = this.hasError;
        // Unboxed once, so a null hasError reads as false instead of throwing.
        final boolean ratingHasError = hasErrorValue != null ? hasErrorValue.booleanValue() : false;
        final ReviewMarker listener = this.listener;
        final Boolean dividerVisibleValue = this.dividerVisible;
        final boolean dividerVisible = dividerVisibleValue != null ? dividerVisibleValue.booleanValue() : false;
        ((RatingView) holder.getQualityRating()).setStarEmpty(true);
        // A null quality clears the title, rating and listener, and the star and colour
        // settings are still applied.
        if (ratingItem != null) {
            ((TextView) holder.getRatingTitle()).setText((CharSequence)ratingItem.title);
            ((RatingView) holder.getQualityRating()).setRating((float)ratingItem.value / (float)5);
            ((RatingView) holder.getQualityRating()).setOnRatingChangedListener(new RatingSelectedLambda(listener, ratingItem));
        } else {
            ((RatingView) holder.getQualityRating()).ratingListener = null;
            ((TextView) holder.getRatingTitle()).setText((CharSequence) null);
            ((RatingView) holder.getQualityRating()).setRating(0f);
        }

        int titleColor;
        // The colour is set on every bind, so a reused title does not keep the error colour once
        // the error is gone.
        if (ratingHasError) {
            titleColor = R.color.watermelon;
        } else {
            titleColor = R.color.black_primary;
        }

        ((TextView) holder.getRatingTitle()).setTextColor(androidx.core.content.ContextCompat.getColor(ViewHelpers.contextOf(holder), titleColor));
        // Both branches run on every bind, so a reused holder follows this model's flag.
        if (dividerVisible) {
            ViewHelpers.show((View) holder.getViewDivider());
        } else {
            ViewHelpers.makeInvisible((View) holder.getViewDivider());
        }

    }
}
