/*
 * Holds lazily looked-up views for a list row with a load-more button and a progress indicator.
 */
package app.advert.reviews

import android.view.View
import android.widget.Button
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class LoadMoreReviewsHolder : BaseViewHolder() {
    val loadMoreReviews by lazyItemView<Button>(R.id.load_more_reviews)
    val progressBar by lazyItemView<View>(R.id.progress_bar)
}
