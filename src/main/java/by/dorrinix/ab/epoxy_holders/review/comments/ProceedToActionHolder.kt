/*
 * Holds the proceed to action button, looked up lazily in the item view.
 */
package by.dorrinix.ab.epoxy_holders.review.comments

import android.widget.Button
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class ProceedToActionHolder : BaseViewHolder() {
    val proceedToAction: Button by lazyItemView(R.id.proceedToAction)
}
