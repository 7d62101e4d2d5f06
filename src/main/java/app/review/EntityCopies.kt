package app.review

import app.advert.entity.ReviewAdvertsEntity
import by.dorrinix.ab.repository.model.comments.Comments
import reviews.OtherReviewsEntity

/**
 * The named-argument copies that the review screen's Kotlin callers use, handed on to the static
 * copy of each entity with the bits of the passed fields cleared, so every other field is kept.
 */
fun ReviewDetailsEntity.copy(
    advertsEntity: ReviewAdvertsEntity? = this.advertsEntity,
    isAdvertsProgress: Boolean = this.isAdvertsProgress,
    advertsError: Throwable? = this.advertsError,
    selectedImage: Int = this.selectedImage,
    selectedImpression: Triple<*, *, *>? = this.selectedImpression,
    otherReviews: OtherReviewsEntity? = this.otherReviews,
    impressionEnable: Boolean = this.impressionEnable,
    isCommentsProgress: Boolean = this.isCommentsProgress,
    commentsError: Throwable? = this.commentsError,
    comments: Comments? = this.comments
): ReviewDetailsEntity = ReviewDetailsEntity.copy(
    this, advertsEntity, isAdvertsProgress, advertsError, selectedImage, selectedImpression, otherReviews,
    impressionEnable, isCommentsProgress, commentsError, comments, 60812415
)

fun OtherReviewsEntity.copy(
    isLoading: Boolean = this.isLoading,
    error: Throwable? = this.error,
    reviews: List<*>? = this.reviews
): OtherReviewsEntity = OtherReviewsEntity.copy(this, isLoading, error, reviews, 4)
