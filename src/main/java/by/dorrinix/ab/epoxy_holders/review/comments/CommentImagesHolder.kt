/*
 * Builds a row of overlapping avatar image views inside the images container when the item view is
 * attached. setItemView stores the view and gets the LayoutHolder through containerLazy, which is
 * created once. It then clears the container and creates spanCount ImageViews. Each one is added
 * to the LayoutHolder's list and positioned with a ConstraintSet. Every avatar ends up hidden.
 */
package by.dorrinix.ab.epoxy_holders.review.comments

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder
import app.views.beGone
import app.util.DeviceIdHelper

class CommentImagesHolder : BaseViewHolder() {
    internal val imagesContainer: ConstraintLayout by lazyItemView(R.id.imagesContainer)
    val newCommentsAmountText: TextView by lazyItemView(R.id.newCommentsAmountText)
    /**
     * Is first read in setItemView after itemView is assigned, because the factory reads
     * itemView.context.
     */
    @JvmField val containerLazy = lazy(AvatarsContainerFactory(this))

    override fun setItemView(itemView: View) {
        // This has to come before containerLazy.value, whose factory uses this item view.
        this.itemView = itemView
        val layoutHolder = containerLazy.value
        @Suppress("UNCHECKED_CAST")
        val imageViews = layoutHolder.lazyValue.value as MutableList<ImageView>

        val container = layoutHolder.parent
        // Removes the current children before the avatars are added.
        container.removeAllViews()

        val constraintSet = ConstraintSet()
        constraintSet.clone(container)

        // Each 22dp avatar starts 10dp after the start of the previous one
        for (index in 0 until layoutHolder.spanCount) {
            val imageView = ImageView(layoutHolder.context).apply {
                // Ids run from 0 to spanCount - 1. The constraints below refer to these ids.
                id = index
                val avatarPadding = DeviceIdHelper.dpToPixels(2f)
                setPadding(avatarPadding, avatarPadding, avatarPadding, avatarPadding)
                setBackgroundResource(R.drawable.border_for_avatar)
            }

            container.addView(imageView)

            imageViews.add(imageView)

            with(constraintSet) {
                connect(
                        imageView.id, ConstraintSet.BOTTOM,
                        container.id, ConstraintSet.BOTTOM, 0
                )
                connect(
                        imageView.id, ConstraintSet.TOP,
                        container.id, ConstraintSet.TOP, 0
                )

                // The first avatar is anchored to the container's start. With 22dp avatars and a
                // 10dp step, index 2 starts at 20dp and covers the last 12dp of index 1.
                val sourceId = if (index == 0) container.id else imageViews[index - 1].id
                val margin = if (index == 0) 0 else DeviceIdHelper.dpToPixels(10f)

                connect(
                        imageView.id, ConstraintSet.START,
                        sourceId, ConstraintSet.START, margin
                )
                // Width and height are set directly on the constraint's layout, giving a 22dp
                // square.
                getConstraint(imageView.id)
                        .layout
                        .mWidth = DeviceIdHelper.dpToPixels(22f)
                getConstraint(imageView.id)
                        .layout
                        .mHeight = DeviceIdHelper.dpToPixels(22f)
            }
            // The constraints are applied after each avatar is added, so the later connections can
            // refer to views already in the container.
            constraintSet.applyTo(container)
            container.setConstraintSet(null)
            container.requestLayout()
        }

        // All avatars start hidden.
        imageViews.forEach { imageView -> imageView.beGone() }
    }


}
