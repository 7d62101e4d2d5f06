/*
 * Epoxy model that draws a divider row whose size, colour and margins come from its attributes. On
 * bind it copies each attribute into a local, edits the item view's RecyclerView.LayoutParams with
 * them, and fills the background with the resolved colour.
 */
package app.advert.reviews

import android.view.ViewParent
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import by.dorrinix.advert.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import by.dorrinix.ui.base.ViewHelpers
import util.dpToPixels

@EpoxyModelClass
open class ReviewStatsDividerModel : EpoxyModelWithHolder<ReviewStatsDividerHolder>() {
    @EpoxyAttribute
    var width: Int = -1

    @EpoxyAttribute
    var height: Int = dpToPixels(1F)

    @EpoxyAttribute
    @ColorRes
    var color: Int = R.color.grey_300

    @EpoxyAttribute
    var marginsStart: Int = 0

    @EpoxyAttribute
    var marginEnd: Int = 0

    @EpoxyAttribute
    var marginTop: Int = 0

    @EpoxyAttribute
    var marginBottom: Int = 0

    override fun getDefaultLayout() = R.layout.view_review_stats_divider

    override fun createNewHolder(parent: ViewParent) = ReviewStatsDividerHolder()

    override fun bind(holder: ReviewStatsDividerHolder) {
        val width = width
        val height = height
        val color = color
        val marginsStart = marginsStart
        val marginEnd = marginEnd
        val marginTop = marginTop
        val marginBottom = marginBottom

        // Assigning the edited params back to layoutParams makes the view request a new layout
        // with the new size and margins.
        holder.itemView.layoutParams = (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
            this.width = width
            this.height = height

            setMarginStart(marginsStart)
            setMarginEnd(marginEnd)

            topMargin = marginTop
            bottomMargin = marginBottom
        }

        // color holds a resource id, so it is resolved to a colour value through the holder's
        // context before use.
        holder.itemView.setBackgroundColor(
            ContextCompat.getColor(ViewHelpers.contextOf(holder), color)
        )
    }
}
