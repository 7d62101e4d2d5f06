package app.filter2

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

/**
 * Only userFilterCheck is exposed to callers; the other views stay private to this holder.
 */
class UserFilterViewHolder : BaseViewHolder() {
    private val titleView by lazyItemView<TextView>(R.id.userFilterTitleView)
    private val contentView by lazyItemView<TextView>(R.id.userFilterContentView)
    val userFilterCheck by lazyItemView<CheckBox>(R.id.user_filter_check)
    private val newAdvertsIcon by lazyItemView<View>(R.id.new_adverts_icon)
}
