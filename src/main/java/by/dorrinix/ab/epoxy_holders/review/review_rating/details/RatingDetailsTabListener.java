/*
 * Turns a tab selection in the rating-details tab strip into a call on the model's listener, cast
 * to ReviewDetailsActivity, with the AuthorTab that matches the tab position. The listener is read
 * from the model at each selection, so one set or cleared after this object is built is still
 * honoured.
 */
package by.dorrinix.ab.epoxy_holders.review.review_rating.details;

import by.dorrinix.ab.activity.review.ReviewDetailsActivity;

import com.google.android.material.tabs.TabLayout;

import app.review.AuthorTab;

/*
 * RatingDetailsTabListener
 *
 * Слушатель таб-лэйаута в виджете деталей рейтинга
 */
public final class RatingDetailsTabListener implements TabLayout.OnTabSelectedListener {
    /**
     * The model, not a view holder, whose listener field is read on every selection.
     */
    public final ReviewRatingDetailsModel holder;

    public RatingDetailsTabListener(ReviewRatingDetailsModel holder) { this.holder = holder; }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ReviewDetailsListener listener;
        // Positions follow the order in which bind adds the tabs: 0 rating, 1 plus, 2 minus. Any
        // other position or a null listener does nothing, and a listener that is not a
        // ReviewDetailsActivity makes the cast throw.
        switch (tab.getPosition()) {
            case 2:
                listener = holder.listener;
                if (listener != null) {
                    ((ReviewDetailsActivity) listener).showManufacturerTabState(AuthorTab.MINUS);
                }
                break;
            case 1:
                listener = holder.listener;
                if (listener != null) {
                    ((ReviewDetailsActivity) listener).showManufacturerTabState(AuthorTab.PLUS);
                }
                break;
            case 0:
                listener  = holder.listener;
                if (listener != null) {
                    ((ReviewDetailsActivity) listener).showManufacturerTabState(AuthorTab.RATING);
                }
                break;

        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {  }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) { }
}
