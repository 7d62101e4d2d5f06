/*
 * Draws a horizontal divider drawable under each visible RecyclerView child and leaves matching
 * space below each item. getItemOffsets sets the bottom gap to the drawable's intrinsic height,
 * and onDraw paints the drawable into that gap across the list's width, inside its horizontal
 * padding.
 */
package app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import by.dorrinix.advert.R

class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val divider: Drawable?

    init {
        this.divider = ContextCompat.getDrawable(context, R.drawable.bg_divider)
    }

    override fun getItemOffsets(rectangle: Rect, view: View, recyclerView: RecyclerView, recyclerViewState: RecyclerView.State) {
        super.getItemOffsets(rectangle, view, recyclerView, recyclerViewState)
        // With no drawable the bottom offset is 0, so items are laid out with no gap.
        rectangle.set(0, 0, 0, if(this.divider != null) divider.getIntrinsicHeight() else 0)
    }

    override fun onDraw(canvas: Canvas, recyclerView: RecyclerView, recyclerViewState: RecyclerView.State) {
        val l = recyclerView.paddingLeft
        val r = recyclerView.width - recyclerView.paddingRight

        for (childIndex in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(childIndex)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val i = child.bottom + params.bottomMargin.toInt()
            // Adding translationY keeps the divider attached to an item while it is animated.
            val t = i + child.translationY.toInt()
            val b = t + (if (divider != null) divider.intrinsicHeight else 0)
            // Maps the child's 0..1 alpha to the drawable's 0..255 range, so a child at 0.5 gives
            // a divider alpha of 127.
            divider?.alpha = (child.alpha * 255).toInt()
            divider?.setBounds(l, t, r, b)
            divider?.draw(canvas)
        }
    }
}
