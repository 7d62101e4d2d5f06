/*
 * Holds a generation row's title text, content text and remove button, each bound to its view id
 * through lazyItemView delegation.
 */
package by.dorrinix.adverts.fragment.option_car

import android.view.View
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class GenerationRowHolder : BaseViewHolder() {

    val titleView: TextView by lazyItemView(R.id.text_name)
    val contentView: TextView by lazyItemView(R.id.text_content)
    val removeView: View by lazyItemView(R.id.button_remove)

}
