/*
 * Holder exposing one TextView, looked up by the id sticker.
 */
package comment

import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class StickerHolder : BaseViewHolder() {
    val stickerView by lazyItemView<TextView>(R.id.sticker)
}
