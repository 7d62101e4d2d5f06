package app.filter

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

/**
 * The views of a saved-search row, looked up by id when first read.
 */
class UserFilterViewHolder : BaseViewHolder() {
    val titleView by lazyItemView<TextView>(R.id.userFilterTitleView)
    val contentView by lazyItemView<TextView>(R.id.userFilterContentView)
    val userFilterCheck by lazyItemView<CheckBox>(R.id.user_filter_check)
    val newAdvertsIcon by lazyItemView<View>(R.id.new_adverts_icon)
}
