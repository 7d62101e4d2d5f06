/*
 * Exposes the share and bookmark views of the advert actions row, including an animator around the
 * bookmark button. Its companion picks the text color resource that suits the advert's color
 * token.
 */
package by.dorrinix.ab.activity.advert.controller.model

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder
import app.advert.entity.AdvertEntity

class AdvertShareHolder : BaseViewHolder() {

    val actionsContainer: View by lazyItemView(R.id.container_actions)

    val actionsUnderline: View by lazyItemView(R.id.underline_actions)

    val actions: TextView by lazyItemView(R.id.text_action)

    val actionShare: ImageView by lazyItemView(R.id.icon_share)

    val actionBookmark: ImageView by lazyItemView(R.id.icon_bookmark)

    val actionShareButton: View by lazyItemView(R.id.button_share)

    val actionMarkButton: View by lazyItemView(R.id.button_bookmark)

    val animatorButtonBookmark: View by lazyItemView(R.id.animator_button_bookmark)

    companion object {

        // Returns text_primary_dark only for the eight listed tokens, and the match is
        // case-sensitive. A null advert, or a missing or empty color, gives text_primary, as does
        // any other token. For example, "red" gives text_primary_dark, while "Red" or "white"
        // gives text_primary.
        @ColorRes
        @JvmStatic
        fun resolveTextColor(advert: AdvertEntity?): Int {
            val colorToken: String? = advert?.shortEntity?.color
            return if (TextUtils.isEmpty(colorToken)) {
                R.color.text_primary
            } else when (colorToken) {
                "skyblue", "maroon", "violet", "red", "blue", "black", "brown", "green" -> R.color.text_primary_dark
                else -> R.color.text_primary
            }
        }
    }
}
