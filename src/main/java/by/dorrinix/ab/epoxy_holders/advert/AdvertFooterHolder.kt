/*
 * Holds the footer views of an advert item and lets a caller show or hide an indeterminate
 * progress bar in them. setLoading(true) builds the bar in code, adds it to the ConstraintLayout
 * and pins it vertically centred at the end edge through a ConstraintSet. setLoading(false)
 * removes it and clears the stored reference.
 */
package by.dorrinix.ab.epoxy_holders.advert

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder
import app.util.DeviceIdHelper
import by.dorrinix.ui.base.ViewHelpers

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class AdvertFooterHolder : BaseViewHolder() {

    private val lastUpView: TextView by lazyItemView(R.id.last_up)
    val bookmarkIconView: ImageView by lazyItemView(R.id.bookmark_icon)
    private val layout: ConstraintLayout by lazyItemView(R.id.layout)

    /**
     * Non-null only while a loading bar is attached; setLoading(false) uses it to know which view
     * to take out of the layout.
     */
    var progressBar: MaterialProgressBar? = null


    fun setLoading(isLoading: Boolean) {
        if (!isLoading) {
            layout.removeView(progressBar)
            progressBar = null
        } else {
            progressBar = MaterialProgressBar(ViewHelpers.contextOf(this)).apply {
                id = View.generateViewId()
            }

            progressBar?.isIndeterminate = true
            val progressBarSize = DeviceIdHelper.dpToPixels(20F)
            // The bar is square, with the same 20 dp in pixels used for width and height.
            progressBar?.layoutParams =
                androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(progressBarSize, progressBarSize)

            layout.addView(progressBar)

            // Sides: 3 = top, 4 = bottom, 7 = end
            val cs: androidx.constraintlayout.widget.ConstraintSet = androidx.constraintlayout.widget.ConstraintSet()
            // Cloning after addView captures the new bar along with the existing children, so the
            // connections below apply to it and applyTo keeps everyone else's constraints.
            cs.clone(layout)
            // The ?. and ?: 0 are needed because a mutable property cannot be smart-cast; the bar
            // was just assigned, so its generated id is what gets used.
            cs.connect(progressBar?.id ?: 0, 3, layout.id, 3)
            cs.connect(
                progressBar?.id ?: 0,
                4,
                layout.id,
                4
            )
            cs.connect(
                progressBar?.id ?: 0, 7,
                layout.id, 7, DeviceIdHelper.dpToPixels(16F)
            )
            cs.applyTo(layout)
            layout.setConstraintSet(null)
            layout.requestLayout()
        }
    }

}
