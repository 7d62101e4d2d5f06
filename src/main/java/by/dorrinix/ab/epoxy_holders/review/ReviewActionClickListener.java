/*
 * Turns a click on a review row into a callback. Type 0 hands the stored review to
 * onReviewSelected. Any other type builds a ProfileEntity from the review's account id, name and
 * photo URL and hands that to onProfileSelected. Both branches do nothing when the callbacks
 * object is null.
 */
package by.dorrinix.ab.epoxy_holders.review;

import android.view.View;

import by.dorrinix.ab.activity.profile.ProfileEntity;

import kotlin.jvm.internal.Intrinsics;

import app.review.entity.ReviewEntity;

public final class ReviewActionClickListener implements View.OnClickListener {
    public final int type;
    public final ReviewCallbacks listener;
    public final ReviewEntity entity;

    public ReviewActionClickListener(ReviewCallbacks reviewCallbacks, ReviewEntity reviewEntity, int type) {
        this.type = type;
        this.listener = reviewCallbacks;
        this.entity = reviewEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        ReviewCallbacks reviewCallbacks = this.listener;
        ReviewEntity reviewEntity = this.entity;
        switch (i) {
            case 0:
                // checkNotNullParameter throws if the stored review is null, so a null review
                // fails at click time rather than in the constructor.
                Intrinsics.checkNotNullParameter(reviewEntity, "$entity");
                if (reviewCallbacks != null) {
                    reviewCallbacks.onReviewSelected(reviewEntity);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(reviewEntity, "$entity");
                if (reviewCallbacks != null) {
                    // The three account fields and the literal 24 go to the ProfileEntity
                    // constructor as they stand.
                    reviewCallbacks.onProfileSelected(new ProfileEntity(reviewEntity.accountId, reviewEntity.accountName, reviewEntity.accountPhotoUrl, 24));
                    return;
                }
                return;
        }
    }
}
