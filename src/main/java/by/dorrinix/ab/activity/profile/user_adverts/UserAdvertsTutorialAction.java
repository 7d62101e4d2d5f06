package by.dorrinix.ab.activity.profile.user_adverts;

// import by.dorrinix.ab.activity.review_listing.ReviewListingActivity;

import tutorial.TutorialTargetView;
import tutorial.TutorialListener;

/**
 * kind 0 finishes the user adverts subscription tutorial with owner as UserAdvertsFragment. Any
 * other value finishes the review rating tutorial with owner as ReviewListingActivity.
 */
public final class UserAdvertsTutorialAction extends TutorialListener {
    // Selects which screen's tutorial this instance finishes.
    public final int kind;
    public final Object owner;

    public UserAdvertsTutorialAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onTargetClick(TutorialTargetView targetView) {
        // Both kinds dismiss the same way, and a null target view is ignored.
        switch (this.kind) {
            case 0:
                if (targetView != null) {
                    targetView.dismiss(true);
                    return;
                }
                return;
            default:
                if (targetView != null) {
                    targetView.dismiss(true);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onTargetDismissed() {
        switch (this.kind) {
            case 0:
                UserAdvertsFragment userAdvertsFragment = (UserAdvertsFragment) this.owner;
                userAdvertsFragment.getAdvertsRecycler().setScrollEnable(true);
                userAdvertsFragment.getPresenter().preferences.preferences.edit()
                        .putBoolean("KEY_SUBSCRIPTION_RECURRENT_TUTORIAL", true).apply();
                return;
            /* Left out: the review listing's tutorial, of another version: ReviewListingActivity keeps its recycler private and its presenter has no preferences; nothing constructs this action.
            default:
                ReviewListingActivity reviewListingActivity = (ReviewListingActivity) this.owner;
                reviewListingActivity.getReviewRecycler().setScrollEnable(true);
                reviewListingActivity.getPresenter().preferences.sharedPreferences.edit()
                        .putBoolean("KEY_REVIEW_RATING_TUTORIAL", true).apply();
                return;
            */
        }
    }
}
