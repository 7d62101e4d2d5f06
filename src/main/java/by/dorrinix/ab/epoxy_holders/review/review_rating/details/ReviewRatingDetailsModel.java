/*
 * Shared bind logic for the rating-details widget, which fills a ReviewRatingDetailsHolder from
 * reviewEntity and shows the content for tabState. When both are set, it fills the review count,
 * the stars and the average text. The star fill is the rounded average divided by 5, so an average
 * of 5 fills all stars and 2.5 fills half. The entity's level decides whether the tab area appears
 * at all. When it does, the tab strip is rebuilt on every bind, and one lazily made
 * RatingDetailsTabListener reports later presses; the model never changes tabState itself.
 */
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
import by.dorrinix.ui.base.ViewHelpers;
import by.dorrinix.ab.widget.rating.RatingStars;
import com.google.android.material.tabs.TabLayout;

import comment.ReviewListClickListener;

import java.util.List;

import kotlin.collections.EmptyList;

import lazy.LazyValue;

import app.util.PluralFormatter;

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
    /**
     * Data for the widget; bind does nothing at all while this or tabState is null.
     */
    public ReviewsModelDetailsEntity reviewEntity;
    /**
     * Selected tab. bind reads its ordinal (0 rating, 1 minus, 2 plus) to choose the title, the
     * selected tab and the list shown.
     */
    public AuthorTab tabState;
    /**
     * Receiver of tab changes, read by RatingDetailsTabListener at each selection; it may be null.
     */
    public ReviewDetailsListener listener;
    /**
     * Its value is cast to RatingDetailsTabListener and attached to the tab layout in bind.
     */
    public final LazyValue tabListener;

    public ReviewRatingDetailsModel() {
        // The factory is given this model, so the tab listener can reach the model's listener
        // field.
        tabListener = new LazyValue(new ReviewRatingDetailsFactory(this));
    }

    @Override
    public final void bind(ReviewRatingDetailsHolder holder) {
        // Copied into locals so the null check and every later use see the same values.
        ReviewsModelDetailsEntity reviewEntity = this.reviewEntity;
        AuthorTab tabState = this.tabState;
        if (reviewEntity != null && tabState != null) {
            // Passed to showRatings for the plus and minus tabs; for example, 2 reviews give false
            // and 3 give true.
            boolean isManyReviews = reviewEntity.reviewsAmount >= 3;
            ((TextView) holder.getAmountOfReviews()).setText(
                    PluralFormatter.formatPluralDefault(

                            ViewHelpers.contextOf(holder),
                            reviewEntity.reviewsAmount,
                            R.string.review_2_stats_one,
                            R.string.review_2_stats_two,
                            R.string.review_2_stats_five,
                            R.string.review_2_stats_zero,
                            null,
                            64));
            ((TextView) holder.getAmountOfReviews()).setOnClickListener(new AdvertClickDispatcher(this, 7));
            ((RatingView) holder.getQualityRating()).applyRating(RatingStars.colorFor(ViewHelpers.contextOf(holder), reviewEntity.ratingAverage), RatingStars.roundToHalfStar(reviewEntity.ratingAverage) / 5.0F);
            ((TextView) holder.getRatingText()).setText(FormatUtils.formatFloat(Float.valueOf(reviewEntity.ratingAverage), true, Integer.valueOf(1)));
            // Level ordinal 0 picks the manufacturer title and also hides the tabs, as ordinal 1
            // does; any other level shows the tab area.
            ReviewLevel level = reviewEntity.getLevel();
            ((TextView) holder.getAuthorReviewTitle()).setText(reviewEntity.getLevel().ordinal() == 0 ? R.string.reviews_rating_manufacturer_title : R.string.reviews_details_rating_model_title);
            switch (level.ordinal()) {
                case 0:
                case 1:
                    // Levels 0 and 1 hide the whole tab area, so no tab is built and no list is
                    // filled for them.
                    ViewHelpers.hide((TextView) holder.getTabTitle());
                    ViewHelpers.hide((View) holder.getDivider());
                    ViewHelpers.hide((View) holder.getTabsContent());
                    ViewHelpers.hide(holder.getAuthorReviewTabLayout());
                    ViewHelpers.hide((View) holder.getTabBg());
                    break;
                default:
                    ViewHelpers.show((TextView) holder.getTabTitle());
                    ViewHelpers.show((View) holder.getDivider());
                    ViewHelpers.show((View) holder.getTabsContent());
                    ViewHelpers.show(holder.getAuthorReviewTabLayout());
                    ViewHelpers.show((View) holder.getTabBg());
                    int tabNameId;

                    // The title follows tabState; any ordinal other than 1 or 2 falls back to the
                    // rating title.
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


                    ((TextView) holder.getTabTitle()).setText(tabNameId);
                    // Tabs are made in the order rating, plus, minus, which fixes positions 0, 1
                    // and 2 that RatingDetailsTabListener maps back to AuthorTab.
                    TabLayout.Tab ratingTab = holder.getAuthorReviewTabLayout().newTab();
                    ratingTab.setText(R.string.review_screen_rating);
                    TabLayout.Tab plusTab = holder.getAuthorReviewTabLayout().newTab();
                    plusTab.setText(R.string.review_screen_plus);
                    TabLayout.Tab minusTab = holder.getAuthorReviewTabLayout().newTab();
                    minusTab.setText(R.string.review_screen_minus);
                    // Old listeners are dropped before the tabs are replaced, so rebuilding the
                    // strip on a reused view does not fire a listener left from an earlier bind.
                    holder.getAuthorReviewTabLayout().clearOnTabSelectedListeners();
                    holder.getAuthorReviewTabLayout().removeAllTabs();
                    holder.getAuthorReviewTabLayout().addTab(ratingTab);
                    holder.getAuthorReviewTabLayout().addTab(plusTab);
                    holder.getAuthorReviewTabLayout().addTab(minusTab);

                    // A tab is selected before this model's listener is attached below, so no
                    // listener is notified of this selection.
                    switch (tabState.ordinal()) {
                        // Ordinal 1 selects the minus tab at position 2 and ordinal 2 the plus tab
                        // at position 1, matching the title chosen above; any other ordinal
                        // selects nothing.
                        case 0:
                            holder.getAuthorReviewTabLayout().selectTab(ratingTab, true);
                            break;
                        case 1:
                            holder.getAuthorReviewTabLayout().selectTab(minusTab, true);
                            break;
                        case 2:
                            holder.getAuthorReviewTabLayout().selectTab(plusTab, true);
                            break;
                    }
                    // The same listener object is added on every bind, since it comes from
                    // tabListener.
                    holder.getAuthorReviewTabLayout().addOnTabSelectedListener((RatingDetailsTabListener) tabListener.getValue());
                    TabLayoutFonts.setFontBold(holder.getAuthorReviewTabLayout(),
                            ViewHelpers.contextOf(holder).getString(R.string.font_family_medium));
                    // The rating tab shows the ratings list and hides the marks, info icon and
                    // empty text. The minus and plus tabs pass their lists to showRatings with
                    // false and true.
                    switch (tabState.ordinal()) {
                        case 0:
                            ViewHelpers.show(holder.getRatingsList());
                            ViewHelpers.makeInvisible(holder.getMarksList());
                            ViewHelpers.makeInvisible((ImageView)holder.getInfoIcon());
                            ViewHelpers.makeInvisible(holder.getNoContentText());
                            ViewHelpers.hide(holder.getShowAll());
                            holder.getShowAll().setOnClickListener(new ReviewListClickListener(2));
                            RatingQualitiesController controller = (RatingQualitiesController)holder.getQualitiesController().getValue();
                            List ratings = reviewEntity.ratings;
                            // A null list becomes Kotlin's EmptyList, so the controller always
                            // receives a list.
                            if(ratings == null) {
                                ratings = EmptyList.INSTANCE;
                            }
                            controller.setUpRatings(ratings);
                            break;
                        case 1:
                            List limitations = reviewEntity.limitations;
                            // Null lists are replaced by EmptyList here too, so showRatings is
                            // never given null.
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

    /**
     * Layout used by every subclass that does not override it.
     */
    @Override
    public int getDefaultLayout() { return R.layout.view_review_rating_details_manufacturer_model; }
}
