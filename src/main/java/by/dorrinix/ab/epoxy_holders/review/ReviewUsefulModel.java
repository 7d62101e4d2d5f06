/*
 * Epoxy model that binds the review "useful" vote row: yes and no buttons with their counts, icons
 * and colours, plus a plural-formatted count line. selectedImpression is a Triple of a
 * ReviewImpression and two integer counts. The second value drives the yes text and the count
 * line, and the third drives the no text. Epoxy creates a ReviewVoteHolder through v and binds it
 * through u or e, which both route to bindHolder. As in the mark model, equals and hashCode
 * compare the listener only by whether it is set.
 */
package by.dorrinix.ab.epoxy_holders.review;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import by.dorrinix.ui.base.ViewHelpers;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import app.util.PluralFormatter;
import app.review.entity.ReviewImpression;

public class ReviewUsefulModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    /**
     * Must hold a ReviewImpression first and Numbers second and third, since other types fail the
     * casts in bindHolder. Null is bound as NONE with zero counts.
     */
    public Triple selectedImpression;
    /**
     * When false, both buttons are disabled, but the click listeners are still attached.
     */
    public boolean enabled;
    public ReviewImpressionListener listener;

    @Override
    public final int i() {
        return R.layout.view_review_useful;
    }

    /**
     * Both bind entry points cast to ReviewVoteHolder, the type v creates.
     */
    @Override
    public final void e(Object obj) {
        bindHolder((ReviewVoteHolder) obj);
    }

    @Override
    public final void u(BaseViewHolder baseViewHolder) {
        bindHolder((ReviewVoteHolder) baseViewHolder);
    }

    @Override
    public final BaseViewHolder v() {
        return new ReviewVoteHolder();
    }

    public final void bindHolder(ReviewVoteHolder reviewVoteHolder) {
        Intrinsics.checkNotNullParameter(reviewVoteHolder, "holder");
        Triple review = this.selectedImpression;
        Integer noReviewMark = 0;
        if (review == null) {
            review = new Triple(ReviewImpression.NONE, noReviewMark, noReviewMark);
        }
        boolean vote = this.enabled;
        ReviewImpressionListener listener = this.listener;

        if (vote) {
            ViewHelpers.enable(reviewVoteHolder.getBtnYes());
            ViewHelpers.enable(reviewVoteHolder.getBtnNo());
        } else {
            ViewHelpers.disable(reviewVoteHolder.getBtnYes());
            ViewHelpers.disable(reviewVoteHolder.getBtnNo());
        }

        ReviewImpression impression = (ReviewImpression) review.getFirst();
        // Only the ordinal and the two counts are read here. For example, a Triple of (impression,
        // 3, 1) shows "3" on yes and "1" on no in cases 0 and 1.
        int idPlus = ((Number) review.getSecond()).intValue();
        int idMinus = ((Number) review.getThird()).intValue();

        // A zero yes count hides the count line. Any other value, negative ones included, shows
        // the line, formatted with the one, few and many plural strings.
        if (idPlus != 0) {
            ViewHelpers.show((TextView) reviewVoteHolder.getReviewUsefulUserAmount());
            Context context = ViewHelpers.contextOf(reviewVoteHolder);
            String fff = PluralFormatter.formatPluralDefault(context, idPlus, R.string.car_review_useful_one, R.string.car_review_useful_few, R.string.car_review_useful_many, 0, null, 96);

            ((TextView) reviewVoteHolder.getReviewUsefulUserAmount()).setText(fff);
        } else {
            ViewHelpers.hide((TextView) reviewVoteHolder.getReviewUsefulUserAmount());
        }
        // Styling is chosen by ordinal, so reordering the ReviewImpression constants changes which
        // case runs. Ordinals above 2 leave the backgrounds, texts, colours and icons unchanged.
        switch (impression.ordinal()) {
            // The yes background is filled and the yes text is white, with the no text in re_500.
            // The yes icon gets ic_like and the no icon gets ic_dislike_filled.
            case 0:
                reviewVoteHolder.getBtnYes().setBackgroundResource(R.drawable.bg_review_useful_yes_filled);
                reviewVoteHolder.getBtnNo().setBackgroundResource(R.drawable.bg_review_useful_no);
                reviewVoteHolder.getTextYes().setText(String.valueOf(idPlus));
                reviewVoteHolder.getTextNo().setText(String.valueOf(idMinus));
                // Colours are resolved on every bind from the holder's context through
                // ContextCompat.
                reviewVoteHolder.getTextYes().setTextColor(androidx.core.content.ContextCompat.getColor(ViewHelpers.contextOf(reviewVoteHolder), R.color.white_primary));
                reviewVoteHolder.getTextNo().setTextColor(androidx.core.content.ContextCompat.getColor(ViewHelpers.contextOf(reviewVoteHolder), R.color.re_500));

                Context contextLike = ViewHelpers.contextOf(reviewVoteHolder);
                Context contextDislikeNot = ViewHelpers.contextOf(reviewVoteHolder);

                // Glide.get(...).getRequestManagerRetriever().get(context) gives the request
                // manager for this context, which loads the local drawable into the icon view.
                // Each case repeats this for both icons.
                com.bumptech.glide.Glide.get(contextLike).getRequestManagerRetriever()
                        .get(contextLike)
                        .load(R.drawable.ic_like)
                        .into((ImageView) reviewVoteHolder.getImageYes());

                com.bumptech.glide.Glide.get(contextDislikeNot).getRequestManagerRetriever()
                        .get(contextDislikeNot)
                        .load(R.drawable.ic_dislike_filled)
                        .into((ImageView) reviewVoteHolder.getImageNo());
                break;
            // The no background is filled and the no text is white, with the yes text green. The
            // icons are ic_like_filled and ic_dislike.
            case 1:
                reviewVoteHolder.getBtnYes().setBackgroundResource(R.drawable.bg_review_useful_yes);
                reviewVoteHolder.getBtnNo().setBackgroundResource(R.drawable.bg_review_useful_no_filled);
                reviewVoteHolder.getTextYes().setText(String.valueOf(idPlus));
                reviewVoteHolder.getTextNo().setText(String.valueOf(idMinus));
                reviewVoteHolder.getTextYes().setTextColor(androidx.core.content.ContextCompat.getColor(ViewHelpers.contextOf(reviewVoteHolder), R.color.shamrock_green));
                reviewVoteHolder.getTextNo().setTextColor(androidx.core.content.ContextCompat.getColor(ViewHelpers.contextOf(reviewVoteHolder), R.color.white_primary));

                Context contextLikeNegative = ViewHelpers.contextOf(reviewVoteHolder);
                Context contextDislikeNegative = ViewHelpers.contextOf(reviewVoteHolder);

                com.bumptech.glide.Glide.get(contextLikeNegative).getRequestManagerRetriever()
                        .get(contextLikeNegative)
                        .load(R.drawable.ic_like_filled)
                        .into((ImageView) reviewVoteHolder.getImageYes());

                com.bumptech.glide.Glide.get(contextDislikeNegative).getRequestManagerRetriever()
                        .get(contextDislikeNegative)
                        .load(R.drawable.ic_dislike)
                        .into((ImageView) reviewVoteHolder.getImageNo());
                break;
            // Neither background is filled, and the buttons show the yes and no string labels
            // instead of counts. Both icons load their filled drawables.
            case 2:
                reviewVoteHolder.getBtnYes().setBackgroundResource(R.drawable.bg_review_useful_yes);
                reviewVoteHolder.getBtnNo().setBackgroundResource(R.drawable.bg_review_useful_no);
                reviewVoteHolder.getTextYes().setText(R.string.car_review_useful_yes);
                reviewVoteHolder.getTextNo().setText(R.string.car_review_useful_no);
                reviewVoteHolder.getTextYes().setTextColor(androidx.core.content.ContextCompat.getColor(ViewHelpers.contextOf(reviewVoteHolder), R.color.shamrock_green));
                reviewVoteHolder.getTextNo().setTextColor(androidx.core.content.ContextCompat.getColor(ViewHelpers.contextOf(reviewVoteHolder), R.color.re_500));

                Context contextLikeNegativeNone = ViewHelpers.contextOf(reviewVoteHolder);
                Context contextDislikeNegativeNone = ViewHelpers.contextOf(reviewVoteHolder);

                com.bumptech.glide.Glide.get(contextLikeNegativeNone).getRequestManagerRetriever()
                        .get(contextLikeNegativeNone)
                        .load(R.drawable.ic_like_filled)
                        .into((ImageView) reviewVoteHolder.getImageYes());

                com.bumptech.glide.Glide.get(contextDislikeNegativeNone).getRequestManagerRetriever()
                        .get(contextDislikeNegativeNone)
                        .load(R.drawable.ic_dislike_filled)
                        .into((ImageView) reviewVoteHolder.getImageNo());
                break;
        }

        // Each listener captures the impression of this bind; 0 marks the yes button and 1 the no
        // button.
        reviewVoteHolder.getBtnYes().setOnClickListener(new ReviewImpressionClickListener(reviewVoteHolder, impression, listener, 0));
        reviewVoteHolder.getBtnNo().setOnClickListener(new ReviewImpressionClickListener(reviewVoteHolder, impression, listener, 1));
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
    public final void s(Object obj) {
    }

    @Override
    public final int hashCode() {
        // The seed is the superclass hash times 28629151, in int arithmetic that may wrap around.
        // The Triple adds its hash or 0, enabled adds 1 or 0, and the listener adds 1 or 0 by
        // presence only, each step scaled by 31.
        int result = (super.hashCode() * 28629151);
        Triple selectedImpression = this.selectedImpression;
        result = result + (selectedImpression != null ? selectedImpression.hashCode() : 0);
        result = (31 * result) + (enabled ? 1 : 0);

        return (31 * result) + (listener != null ? 1 : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReviewUsefulModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ReviewUsefulModel reviewUsefulModel = (ReviewUsefulModel) obj;
        Triple review = this.selectedImpression;
        Triple selectedImpression = reviewUsefulModel.selectedImpression;
        // Null-safe Triple comparison. A null Triple and a Triple of NONE with zero counts are
        // unequal here, even though bindHolder draws them the same way.
        if (review != null ? !review.equals(selectedImpression) : selectedImpression != null) {
            return false;
        }
        if (enabled != reviewUsefulModel.enabled)
            return false;
        return (this.listener == null) == (reviewUsefulModel.listener == null);
    }

    @Override
    public final String toString() {
        return "ReviewUsefulModel_{selectedImpression=" + this.selectedImpression + ", enable=" + this.enabled + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long j) {
        super.l(j);
        return this;
    }
}
