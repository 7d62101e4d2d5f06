/*
 * Row of five star images showing an integer rating, where each star's tag holds its position from
 * 1 to 5 and updateRating fills every star up to the rating. In non-interactive mode each star is
 * clickable and sets its own value; in interactive mode the touch position across the width sets
 * the rating, and a release pushes it to the attached holder. The rating is saved in a bundle that
 * wraps the parent state.
 */
package by.dorrinix.core.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import util.ListUtils
import by.dorrinix.advert.R
import by.dorrinix.core.review.RateUsDialogFragment
import by.dorrinix.core.review.RatingViewHolder
import kotlin.math.ceil

class RatingBar
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?) :
	LinearLayout(context, attrs) {
	val rating: Int
		get() = ratingInternal

	private var ratingInternal = INITIAL_RATING
	private var starSize = 0
	private var starSpacing = 0
	private var fullStarRes = R.drawable.ic_star_rating_full
	private var emptyStarRes = R.drawable.ic_star_rating_empty
	var interactive = false
		private set
	// Ratings below this value are ignored by updateRating.
	var minimumRating = 0
	private val stars = ArrayList<ImageView>(5)
	var reviewSummary: RatingViewHolder? = null

	private fun setUpView(context: Context) {
		orientation = HORIZONTAL
		for (i in 0..4) {
			val star = LayoutInflater.from(context).inflate(R.layout.view_star, null) as ImageView
			star.tag = i + 1
			star.adjustViewBounds = true
			stars.add(star)
			// Click listeners are set only when the bar is not interactive; setUpView runs after
			// init has read that flag from the attributes.
			if (!interactive) {
				star.setOnClickListener { updateRating(star.tag as Int) }
			}
		}
		for (i in 0..4) {
			val star = stars[i]
			// Each star cell is the star size plus the spacing on both sides wide, and the star
			// size high.
			addView(star, starSize + starSpacing * 2, starSize)
		}
	}

	fun updateRating(rating: Int) {
		if (rating < minimumRating) {
			return
		}
		ratingInternal = rating
		// Example: with rating 3, the stars tagged 1 to 3 show the full image and 4 and 5 the
		// empty one.
		for (star in stars) {
			val starRating = star.tag as Int
			if (ratingInternal >= starRating) {
				star.setImageResource(fullStarRes)
			} else {
				star.setImageResource(emptyStarRes)
			}
		}
		reviewSummary?.icon?.setImageResource(RateUsDialogFragment.stickerForRating(rating))
	}

	// A disabled bar intercepts every touch, so its stars receive no clicks.
	override fun onInterceptTouchEvent(event: MotionEvent): Boolean = !isEnabled || super.onInterceptTouchEvent(event)

	override fun onRestoreInstanceState(state: Parcelable) {
		if (state is Bundle) {
			val params = state
			val superState = (ListUtils.getParcelable(params, "parent", Parcelable::class.java) as Parcelable?)
			ratingInternal = params.getInt("rating")
			super.onRestoreInstanceState(superState)
		} else {
			super.onRestoreInstanceState(state)
		}
		updateRating(ratingInternal)
	}

	override fun onSaveInstanceState(): Parcelable {
		val superState = super.onSaveInstanceState()
		return Bundle().apply {
			putParcelable("parent", superState)
			putInt("rating", ratingInternal)
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun onTouchEvent(event: MotionEvent): Boolean {
		if (!isEnabled) return true
		if (interactive) {
			// The touch x is clamped to between 1 and the measured width, then ceil(x * 5 / width)
			// gives the rating; width 500 and x 230 give ceil(2.3) = 3, and a touch at the left
			// edge still gives 1.
			var x = 1f
			if (event.x >= 1f) x = event.x
			val width = measuredWidth
			if (x > width) x = width.toFloat()
			val rating = ceil((x * 5 / width).toDouble()).toInt()
			updateRating(rating)
			// Every touch event redraws the stars, but only the release updates the holder's
			// fragment and rebinds its views.
			if (event.action == MotionEvent.ACTION_UP) {
				reviewSummary?.apply {
					fragment.rating = ratingInternal
					RateUsDialogFragment.bindRatingViews(binding, ratingBar.rating, true)
				}
			}
			return true
		}
		return super.onTouchEvent(event)
	}

	companion object {
		const val INITIAL_RATING = 0
	}

	init {
		val theme = context.theme
		val set = R.styleable.RatingBar
		var array: TypedArray? = null
		try {
			array = theme.obtainStyledAttributes(attrs, set, 0, 0)
			starSize = array.getDimensionPixelSize(1, 0)
			starSpacing = array.getDimensionPixelSize(2, 0)
			fullStarRes = array.getResourceId(3, R.drawable.ic_star_rating_full)
			emptyStarRes = array.getResourceId(4, R.drawable.ic_star_rating_empty)
			interactive = array.getBoolean(0, false)
		} finally {
			array?.recycle()
		}
		setUpView(context)
		updateRating(ratingInternal)
	}
}
