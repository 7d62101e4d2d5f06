/*
 * Turns a list of review entities into Epoxy models, one ReviewModel_ per review. Each model gets
 * a computed width and a fixed section height. initReviews stores the data, listener and width,
 * then asks for a rebuild; until it runs there are no reviews and reviewSpace stays -1.
 */
package by.dorrinix.ab.activity.review.controller

import android.content.Context
import by.dorrinix.advert.R
import by.dorrinix.ab.epoxy_holders.review.ReviewCallbacks
import by.dorrinix.ab.epoxy_holders.review.ReviewModel_
import app.review.entity.ReviewEntity
import com.airbnb.epoxy.EpoxyController
import com.vk.api.sdk.okhttp.b_2

class OtherReviewsController(
    private val context: Context) : EpoxyController() {

    private var listener: ReviewCallbacks? = null

    private val reviews = mutableListOf<ReviewEntity>()
    private var reviewSpace = -1

    override fun buildModels() {
        for (item in reviews) {
            // The reviewId is the Epoxy model id, which is how models are matched across rebuilds.
            ReviewModel_().id(item.reviewId)
                .reviewEntity(item)
                .width(reviewSpace)
                .height(context.resources.getDimensionPixelSize(R.dimen.review_model_section_height))
                .listener(listener)
                .addTo(this)
        }
    }

    fun initReviews(reviewsList: List<ReviewEntity>?, listener: ReviewCallbacks?) {
        // A null list keeps the reviews already held, but the listener and width are still
        // replaced and a rebuild is still requested.
        if (reviewsList != null) {
            reviews.clear()
            reviews.addAll(reviewsList)
        }

        this.listener = listener
        // Worked example: if b_2.F(context) returns 1080 and margin_screen is 32px, each review is
        // 1080 - 64 = 1016px wide.
        this.reviewSpace = b_2.F(context) - context.resources.getDimensionPixelSize(R.dimen.margin_screen) * 2
        this.requestModelBuild()
    }
}
