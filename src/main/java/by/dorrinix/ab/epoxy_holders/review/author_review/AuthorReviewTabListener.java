/*
 * Turns a tap on the author review tab strip into a call on the review screen. The tab's position
 * is mapped to an AuthorTab and passed to showTabState on the model's listener, which must be a
 * ReviewDetailsActivity or the cast fails. The listener is read from the model on each selection,
 * so it may be set after this object is built.
 */
package by.dorrinix.ab.epoxy_holders.review.author_review;

import by.dorrinix.ab.activity.review.ReviewDetailsActivity;

import com.google.android.material.tabs.TabLayout;

import app.review.AuthorTab;

public final class AuthorReviewTabListener implements TabLayout.OnTabSelectedListener {

    public AuthorReviewTabListener(AuthorReviewModelBase model) {
        this.model = model;
    }

    /**
     * Unselect and reselect are ignored, so tapping the tab already shown sends nothing.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Tab positions follow the order in which the tabs are added: rating, pros, cons.
        switch (tab.getPosition()) {
            case 0: {
                AuthorReviewListener authorReviewListener = model.listener;
                // With no listener set, the tap changes only the strip and not the screen's state.
                if (authorReviewListener != null) {
                    ((ReviewDetailsActivity) authorReviewListener).showTabState(AuthorTab.RATING);
                }
                break;
            }
            case 1: {
                AuthorReviewListener authorReviewListener = model.listener;
                if (authorReviewListener != null) {
                    ((ReviewDetailsActivity) authorReviewListener).showTabState(AuthorTab.PLUS);
                }
                break;
            }
            // Any position other than 0, 1 or 2 matches no case and does nothing.
            case 2: {
                AuthorReviewListener authorReviewListener = model.listener;
                if (authorReviewListener != null) {
                    ((ReviewDetailsActivity) authorReviewListener).showTabState(AuthorTab.MINUS);
                }
            }
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    public final AuthorReviewModelBase model;
}
