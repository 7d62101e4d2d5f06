/*
 * Shows five clickable star images for a rating on a 0 to 1 scale, where each star covers 0.2.
 * computeStarDrawables maps a rating to one drawable per star: empty, half or full. setRating
 * applies those drawables, and applyRating also recolors each star's "filledColor" layer. Both
 * skip work when the rating equals the stored value. The star size and spacing are read from two
 * indexes of the same styled attribute set.
 */
package by.dorrinix.ab.widget.rating

import android.content.Context
import android.util.AttributeSet
import android.util.SparseIntArray
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import by.dorrinix.advert.AdvertStyleables
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.advert.controller.model.ClickHandler
import drawable.StarLayer
import drawable.StarWrapper
import paint.StarPainter

/**
 * Customizable rating view.
 */
class RatingView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * This is the span of one star on the 0 to 1 scale. The half and quarter steps derived from
     * it, 0.1 and 0.05, set the rounding thresholds for a partial star.
     */
    @JvmField val ratingStep = 0.2F
    private val quarterStep: Float
    private val halfStep: Float
    private val starSize: Int
    private val starSpacing: Int
    private val stars = ArrayList<ImageView>(STAR_COUNT)
    @JvmField var ratingListener: ((Float) -> Unit)? = null

    private var rating: Float
    private var emptyVariant: Boolean = false

    /**
     * This is read at compute time, so setStarEmpty only shows on the next rating change that
     * differs.
     */
    private val emptyStar: Int
        @DrawableRes
        get() = if (emptyVariant) R.drawable.ic_star_empty_empty
        else R.drawable.ic_star_empty

    companion object {

        const val ZERO = 0

        private const val STAR_COUNT = 5
    }

    init {
        halfStep = ratingStep.div(2)
        quarterStep = ratingStep.div(4)

        starSize = context.theme.obtainStyledAttributes(
            attrs,
            AdvertStyleables.photoAttrs,
            0,
            0
        ).run {

            try {
                getDimensionPixelSize(0, 0)
            } finally {
                recycle()
            }
        }

        starSpacing = context.theme.obtainStyledAttributes(
            attrs,
            AdvertStyleables.photoAttrs,
            0,
            0
        ).run {

            try {
                getDimensionPixelSize(2, 0)
            } finally {
                recycle()
            }
        }

        setUpView(context)

        // In the layout preview the rating is 1, which shows five full stars.
        if (isInEditMode) {
            setRating(1F)
        }

        // The reset to -1 happens after any preview rating, so the first real setRating or
        // applyRating call is never skipped by the equality check, even for 0.
        rating = -1F
    }

    private fun setUpView(context: Context) {
        orientation = HORIZONTAL

        for (i in 0 until STAR_COUNT) {
            // Only the last star has no right margin, so spacing appears between stars and not
            // after them.
            val marginRight = if (i != STAR_COUNT - 1) starSpacing else 0

            ImageView(context).apply {
                layoutParams = LayoutParams(starSize, starSize).apply {
                    setMargins(0, 0, marginRight, 0)
                }

                stars.add(this)
                setOnClickListener(ClickHandler(i, 1, this@RatingView))
            }
        }

        for (star in stars) {
            addView(star)
        }
    }

    /**
     * The rating is expected to lie between 0 and 1. Every star starts empty, and the stars
     * covered by whole steps turn full. The remainder then picks the next star: at most 0.05 stays
     * empty, up to 0.15 becomes half, and above that becomes full. For example, 0.67 gives three
     * full stars and a remainder of 0.07, so the fourth star is half. With 0.78 the remainder is
     * 0.18, so the fourth star is full. A negative rating leaves all stars empty.
     */
    fun computeStarDrawables(rating: Float): SparseIntArray {
        val result = SparseIntArray(STAR_COUNT)

        for (i in 0 until STAR_COUNT) {
            result.append(i, emptyStar)
        }

        var fullStarCount = Math.floor((rating / ratingStep).toDouble()).toInt()
        for (i in 0 until fullStarCount) {
            result.put(i, R.drawable.ic_star_full)
        }

        // With all five stars full there is no next star to round, so the method stops before
        // writing index 5.
        if (fullStarCount == STAR_COUNT) {
            return result
        }

        val mod = rating - ratingStep * fullStarCount
        // An exact multiple of the step leaves the remaining stars empty.
        if (mod == 0F) {
            return result
        }

        when {
            mod <= halfStep -> {
                if (mod > quarterStep) {
                    result.put(fullStarCount, R.drawable.ic_star_half)
                }
            }
            mod - halfStep > quarterStep -> {
                result.put(fullStarCount, R.drawable.ic_star_full)
            }
            else -> {
                result.put(fullStarCount, R.drawable.ic_star_half)
            }
        }

        return result
    }

    /**
     * For each star this sets the image and builds a StarPainter for it. If the painter's renderer
     * has a "filledColor" target, its fill becomes color. A call with the stored rating does
     * nothing, even when the color differs.
     */
    fun applyRating(color: Int, rating: Float) {
        if (this.rating == rating) return
        this.rating = rating
        val starDrawables = computeStarDrawables(rating)

        @Suppress("LoopToCallChain")
        val start = starDrawables.size()
        for (i in 0 until start) {
            val starDrawableRes = starDrawables[i]
            val imageView = stars[i]
            imageView.setImageResource(starDrawables[i])

            val etalon = StarPainter(context, starDrawableRes, imageView)
            ((etalon.drawable as StarWrapper).state.renderer.targets["filledColor"] as StarLayer?)?.apply {
                fillColor = color
            }

            imageView.invalidate()
        }
    }

    fun getRating(): Float {
        return rating
    }

    fun setOnRatingChangedListener(listener: (Float) -> Unit) {
        ratingListener = listener
    }

    /**
     * Only the images change here; ratingListener is not invoked.
     */
    fun setRating(rating: Float) {
        if (this.rating == rating) return
        this.rating = rating
        val starDrawables = computeStarDrawables(rating)

        for (i in 0 until starDrawables.size()) {
            val imageView = stars[i]
            imageView.setImageResource(starDrawables[i])
        }
    }

    fun setStarEmpty(starEmpty: Boolean) {
        emptyVariant = starEmpty
    }
}
