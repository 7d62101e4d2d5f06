/*
 * Activity-result callback for ReviewDetailsActivity whose type decides what a RESULT_OK means.
 * Type 0 moves the presenter's review data to a photo position read from the result intent and
 * redraws it. Any other type asks the presenter to reload the review. Results with any other code
 * are ignored for both types.
 */
package by.dorrinix.ab.activity.review;

import android.app.Activity;
import android.content.Intent;

import app.review.ReviewDetailsEntity;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewResultCallback implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    public final int type;

    public final ReviewDetailsActivity activity;

    public ReviewResultCallback(ReviewDetailsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult object) {
        int type = this.type;
        ReviewDetailsActivity activity = this.activity;
        switch (type) {
            case 0: {
                // Photo viewer closed: move the review to the photo position it returned.
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) object;
                int defaultIndex = ReviewDetailsActivity.DEFAULT_INDEX;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    // A missing intent and a missing extra both give position 0.
                    int position = data != null ? data.getIntExtra("advert_photos_position", 0) : 0;
                    ReviewDetailsPresenter presenter = activity.getPresenter();
                    ReviewDetailsEntity reviewData = presenter.reviewData;
                    // reviewData must be set before a photo result arrives; otherwise the Kotlin
                    // check throws UninitializedPropertyAccessException.
                    if (reviewData == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("reviewData");
                        throw null;
                    }
                    // reviewData is replaced with a copy carrying the new position before
                    // showReviewData runs, so the redraw uses the returned photo index.
                    presenter.reviewData = ReviewDetailsEntity.copy(reviewData, null, false, null, position, null, null, false, false, null, null, 1073737727);
                    presenter.showReviewData();
                }
                return;
            }
            default: {
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) object;
                int defaultIndex = ReviewDetailsActivity.DEFAULT_INDEX;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // A successful result for any non-zero type triggers a full reload rather than
                    // a local update.
                    activity.getPresenter().loadReview();
                }
                return;
            }
        }
    }
}
