/*
 * Holds an advert item's quality title text and review progress bar, each resolved lazily from the
 * item view by id.
 */
package app.advert.quality

import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ab.widget.progress.ReviewProgressBar
import by.dorrinix.ui.base.BaseViewHolder

class AdvertQualityHolder : BaseViewHolder() {
    val qualityTitle: TextView by lazyItemView(R.id.qualityTitle)
    val progress: ReviewProgressBar by lazyItemView(R.id.progress)
}
