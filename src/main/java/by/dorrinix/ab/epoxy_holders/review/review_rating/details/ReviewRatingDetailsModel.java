package by.dorrinix.ab.epoxy_holders.review.review_rating.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.rating_details.RatingQualitiesController;
import by.dorrinix.ab.epoxy_holders.advert.AdvertClickDispatcher;
import by.dorrinix.abtest.util.FormatUtils;
import by.dorrinix.ab.widget.rating.RatingView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.RatingExtensions;
import com.bumptech.glide.ViewExtensions;
import com.google.android.material.tabs.TabLayout;

import comment.ReviewListClickListener;

import java.util.List;

import kotlin.collections.EmptyList;

import lazy.LazyValue;

import app.util4.PluralFormatter;

import app.review.AuthorTab;
import app.review.ReviewLevel;
import app.review.ReviewsModelDetailsEntity;

import extensions.TabLayoutFonts;

/*
 * ReviewRatingDetailsModel
 *
 * Базовая модель для рейтинга в рецензиях
 */
public abstract class ReviewRatingDetailsModel extends EpoxyModelWithHolder<ReviewRatingDetailsHolder> {
    public ReviewsModelDetailsEntity reviewEntity;
    public AuthorTab tabState;
    public ReviewDetailsListener listener;
    /**
     * Holds the tab listener that ReviewRatingDetailsFactory builds from this model. bind()
     * registers it on the tab layout.
     */
    public final LazyValue tabListener;

    public ReviewRatingDetailsModel() {
        tabListener = new LazyValue(new ReviewRatingDetailsFactory(this));
    }

    @Override
    public final void bind(ReviewRatingDetailsHolder holder) {
        ReviewsModelDetailsEntity reviewEntity = this.reviewEntity;
        AuthorTab tabState = this.tabState;
        // Nothing is bound unless both reviewEntity and tabState are set. In that case the views
        // keep whatever an earlier bind left in them.
        if (reviewEntity != null && tabState != null) {
            // With 3 or more reviews the flag is true. With 0, 1 or 2 it is false. It is passed on
            // to showRatings for the plus and minus tabs.
            boolean isManyReviews = reviewEntity.reviewsAmount >= 3;
            ((TextView) holder.getAmountOfReviews().getValue(holder, ReviewRatingDetailsHolder.viewProperties[3])).setText(
                    PluralFormatter.formatPluralWithDefaults(

                            ViewExtensions.getContext(holder),
                            reviewEntity.reviewsAmount,
                            R.string.review_2_stats_one,
                            R.string.review_2_stats_two,
                            R.string.review_2_stats_five,
                            R.string.review_2_stats_zero,
                            null,
                            64));
            ((TextView) holder.getAmountOfReviews().getValue(holder, ReviewRatingDetailsHolder.viewProperties[3])).setOnClickListener(new AdvertClickDispatcher(holder.getModel(), 7));
            ((RatingView) holder.getQualityRating().getValue(holder, ReviewRatingDetailsHolder.viewProperties[0])).applyRating(RatingExtensions.ratingColor(ViewExtensions.getContext(holder), reviewEntity.ratingAverage), RatingExtensions.roundRating(reviewEntity.ratingAverage) / 5.0F);
            ((TextView) holder.getRatingText().getValue(holder, ReviewRatingDetailsHolder.viewProperties[2])).setText(FormatUtils.formatFloat(Float.valueOf(reviewEntity.ratingAverage), true, Integer.valueOf(1)));
            // The title uses the manufacturer text only when the level ordinal is 0. Every other
            // level gets the model title.
            ReviewLevel level = reviewEntity.getLevel();
            ((TextView) holder.getAuthorReviewTitle().getValue(holder, ReviewRatingDetailsHolder.viewProperties[1])).setText(reviewEntity.getLevel().ordinal() == 0 ? R.string.reviews_rating_manufacturer_title : R.string.reviews_details_rating_model_title);
            // Levels with ordinal 0 or 1 hide the whole tab block. Every other level shows it and
            // fills it from tabState.
            switch (level.ordinal()) {
                case 0:
                case 1:
                    ViewExtensions.gone((TextView) holder.getTabTitle().getValue(holder, ReviewRatingDetailsHolder.viewProperties[4]));
                    ViewExtensions.gone((View) holder.getDivider().getValue(holder, ReviewRatingDetailsHolder.viewProperties[5]));
                    ViewExtensions.gone((View) holder.getTabsContent().getValue(holder, ReviewRatingDetailsHolder.viewProperties[11]));
                    ViewExtensions.gone(holder.getAuthorReviewTabLayout3());
                    ViewExtensions.gone((View) holder.getTabBg().getValue(holder, ReviewRatingDetailsHolder.viewProperties[12]));
                    break;
                default:
                    ViewExtensions.show((TextView) holder.getTabTitle().getValue(holder, ReviewRatingDetailsHolder.viewProperties[4]));
                    ViewExtensions.show((View) holder.getDivider().getValue(holder, ReviewRatingDetailsHolder.viewProperties[5]));
                    ViewExtensions.show((View) holder.getTabsContent().getValue(holder, ReviewRatingDetailsHolder.viewProperties[11]));
                    ViewExtensions.show(holder.getAuthorReviewTabLayout3());
                    ViewExtensions.show((View) holder.getTabBg().getValue(holder, ReviewRatingDetailsHolder.viewProperties[12]));
                    int tabNameId;

                    // The title follows the tabState ordinal: 1 is minus, 2 is plus, and anything
                    // else is rating. Ordinal 1 is minus here, while tab position 1 is plus.
                    switch (tabState.ordinal()) {
                        case 1:
                            tabNameId = R.string.review_screen_minus;
                            break;
                        case 2:
                            tabNameId = R.string.review_screen_plus;
                            break;
                        default:
                            tabNameId = R.string.review_screen_rating;
                            break;
                    }


                    ((TextView) holder.getTabTitle().getValue(holder, ReviewRatingDetailsHolder.viewProperties[4])).setText(tabNameId);
                    // The tabs are rebuilt on every bind. removeAllTabs runs before adding, so a
                    // reused holder never collects duplicates. The add order fixes the positions
                    // the tab listener reads.
                    TabLayout.Tab ratingTab = holder.getAuthorReviewTabLayout3().newTab();
                    ratingTab.setText(R.string.review_screen_rating);
                    TabLayout.Tab plusTab = holder.getAuthorReviewTabLayout3().newTab();
                    plusTab.setText(R.string.review_screen_plus);
                    TabLayout.Tab minusTab = holder.getAuthorReviewTabLayout3().newTab();
                    minusTab.setText(R.string.review_screen_minus);
                    holder.getAuthorReviewTabLayout3().removeAllTabs();
                    holder.getAuthorReviewTabLayout3().addTab(ratingTab);
                    holder.getAuthorReviewTabLayout3().addTab(plusTab);
                    holder.getAuthorReviewTabLayout3().addTab(minusTab);

                    // A tab is selected while any listener from an earlier bind of this holder is
                    // still attached. That listener can be notified before it is replaced below.
                    switch (tabState.ordinal()) {
                        case 0:
                            holder.getAuthorReviewTabLayout3().selectTab(ratingTab, true);
                            break;
                        case 1:
                            holder.getAuthorReviewTabLayout3().selectTab(minusTab, true);
                            break;
                        case 2:
                            holder.getAuthorReviewTabLayout3().selectTab(plusTab, true);
                            break;
                    }
                    // Clearing first keeps exactly one selection listener on the layout, however
                    // often the holder is rebound.
                    holder.getAuthorReviewTabLayout3().clearOnTabSelectedListeners();
                    holder.getAuthorReviewTabLayout3().addOnTabSelectedListener((RatingDetailsTabListener) holder.getModel().tabListener.getValue());
                    TabLayoutFonts.setFontBold(holder.getAuthorReviewTabLayout3(),
                            ViewExtensions.getContext(holder).getString(R.string.font_family_medium));
                    // The rating tab fills the qualities controller and hides the marks list, info
                    // icon and no-content text. The plus tab and the minus tab go through
                    // showRatings instead.
                    switch (tabState.ordinal()) {
                        case 0:
                            ViewExtensions.show(holder.getRatingsList3());
                            ViewExtensions.invisible(holder.getMarksList3());
                            ViewExtensions.invisible((ImageView)holder.getInfoIcon().getValue(holder, ReviewRatingDetailsHolder.viewProperties[9]));
                            ViewExtensions.invisible(holder.getNoContentText3());
                            // The show-all view is hidden, but it still gets a click listener.
                            ViewExtensions.gone(holder.getShowAll2());
                            holder.getShowAll2().setOnClickListener(new ReviewListClickListener(2));
                            RatingQualitiesController controller = (RatingQualitiesController)holder.getQualitiesController().getValue();
                            List ratings = reviewEntity.ratings;
                            // A missing ratings list becomes an empty list, so the controller
                            // never receives null. The limitations and advantages lists below get
                            // the same treatment.
                            if(ratings == null) {
                                ratings = EmptyList.INSTANCE;
                            }
                            controller.setUpRatings(ratings);
                            break;
                        case 1:
                            List limitations = reviewEntity.limitations;
                            holder.showRatings(limitations == null ? EmptyList.INSTANCE : limitations, false, isManyReviews);
                            break;
                        case 2:
                            List advantages = reviewEntity.advantages;
                            holder.showRatings(advantages == null ? EmptyList.INSTANCE : advantages, true, isManyReviews);
                            break;
                    }
                    return;

            }


        }
    }

    @Override
    public int getDefaultLayout() { return R.layout.view_review_rating_details_manufacturer_model; }
}
