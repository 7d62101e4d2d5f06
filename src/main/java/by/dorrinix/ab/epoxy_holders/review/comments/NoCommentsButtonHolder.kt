/*
 * Holds the no comments button, which is looked up lazily in the item view on first use.
 */
package by.dorrinix.ab.epoxy_holders.review.comments

import android.widget.Button
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class NoCommentsButtonHolder : BaseViewHolder() {
    val noCommentsButton: Button by lazyItemView(R.id.noCommentsButton)
}
