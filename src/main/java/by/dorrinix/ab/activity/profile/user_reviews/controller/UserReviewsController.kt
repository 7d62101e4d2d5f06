/*
 * Builds the scrolling list of a user's reviews as Epoxy models. Each stored review gets a review
 * row, a moderation-status row when its status text is non-empty and closedByModeration is set, an
 * actions row when userReview is true, and a divider unless it is the last review. An optional
 * error/progress footer and a fixed bottom spacer follow. initReviews, showFooter and hideFooter
 * each change controller state and then call requestModelBuild, so buildModels always reads the
 * latest reviews and footer state. One RefreshCallback is shared by the review, actions and footer
 * models.
 */
package by.dorrinix.ab.activity.profile.user_reviews.controller

import android.view.ViewGroup
import app.review.entity.ReviewEntity
import app.ui.layout.DividerShadowModel
import app.epoxy.SpaceModel
import app.util.DeviceIdHelper
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.review.controller.model.ReviewActionsModel
import by.dorrinix.ab.activity.review.controller.model.ReviewStatusModel
import by.dorrinix.ab.epoxy_holders.review.ReviewModel
import chat.ErrorOrProgress
import chat.ErrorOrProgressModel
import com.airbnb.epoxy.EpoxyController
import callbacks.RefreshCallback

class UserReviewsController(
    private val listener: RefreshCallback
) : EpoxyController() {

    /**
     * Holds the controller's own copy of the reviews; it is only replaced as a whole by
     * initReviews.
     */
    private val reviews = mutableListOf<ReviewEntity>()
    /**
     * Null means no footer row is added.
     */
    private var errorOrProgressData: ErrorOrProgress? = null

    override fun buildModels() {
        reviews.forEachIndexed { index: Int, reviewEntity: ReviewEntity ->
            val reviewId = reviewEntity.reviewId
            val reviewStatus = reviewEntity.reviewStatus.reviewStatus
            // A null or empty status hides the status line in the review row and also rules out
            // the moderation row below.
            val isShowReviewStatus = reviewStatus != null && reviewStatus.isNotEmpty()
            val reviewModel = ReviewModel()
            // Row ids are built from reviewId, so reviews need distinct reviewIds for Epoxy to
            // keep their rows apart.
            reviewModel.id("review_$reviewId")
            reviewModel.reviewEntity = reviewEntity
            reviewModel.showUserReviewStatus = isShowReviewStatus
            reviewModel.listener = listener
            add(reviewModel)

            if (isShowReviewStatus && reviewEntity.reviewStatus.closedByModeration) {
                val reviewStatusModel = ReviewStatusModel()
                reviewStatusModel.id("review_status_$reviewId")
                reviewStatusModel.reviewStatusEntity = reviewEntity.reviewStatus
                add(reviewStatusModel)
            }

            if (reviewEntity.userReview) {
                val reviewActionsModel = ReviewActionsModel()
                reviewActionsModel.id("review_actions_$reviewId")
                reviewActionsModel.permission = reviewEntity.permission
                reviewActionsModel.reviewId = reviewId
                reviewActionsModel.listener = listener
                add(reviewActionsModel)
            }

            // With 3 reviews, dividers follow indexes 0 and 1 but not 2; an empty list adds none.
            if (index < reviews.size - 1) {
                val dividerModel = DividerShadowModel()
                dividerModel.id("divider$index")
                add(dividerModel)
            }
        }

        errorOrProgressData?.let { errorOrProgress ->
            val footerModel = ErrorOrProgressModel()
            footerModel.id("footer")
            footerModel.setError(errorOrProgress)
            footerModel.setFooterClickListener(listener)
            add(footerModel)
        }

        // The spacer is added on every build, even when there are no reviews and no footer.
        val spaceModel = SpaceModel()
        spaceModel.id("bottom_space")
        spaceModel.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The height is 60dp converted to pixels.
        spaceModel.height = DeviceIdHelper.dpToPixels(60F)
        spaceModel.backgroundRes = R.color.pale_grey
        add(spaceModel)
    }

    fun initReviews(reviews: List<ReviewEntity>) {
        // Clearing first makes this a replacement, not an append.
        this.reviews.clear()
        this.reviews.addAll(reviews)
        requestModelBuild()
    }

    fun showFooter(isError: Boolean, errorReason: String? = null) {
        // errorReason defaults to null; the stored pair is rendered by the footer model on the
        // next build.
        errorOrProgressData = ErrorOrProgress(errorReason, isError)
        requestModelBuild()
    }

    fun hideFooter() {
        errorOrProgressData = null
        requestModelBuild()
    }
}
