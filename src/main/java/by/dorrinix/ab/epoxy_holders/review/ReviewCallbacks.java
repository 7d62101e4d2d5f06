/*
 * Declares the three callbacks a review list uses to report deleting a review, opening a profile
 * and opening a review.
 */
package by.dorrinix.ab.epoxy_holders.review;

import by.dorrinix.ab.activity.profile.ProfileEntity;
import app.review.entity.ReviewEntity;

public interface ReviewCallbacks {

    void onReviewDeleted(ReviewEntity ic_car);

    void onProfileSelected(ProfileEntity profileEntity);

    void onReviewSelected(ReviewEntity ic_car);

}
