/*
 * Holds the views of a list footer: a progress bar, a retry text and an error reason text, each
 * found through lazyItemView by id.
 */
package chat

import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class FooterViewHolder : BaseViewHolder() {
    val footerProgress: MaterialProgressBar by lazyItemView(R.id.footerProgress)
    val retry: TextView by lazyItemView(R.id.retry)
    val errorReason: TextView by lazyItemView(R.id.error_reason)
}
