package by.dorrinix.ab.epoxy_holders.advert

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

/**
 * The bookmarked advert row: when it was last up, and its bookmark toggle, which a progress
 * replaces while the bookmark request runs.
 */
class AdvertLastUpHolder : BaseViewHolder() {
    val lastUpView: TextView by lazyItemView(R.id.last_up)
    val bookmarkIconView: ImageView by lazyItemView(R.id.bookmark_icon)
    private val bookmarkProgress: View by lazyItemView(R.id.bookmark_progress)

    fun setLoading(loading: Boolean) {
        bookmarkProgress.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
