package review.model

import by.dorrinix.ab.repository.model.Page

/**
 * The named-argument copies that the review stats screen's Kotlin callers use, handed on to the
 * static copy of each entity with the bits of the passed fields cleared, so every other field is
 * kept.
 */
fun ReviewStatDescEntity.copy(
    reviews: List<*> = this.reviews,
    total: Int = this.total,
    page: Page = this.page,
    progress: Boolean = this.progress,
    isExpand: Boolean = this.isExpand,
    moreProgress: Boolean = this.moreProgress
): ReviewStatDescEntity =
    ReviewStatDescEntity.copy(this, ArrayList(reviews), total, page, progress, isExpand, moreProgress, 15)

fun ReviewsStatsEntity.copy(
    positive: List<*>? = this.positive,
    negative: List<*>? = this.negative,
    moot: List<*>? = this.moot
): ReviewsStatsEntity = ReviewsStatsEntity.copy(this, positive, negative, moot, 1 or 2 or 4 or 16 or 64)
