package advert.items

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder
import gc.h_2
import ac.i_2
import ac.y_2

class GenerationItemView : BaseViewHolder() {
    val imageView: ImageView by lazyItemView(R.id.image)
    val nameView: TextView by lazyItemView(R.id.name)
    val additionalText: TextView by lazyItemView(R.id.years)
    val buttonMultiChoice: CheckBox by lazyItemView(R.id.button_choice)
    val buttonSingleChoice: RadioButton by lazyItemView(R.id.button_single_choice)
    val textCountView: TextView by lazyItemView(R.id.text_count)
    /**
     * Assigned only in setItemView; reading it before that throws.
     */
    lateinit var imageTransform: h_2

    /**
     * The transform is built once per holder, because the corner radius comes from the item view's
     * resources.
     */
    override fun setItemView(itemView: View) {
        this.itemView = itemView

        val context = itemView.context
        val radius = context.resources.getDimensionPixelSize(R.dimen.generation_item_corners_radius).toFloat()
        // Same radius for both values; the cast is needed because y returns a wider type.
        imageTransform = h_2()
                .y(
                        i_2(),
                    y_2(radius, radius)
                ) as h_2
    }
}
