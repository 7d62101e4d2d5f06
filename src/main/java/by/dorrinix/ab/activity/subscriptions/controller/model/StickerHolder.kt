/*
 * Holder that exposes a single sticker TextView, resolved through the lazyItemView delegate.
 */
package by.dorrinix.ab.activity.subscriptions.controller.model

import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class StickerHolder : BaseViewHolder() {
    val sticker by lazyItemView<TextView>(R.id.sticker)
}
