package by.dorrinix.ab.activity.generation

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions as ImageRequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransformation
import app.transform.RoundedCornersTransformation
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

/**
 * Caches the views of one generation row, each looked up lazily by id from itemView. It also holds
 * Glide options that center-crop the image and then round its corners, with a radius taken from a
 * dimension resource.
 */
class GenerationItemHolder : BaseViewHolder() {
    val imageView by lazyItemView<ImageView>(R.id.image)
    val nameView by lazyItemView<TextView>(R.id.name)
    val yearsView by lazyItemView<TextView>(R.id.years)
    val buttonMultiChoice by lazyItemView<CheckBox>(R.id.button_choice)
    val buttonSingleChoice by lazyItemView<RadioButton>(R.id.button_single_choice)
    val textCountView by lazyItemView<TextView>(R.id.text_count)
    lateinit var cornerTransform: ImageRequestOptions

    /**
     * cornerTransform is lateinit and assigned only here, so reading it before setItemView runs
     * throws UninitializedPropertyAccessException. The radius uses the item's own context and goes
     * into both corner arguments.
     */
    override fun setItemView(itemView: View) {
        super.setItemView(itemView)
        val radiusPx = itemView.context.resources.getDimensionPixelSize(R.dimen.generation_item_corners_radius).toFloat()
        cornerTransform = ImageRequestOptions().transform(CenterCropTransformation(), RoundedCornersTransformation(radiusPx, radiusPx))
    }
}
