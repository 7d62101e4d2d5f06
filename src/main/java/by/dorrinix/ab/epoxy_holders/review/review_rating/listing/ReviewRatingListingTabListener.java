/*
 * Reports tab presses in the review-list header's tab layout to the model's listener as an
 * AuthorTab: position 0 is RATING, 1 is PLUS and 2 is MINUS. The listener is read from the model
 * at each selection, so a null listener or any other position does nothing.
 */
package by.dorrinix.ab.epoxy_holders.review.review_rating.listing;

import com.google.android.material.tabs.TabLayout;

import app.review.AuthorTab;

/*
 * Слушатель таб-лэйаута в виджете подробного оценивания отзыва
 */
public final class ReviewRatingListingTabListener implements TabLayout.OnTabSelectedListener {
    public final ReviewRatingListingModel model;

    public ReviewRatingListingTabListener(ReviewRatingListingModel model) {
        super();
        this.model = model;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch(tab.getPosition()) {
            case 1:
                ReviewRatingListingListener listener = this.model.listener;
                if (listener != null) {
                    listener.onTabSelected(AuthorTab.PLUS);
                }

                return;
            case 2:
                listener = this.model.listener;
                if (listener != null) {
                    listener.onTabSelected(AuthorTab.MINUS);
                }

                return;
            case 0:
                listener = this.model.listener;
                if (listener != null) {
                    listener.onTabSelected(AuthorTab.RATING);
                }

        }
    }


    /**
     * Reselecting the active tab sends nothing, so the listener hears only real changes of tab.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {   }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
