package by.dorrinix.ab.activity.create_review

import by.dorrinix.ab.repository.model.car_review.CarReview
import kotlin.jvm.functions.Function0

class CarReviewExtraProvider(private val activity: CreateReviewActivity) : Function0<CarReview?> {
    override fun invoke(): CarReview? {
        // Returns null when there is no intent or no extra under this exact key.
        return activity.intent?.getParcelableExtra<CarReview>("CreateReviewActivity.EXTRAS_REVIEW")
    }
}
