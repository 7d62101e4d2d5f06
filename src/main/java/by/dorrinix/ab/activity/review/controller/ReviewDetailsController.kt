/*
 * Builds the review details screen as one ordered column of Epoxy sections, from the images and
 * header blocks through the adverts, text, ratings and other reviews, down to a comments preview.
 * The adverts, other-reviews and comments parts each show a SkeletonModel_ while loading or after
 * an error, and their real content otherwise. initReview stores the data and user id, and the two
 * tab methods store the selected tabs. All three request a rebuild, so buildModels always reads
 * the latest stored state. Many sections are added even when review is null and are given null
 * data.
 */
package by.dorrinix.ab.activity.review.controller

import by.dorrinix.advert.R
import by.dorrinix.ab.activity.notifications.CommentItemMapper
import by.dorrinix.ab.activity.review.controller.model.AuthorModel_
import by.dorrinix.ab.activity.review.controller.model.OtherReviewsModel_
import by.dorrinix.ab.activity.review.controller.model.ReviewActionsModel_
import by.dorrinix.ab.activity.review.controller.model.ReviewAdvertsData
import by.dorrinix.ab.activity.review.controller.model.ReviewAdvertsModel_
import by.dorrinix.ab.activity.review.controller.model.ReviewDetailsTextModel_
import by.dorrinix.ab.activity.review.controller.model.ReviewImagesSectionModel_
import by.dorrinix.ab.activity.review.controller.model.ReviewStatusModel_
import by.dorrinix.ab.activity.review.controller.model.TechInformationModel_
import by.dorrinix.ab.activity.review.controller.model.TopReviewSectionModel_
import by.dorrinix.ab.epoxy_holders.review.ReviewUsefulModel_
import by.dorrinix.ab.epoxy_holders.review.ReviewYoutubeModel_
import by.dorrinix.ab.epoxy_holders.review.author_review.AuthorReviewModel_
import by.dorrinix.ab.epoxy_holders.review.comments.CommentsHeaderModel_
import by.dorrinix.ab.epoxy_holders.review.comments.ReviewCommentsPausedModel_
import by.dorrinix.ab.epoxy_holders.review.comments.ReviewNoCommentsModel_
import by.dorrinix.ab.epoxy_holders.review.comments.ReviewProceedToCommentsModel_
import by.dorrinix.ab.epoxy_holders.review.review_rating.details.ReviewRatingDetailsManufacturerModel_
import by.dorrinix.ab.repository.model.comments.Comment
import com.airbnb.epoxy.EpoxyController
import comment.CommentItem
import comment.CommentModel_
import util.dpToPixels
import review.decor.ReviewEpoxyModel
import app.review.AuthorTab
import app.review.ReviewDetailsEntity
import app.ui.layout.SkeletonModel_
import app.ui.layout.SkeletonType
import app.epoxy.SpaceModel_

class ReviewDetailsController(private val listener: ReviewEpoxyModel) : EpoxyController() {

    /**
     * Stays null until initReview runs; buildModels still adds the unconditional sections and
     * passes them null values.
     */
    private var review: ReviewDetailsEntity? = null
    /**
     * Only whether this is null is read: a non-null id sets userLogged to true for the
     * empty-comments model.
     */
    private var userId: Long? = null

    /**
     * The selected tabs live in the controller and are passed in on every build, so a rebuild
     * keeps the chosen tab.
     */
    private var currentAuthorTab = AuthorTab.RATING
    private var currentManufacturerTab = AuthorTab.RATING

    /**
     * Passes the car author's userId to CommentItemMapper, or null when there is no review or
     * author; the other arguments are the same constants for every comment.
     */
    private fun createEntityFromComment(item: Comment, isBestComment: Boolean): CommentItem {
        val authorId = review?.carAuthor?.userId
        return CommentItemMapper.toCommentItem(item, false, isBestComment, authorId, true, null, 32)
    }

    override fun buildModels() {
        // Images are added only when the list is non-null and not empty.
        review?.let {
            if (!it.images.isNullOrEmpty()) {
                ReviewImagesSectionModel_()
                        .id("images")
                        .images(it.images ?: emptyList())
                        .selectedImage(it.selectedImage)
                        .listener(listener)
                        .addTo(this)
            }
        }

        SpaceModel_()
                .id("space")
                .width(-1)
                .height(dpToPixels(8f))
                .backgroundRes(R.color.white_primary)
                .addTo(this)

        val reviewStatus = review?.reviewStatus

        // A null review, a null status or an empty status string all skip the status model.
        if (!reviewStatus?.reviewStatus.isNullOrEmpty()) {
            ReviewStatusModel_().id("review_status")
                    .reviewStatusEntity(reviewStatus)
                    .addTo(this)
        }

        // Owner actions appear only when isUserReview is exactly true; null counts as false.
        if (review?.isUserReview == true) {
            ReviewActionsModel_().id("review_actions")
                    .permission(review?.permission)
                    .listener(listener)
                    .addTo(this)
        }

        TopReviewSectionModel_()
                .id("top_section")
                .data(review?.topSection)
                .listener(listener)
                .addTo(this)

        AuthorModel_()
                .id("author")
                .carAuthor(review?.carAuthor)
                .listener(listener)
                .addTo(this)

        TechInformationModel_()
                .id("techInformation")
                .techInformation(review?.techInformation)
                .addTo(this)

        // Loading or error takes priority over content. For example, isAdvertsProgress false with
        // a non-null advertsError gives the skeleton showProgress false plus the error message.
        if (review?.isAdvertsProgress == true || review?.advertsError != null) {
            SkeletonModel_()
                    .id("skeleton_adverts")
                    .showProgress(review?.isAdvertsProgress == true)
                    .errorMessage(review?.advertsError)
                    .type(SkeletonType.ADVERTS)
                    .listener(listener)
                    .addTo(this)
        } else if (review?.advertsEntity != null && review!!.advertsEntity!!.total > 0) {
            // Reached only with no progress and no error; a null advertsEntity or a total of 0
            // adds nothing here.
            ReviewAdvertsModel_()
                    .id("reviewAdverts")
                    .data(ReviewAdvertsData(review?.carName, review?.advertsEntity))
                    .listener(listener)
                    .addTo(this)
        }

        ReviewDetailsTextModel_()
                .id("review_details_text")
                .review(review?.text)
                .addTo(this)

        // With no link, a 16dp white spacer is added in place of the video.
        if (review?.youtubeLink != null) {
            ReviewYoutubeModel_()
                    .withDefaultId()
                    .youtubeLink(review?.youtubeLink)
                    .addTo(this)
        } else {
            SpaceModel_()
                    .id("space_2")
                    .width(-1)
                    .height(dpToPixels(16f))
                    .backgroundRes(R.color.white_primary)
                    .addTo(this)
        }

        // The tab comes from currentAuthorTab, so updateAuthorTab can switch it without a new
        // review.
        AuthorReviewModel_()
                .id("authorReview")
                .listener(listener)
                .tabState(currentAuthorTab)
                .reviewEntity(review)
                .addTo(this)

        // The manufacturer rating is added only when reviewsDetailsEntity is non-null.
        review?.reviewsDetailsEntity?.let {
            ReviewRatingDetailsManufacturerModel_()
                    .id("manufacturer_rating")
                    .listener(listener)
                    .tabState(currentManufacturerTab)
                    .reviewsDetailsEntity(it)
                    .addTo(this)
        }

        // enabled falls back to true when the review or its impressionEnable is null.
        ReviewUsefulModel_()
                .id("reviewUseful")
                .listener(listener)
                .enabled(review?.impressionEnable ?: true)
                .selectedImpression(review?.selectedImpression)
                .addTo(this)

        // Uses the same loading-or-error-first rule as adverts. The else branch adds the list only
        // when isLoading is exactly false, so a null otherReviews, a null isLoading or an empty
        // reviews list adds nothing.
        if (review?.otherReviews?.isLoading == true || review?.otherReviews?.error != null) {
            SkeletonModel_()
                    .id("skeleton_other_reviews")
                    .showProgress(review?.otherReviews?.isLoading == true)
                    .errorMessage(review?.otherReviews?.error)
                    .type(SkeletonType.OTHER_REVIEWS)
                    .listener(listener)
                    .addTo(this)
        } else if (review?.otherReviews?.isLoading == false &&
                review?.otherReviews?.error == null &&
                review?.otherReviews?.reviews?.isNotEmpty() == true) {
            OtherReviewsModel_()
                    .id("other_reviews")
                    .reviews(review?.otherReviews)
                    .listener(listener)
                    .addTo(this)
        }

        // The header is always added, ahead of either the comments skeleton or the preview.
        CommentsHeaderModel_()
                .id("comments_header")
                .addTo(this)

        // While comments load or after an error, only the skeleton follows the header.
        if (review?.isCommentsProgress == true || review?.commentsError != null) {
            SkeletonModel_()
                    .id("skeleton_comments")
                    .showProgress(review?.isCommentsProgress == true)
                    .errorMessage(review?.commentsError)
                    .type(SkeletonType.COMMENTS)
                    .listener(listener)
                    .addTo(this)
        } else {
            // A null comments object adds nothing after the header.
            review?.comments?.let { comments ->
                if (comments.total == 0) {
                    // With zero comments, enabled true shows the empty state; false or null shows
                    // the paused model.
                    if (comments.settings.enabled == true) {
                        ReviewNoCommentsModel_()
                                .id("review_no_comments")
                                .userLogged(userId != null)
                                .listener(listener)
                                .addTo(this)
                    } else {
                        ReviewCommentsPausedModel_()
                                .id("review_comments_paused")
                                .addTo(this)
                    }
                } else {
                    // A pinned best comment is previewed, with its parent placed above it if it
                    // has one. Otherwise the first listed comment is shown. Likes are off in every
                    // preview.
                    val bestCommentItem = comments.pins?.best
                    if (bestCommentItem != null) {
                        val parent = bestCommentItem.parent
                        if (parent != null) {
                            // The parent is mapped with isBestComment false; only the pinned
                            // comment itself is marked best.
                            val parentItem = createEntityFromComment(parent, false)
                            CommentModel_()
                                    .id(parent.id)
                                    .comment(parentItem)
                                    .likesActive(false)
                                    .listener(listener)
                                    .addTo(this)
                        }

                        val comment = bestCommentItem.comment
                        val item = createEntityFromComment(comment, true)
                        CommentModel_()
                                .id(comment.id)
                                .comment(item)
                                .likesActive(false)
                                .listener(listener)
                                .addTo(this)
                    } else {
                        // If total is non-zero but the list is empty, no comment is shown, though
                        // the proceed link below is still added.
                        val comment = comments.comments.firstOrNull()
                        if (comment != null) {
                            val item = createEntityFromComment(comment, false)
                            CommentModel_()
                                    .id(comment.id)
                                    .comment(item)
                                    .likesActive(false)
                                    .listener(listener)
                                    .addTo(this)
                        }
                    }

                    // Added whenever total is non-zero, after whichever preview was built.
                    ReviewProceedToCommentsModel_()
                            .id("proceed_to_comments")
                            .listener(listener)
                            .addTo(this)
                }
            }
        }
    }

    /**
     * The whole review is replaced, and the rebuild reflects every section from the new data.
     */
    fun initReview(data: ReviewDetailsEntity, userId: Long?) {
        this.review = data
        this.userId = userId
        requestModelBuild()
    }

    /**
     * Only the tab value changes; the rebuild lets Epoxy rebind the author review model with the
     * new tabState.
     */
    fun updateAuthorTab(currentAuthorTab: AuthorTab) {
        this.currentAuthorTab = currentAuthorTab
        requestModelBuild()
    }

    /**
     * Same pattern as updateAuthorTab, feeding tabState of the manufacturer rating model.
     */
    fun updateManufacturerTab(currentManufacturerTab: AuthorTab) {
        this.currentManufacturerTab = currentManufacturerTab
        requestModelBuild()
    }
}
