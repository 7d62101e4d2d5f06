/*
 * Handles clicks on the review-listing screen, with the action code given at construction deciding
 * the response. Action 0 reloads reviews through the activity's presenter. Action 1 starts the
 * activity described by the Intent that p0.r builds from this activity. Any other value copies the
 * presenter's current options into its filter holder and asks the view state to open the filter.
 */
package by.dorrinix.ab.activity.review_listing;

import android.view.View;

import by.dorrinix.ab.activity.create_review.CreateReviewActivity;

import app.options.ReviewsOptionsNew;

import io.reactivex.rxjava3.internal.operators.observable.p0;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewListingClickListener implements View.OnClickListener {
    public final int action;
    public final ReviewListingActivity activity;

    public ReviewListingClickListener(ReviewListingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        int action = this.action;
        ReviewListingActivity reviewListingActivity = this.activity;
        switch (action) {
            case 0:
                int reloadMarker = ReviewListingActivity.ZERO;
                Intrinsics.checkNotNullParameter(reviewListingActivity, "this$0");
                reviewListingActivity.getPresenter().loadReviews(false);
                return;
            case 1:
                int createMarker = ReviewListingActivity.ZERO;
                Intrinsics.checkNotNullParameter(reviewListingActivity, "this$0");
                int createReviewMarker = CreateReviewActivity.ZERO;
                // The Intent is built from the activity itself, and startActivity launches it on
                // top of this screen.
                reviewListingActivity.startActivity(p0.r(reviewListingActivity));
                return;
            default:
                int filterMarker = ReviewListingActivity.ZERO;
                Intrinsics.checkNotNullParameter(reviewListingActivity, "this$0");
                ReviewListingPresenter presenter = reviewListingActivity.getPresenter();
                ReviewsOptionsNew reviewsOptionsNew = presenter.options;
                // The holder is loaded before the filter is shown, so the filter screen starts
                // from the listing's current options.
                presenter.filterOptionsHolder.setOptions(reviewsOptionsNew);
                // presenter.total is what the view receives as its filterIndex argument.
                presenter.getViewState().showReviewsFilter(presenter.total);
                return;
        }
    }
}
