/*
 * Holder exposing one TextView, looked up by the id name.
 */
package comment

import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class CommentNameHolder : BaseViewHolder() {

    val nameView by lazyItemView<TextView>(R.id.name)
}
