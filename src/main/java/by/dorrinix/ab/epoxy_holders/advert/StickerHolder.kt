/*
 * Holds the sticker label and its icon for an advert row, each found by layout id through
 * lazyItemView.
 */
package by.dorrinix.ab.epoxy_holders.advert

import android.widget.ImageView
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

internal class StickerHolder: BaseViewHolder() {
    val stickerView: TextView by lazyItemView(R.id.sticker)
    val stickerIconView: ImageView by lazyItemView(R.id.sticker_icon)
}
