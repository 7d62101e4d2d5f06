/*
 * Holds the views of an expandable review block and turns a tap into a collapse or expand request
 * to the controller of a ReviewStatsHolder. The static helper reads the loading flag, expand flag,
 * data id, review type and page from a ReviewProgress and forwards them to collapseReviews or
 * expandReview. A null holder or controller turns the call into a no-op.
 */
package app.advert.reviews

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ab.repository.model.Page
import by.dorrinix.ab.widget.progress.ReviewProgressBar
import by.dorrinix.ui.base.BaseViewHolder
import review.ReviewStatsHolder

class ReviewExpandHolder : BaseViewHolder() {
    val title by lazyItemView<TextView>(R.id.title)
    val progress by lazyItemView<ReviewProgressBar>(R.id.progress)
    val arrow by lazyItemView<ImageView>(R.id.arrow)
    val progressBar by lazyItemView<View>(R.id.progress_bar)

    companion object {
        // Does nothing while loading; collapses an expanded block, otherwise requests its reviews.
        @JvmStatic
        fun updateReviewExpansion(reviewProgress: ReviewProgress?, controllerHolder: ReviewStatsHolder?) {
            // A null reviewProgress passes this check and the next one, so it reaches the expand
            // branch with an empty id and a null type.
            if (reviewProgress?.progress == true) {
                return
            }

            if (reviewProgress?.isExpand == true) {
                val reviewId = reviewProgress.data?.id ?: ""

                val reviewType = reviewProgress.reviewType

                controllerHolder?.controller?.collapseReviews(reviewId, reviewType)
            } else {
                val reviewId = reviewProgress?.data?.id ?: ""
                val reviewType = reviewProgress?.reviewType
                // If no page is known, expansion starts from Page(0, 0, null, 0).
                val currentPage = reviewProgress?.data?.page ?: Page(0, 0, null, 0)

                controllerHolder?.controller?.expandReview(reviewId, reviewType, currentPage)
            }
        }
    }
}
