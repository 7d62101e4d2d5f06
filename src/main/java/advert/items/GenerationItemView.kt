/*
 * Holds the views of a row with an image, a name, a years line, a count, a multi-choice checkbox
 * and a single-choice radio button. When the item view is attached, the holder also builds Glide
 * request options once, so binding code can reuse them for every image load in this row.
 */
package advert.items

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions

class GenerationItemView : BaseViewHolder() {
    val imageView: ImageView by lazyItemView(R.id.image)
    val nameView: TextView by lazyItemView(R.id.name)
    val additionalText: TextView by lazyItemView(R.id.years)
    val multiChoiceButton: CheckBox by lazyItemView(R.id.button_choice)
    val singleChoiceButton: RadioButton by lazyItemView(R.id.button_single_choice)
    val textCountView: TextView by lazyItemView(R.id.text_count)
    /**
     * Set only in setItemView; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageTransform: RequestOptions

    override fun setItemView(itemView: View) {
        this.itemView = itemView

        val context = itemView.context
        val radius = context.resources.getDimensionPixelSize(R.dimen.generation_item_corners_radius).toFloat()
        // Crops the image to fill, then rounds only the top-left and top-right corners; the two
        // bottom corners get radius 0, so the image sits flush against content below it.
        imageTransform = RequestOptions()
                .transform(
                        CenterCrop(),
                    GranularRoundedCorners(radius, radius, 0f, 0f)
                ) as RequestOptions
    }
}
