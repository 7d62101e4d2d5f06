/*
 * Binds one author review card: a rating badge, a three-tab strip (rating, pros, cons) and a
 * content area that changes with the chosen tab. The fields listener, reviewEntity and tabState
 * are set from outside, and bind reads them; both e and u route a holder into bind. The tabs are
 * added in the order rating, pros, cons, so AuthorReviewTabListener can map a tapped position 0, 1
 * or 2 back to an AuthorTab. The row's view comes from the view_author_review layout returned by
 * i.
 */
package by.dorrinix.ab.epoxy_holders.review.author_review;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.rating_details.RatingQualitiesController;
import by.dorrinix.ab.activity.rating_details.AdvertPhotoHolder;
import by.dorrinix.abtest.util.FormatUtils;
import by.dorrinix.ab.widget.rating.RatingView;

import by.dorrinix.ui.base.BaseViewHolder;

import com.google.android.material.tabs.TabLayout;

import kotlin.reflect.KProperty;

import extensions.TabLayoutFonts;

import app.review.AuthorTab;
import app.review.ReviewDetailsEntity;

import java.util.List;

import lazy.LazyValue;
import by.dorrinix.ab.widget.rating.RatingStars;
import by.dorrinix.ui.base.ViewHelpers;

public abstract class AuthorReviewModelBase extends com.airbnb.epoxy.w {

    /**
     * Receiver of tab changes; AuthorReviewTabListener reads it at tap time and casts it to
     * ReviewDetailsActivity.
     */
    public AuthorReviewListener listener;

    public ReviewDetailsEntity reviewEntity;

    /**
     * Which tab is shown; bind draws nothing unless both this and reviewEntity are set.
     */
    public AuthorTab tabState;

    // Lazily created listener that forwards tab selection to the review screen.
    public final LazyValue tabsHelper;

    public AuthorReviewModelBase() {
        // The provider is handed this model; the value is built only when first requested.
        tabsHelper = new LazyValue(new TabListenerProvider(this));
    }

    public final void bind(AuthorReviewHolder holder) {
        AuthorTab authorTab;
        ReviewDetailsEntity reviewEntity = this.reviewEntity;
        // If either field is null, the holder's views keep whatever an earlier bind left in them.
        if (reviewEntity != null && (authorTab = tabState) != null) {
            float rating = reviewEntity.ratingAverage;
            // Progress is the rounded rating as a share of five stars; a rounded value of 3.5
            // gives 0.7.
            float progress = RatingStars.roundToHalfStar(rating) / 5.0F;
            Integer backgroundColor = RatingStars.colorFor(ViewHelpers.contextOf(holder), rating);
            RatingView qualityRating = (RatingView) holder.getQualityRating();
            qualityRating.applyRating(backgroundColor, progress);
            TextView textView = (TextView) holder.getRatingText();
            textView.setText(FormatUtils.formatFloat(rating, true, (Integer) 1));
            TextView textView2 = (TextView) holder.getTabTitle();

            // The title follows tabState; an AuthorTab outside the three cases throws here, so the
            // later switches only ever see RATING, PLUS or MINUS.
            switch (authorTab) {
                case RATING: {
                    textView2.setText(R.string.review_screen_rating);
                    break;
                }
                case PLUS: {
                    textView2.setText(R.string.review_screen_plus);
                    break;
                }
                case MINUS: {
                    textView2.setText(R.string.review_screen_minus);
                    break;
                }
                default: {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            }

            TabLayout tabLayout = holder.getAuthorReviewTabLayout();
            TabLayout.Tab ratingTab = tabLayout.newTab();
            ratingTab.setText(R.string.review_screen_rating);
            tabLayout = holder.getAuthorReviewTabLayout();
            TabLayout.Tab plusTab = tabLayout.newTab();
            plusTab.setText(R.string.review_screen_plus);
            tabLayout = holder.getAuthorReviewTabLayout();
            TabLayout.Tab minusTab = tabLayout.newTab();
            minusTab.setText(R.string.review_screen_minus);
            tabLayout = holder.getAuthorReviewTabLayout();
            // Emptying the strip before adding means a recycled holder ends up with exactly these
            // three tabs at positions 0, 1 and 2, the order the tab listener relies on.
            tabLayout.removeAllTabs();
            tabLayout = holder.getAuthorReviewTabLayout();
            tabLayout.addTab(ratingTab);
            tabLayout = holder.getAuthorReviewTabLayout();
            tabLayout.addTab(plusTab);
            tabLayout = holder.getAuthorReviewTabLayout();
            tabLayout.addTab(minusTab);

            // Selects the tab matching tabState so the strip agrees with the title and content set
            // in this bind.
            switch (authorTab) {
                case RATING: {
                    tabLayout = holder.getAuthorReviewTabLayout();
                    tabLayout.selectTab(ratingTab, true);
                    break;
                }
                case PLUS: {
                    tabLayout = holder.getAuthorReviewTabLayout();
                    tabLayout.selectTab(plusTab, true);
                    break;
                }
                case MINUS: {
                    tabLayout = holder.getAuthorReviewTabLayout();
                    tabLayout.selectTab(minusTab, true);
                    break;
                }
            }

            // Drop listeners left over from a previous bind before adding ours.
            tabLayout = holder.getAuthorReviewTabLayout();
            tabLayout.clearOnTabSelectedListeners();
            tabLayout = holder.getAuthorReviewTabLayout();
            // The listener comes from the lazy value of the model held by the holder, cast to
            // AuthorReviewTabListener.
            tabLayout.addOnTabSelectedListener((AuthorReviewTabListener) holder.model.tabsHelper.getValue());
            tabLayout = holder.getAuthorReviewTabLayout();
            String string = ViewHelpers.contextOf(holder).getString(R.string.font_family_medium);
            TabLayoutFonts.setFontBold(tabLayout, string);

            switch (authorTab) {
                case RATING: {
                    // Rating tab: only the ratings list stays visible; the marks list, the info
                    // icon and the empty-state text are hidden.
                    ViewHelpers.show(holder.getRatingsList());
                    ViewHelpers.hide(holder.getMarksList());
                    ImageView imageView = (ImageView) holder.getInfoIcon();
                    ViewHelpers.hide(imageView);
                    ViewHelpers.hide(holder.getNoContentText());

                    AdvertPhotoHolder source = AdvertPhotoHolder.AUTHOR;
                    // A new controller is built on every bind and given the entity's ratings, with
                    // a null list replaced by an empty one.
                    RatingQualitiesController ratingQualitiesController = new RatingQualitiesController(source, false);
                    List ratings = reviewEntity.ratings;
                    ratingQualitiesController.setUpRatings(ratings == null ? kotlin.collections.EmptyList.INSTANCE : ratings);
                    holder.getRatingsList().setItemAnimator(null);
                    RecyclerView ratingsList = holder.getRatingsList();
                    ViewHelpers.contextOf(holder);
                    // Orientation 1 is LinearLayoutManager.VERTICAL and false turns off reverse
                    // layout, so ratings stack from top to bottom.
                    ratingsList.setLayoutManager(new LinearLayoutManager(ViewHelpers.contextOf(holder), 1, false));
                    holder.getRatingsList().setAdapter(ratingQualitiesController.getAdapter());
                    break;
                }
                case PLUS:
                    // Pros and cons go through the same showMarks call; pros are passed with true
                    // and cons with false.
                    holder.showMarks(reviewEntity.pros, true);
                    break;
                case MINUS:
                    holder.showMarks(reviewEntity.cons, false);
            }
        }

    }

    @Override
    public final void e(Object holder) {
        // Both this method and u hand the holder to bind, so either entry point draws the same
        // content.
        bind((AuthorReviewHolder) holder);
    }

    @Override
    public final int i() {
        return R.layout.view_author_review;
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((AuthorReviewHolder) holder);
    }
}
