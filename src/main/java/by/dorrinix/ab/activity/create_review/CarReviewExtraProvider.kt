/*
 * Returns the CarReview parcelable stored under the "REVIEW" extra of the activity's intent, or
 * null if either is absent.
 */
package by.dorrinix.ab.activity.create_review

import by.dorrinix.ab.repository.model.car_review.CarReview

class CarReviewExtraProvider(private val activity: CreateReviewActivity) : () -> CarReview? {
    override fun invoke(): CarReview? {
        return activity.intent?.getParcelableExtra<CarReview>("REVIEW")
    }
}
