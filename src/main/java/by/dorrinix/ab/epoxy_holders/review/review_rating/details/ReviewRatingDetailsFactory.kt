/*
 * Each invocation creates a new RatingDetailsTabListener bound to the same holder model.
 */
package by.dorrinix.ab.epoxy_holders.review.review_rating.details

class ReviewRatingDetailsFactory(private val holder: ReviewRatingDetailsModel):
    Function0<RatingDetailsTabListener> {

    override fun invoke(): RatingDetailsTabListener = RatingDetailsTabListener(holder)

}
