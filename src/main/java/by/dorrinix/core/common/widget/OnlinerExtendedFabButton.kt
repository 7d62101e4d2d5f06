/*
 * Floating action button made of an icon and a label that switches between an extended pill
 * showing the label and a collapsed round button showing only the icon. expand and collapse
 * animate the change with one shared 100 ms AutoTransition, resize the layout params from
 * sizeMode, and rebuild the ripple background through applyShape using the tint. The public scroll
 * listener expands the button when a finished scroll leaves a list that cannot scroll either way,
 * and collapses it otherwise.
 */
package by.dorrinix.core.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.styleable.OnlinerStyleable
import app.ui.FabSize
import app.ui.RoundedOutlineProvider
import app.ui.ScrollState
import app.util.DeviceIdHelper
import by.dorrinix.advert.R
import kotlin.math.min
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import by.dorrinix.ui.base.ViewHelpers

class OnlinerExtendedFabButton
constructor(context: Context, attrs: AttributeSet?) :
	LinearLayout(context, attrs, 0) {
	var recyclerView: RecyclerView? = null
	lateinit var text: TextView
	lateinit var icon: AppCompatImageView
	private var tint = 0
	var sizeMode = FabSize.NORMAL
	var extended = false
	var scrollState: ScrollState = ScrollState.NONE
	// States 1, 2 and 0 are RecyclerView's dragging, settling and idle states; only an idle that
	// ends a tracked drag or settle triggers the check, so repeated idle callbacks do nothing.
	val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
		override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
			when (state) {
				1 -> scrollState = ScrollState.DRAGGING
				2 -> scrollState = ScrollState.SETTLING
				0 -> {
					if (scrollState != ScrollState.NONE) {
						scrollState = ScrollState.NONE
						recyclerView.post {
							if (!recyclerView.canScrollVertically(-1) && !recyclerView.canScrollVertically(1)) {
								expand()
							} else {
								collapse()
							}
						}
					}
				}
			}
		}
	}

	// Pressed color: an HSV component lower than the other two is scaled down by 20%.
	private fun getStateListColor(color: Int): IntArray {
		// Example: HSV (200, 0.5, 0.9) keeps its hue, which is not the lowest; saturation 0.5 is
		// the lowest and becomes 0.4; value 0.9 is then compared with the new 0.4 and stays. Each
		// later check sees the values already scaled.
		val hsv = FloatArray(3)
		Color.colorToHSV(color, hsv)
		val hue = hsv[0]
		val saturation = hsv[1]
		if (hue < saturation && hue < hsv[2]) {
			hsv[0] = hue * 0.8f
		}
		val newHue = hsv[0]
		if (saturation < newHue && saturation < hsv[2]) {
			hsv[1] = saturation * 0.8f
		}
		val value = hsv[2]
		if (value < newHue && value < hsv[1]) {
			hsv[2] = value * 0.8f
		}
		return intArrayOf(Color.HSVToColor(hsv))
	}

	fun applyShape(size: Int) {
		// An empty state set matches every state, so the ripple always uses the one derived color,
		// and a corner radius of half the size fully rounds the ends.
		val stateListColor = ColorStateList(arrayOf(IntArray(0)), getStateListColor(tint))
		val defaultCornerRadius = (size / 2).toFloat()
		val shape = ShapeDrawable(RoundRectShape(FloatArray(8) {
			defaultCornerRadius
		}, RectF(), FloatArray(8)))
		shape.paint.color = tint
		background = RippleDrawable(stateListColor, shape, null)
		outlineProvider = RoundedOutlineProvider(defaultCornerRadius)
		elevation = DeviceIdHelper.dpToPixels(3f).toFloat()
	}

	fun collapse() {
		extended = false
		// Unlike expand, collapse is not guarded by the flag, so it always re-applies the
		// collapsed size and shape.
		TransitionManager.beginDelayedTransition(this, expandTransition)
		ViewHelpers.hide(text)
		val layoutParams = getLayoutParams()
		layoutParams.height = sizeMode.collapsedSize()
		layoutParams.width = sizeMode.collapsedSize()
		gravity = Gravity.CENTER
		setLayoutParams(layoutParams)
		applyShape(sizeMode.collapsedSize())
	}

	fun detachRecyclerView() {
		if (recyclerView != null) {
			recyclerView!!.removeOnScrollListener(scrollListener)
			recyclerView = null
		}
	}

	fun expand() {
		if (!extended) {
			extended = true
			TransitionManager.beginDelayedTransition(this, expandTransition)
			ViewHelpers.show(text)
			val layoutParams = getLayoutParams()
			layoutParams.height = sizeMode.expandedSize()
			layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
			gravity = Gravity.CENTER_VERTICAL
			setLayoutParams(layoutParams)
			applyShape(sizeMode.expandedSize())
		}
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		val width = measuredWidth
		// Width comes from the normal measure pass, while height starts at the expanded size and
		// obeys the parent's limit; for example, an expanded size of 56 with AT_MOST 40 gives 40,
		// and UNSPECIFIED keeps 56.
		var height = sizeMode.expandedSize()
		val specMode = MeasureSpec.getMode(heightMeasureSpec)
		val specSize = MeasureSpec.getSize(heightMeasureSpec)
		when (specMode) {
			MeasureSpec.AT_MOST -> height = min(height, specSize)
			MeasureSpec.EXACTLY -> height = specSize
		}
		setMeasuredDimension(width, height)
	}

	override fun onRestoreInstanceState(state: Parcelable?) {
		super.onRestoreInstanceState(state)
		// The label's visibility stands in for the extended state, since the flag itself is not
		// saved; because init leaves extended true, expand here changes nothing unless the button
		// was collapsed earlier.
		if (ViewHelpers.isVisible(text)) {
			expand()
		} else {
			collapse()
		}
	}

	fun setIcon(drawableId: Int) {
		icon.setImageResource(drawableId)
	}

	fun setIconDrawable(drawable: Drawable) {
		icon.setImageDrawable(drawable)
	}

	fun setText(text: String) {
		this.text.text = text
	}

	companion object {
		val expandTransition: AutoTransition = AutoTransition().apply { duration = 100L }
	}

	init {
		// The layout is inflated before text and icon are looked up, and tint and sizeMode are
		// read from attributes before applyShape uses them, with clear_blue as the default tint.
		View.inflate(getContext(), R.layout.extended_fab, this)
		this.text = findViewById(R.id.text)
		this.icon = findViewById(R.id.icon)
		if (attrs != null) {
			var array: TypedArray? = null
			try {
				array = context.theme.obtainStyledAttributes(attrs, OnlinerStyleable.EXTENDED_FAB, 0, 0)
				val text = array.getString(3)
				val icon = array.getResourceId(1, 0)
				val size = array.getInt(2, 0)
				tint = array.getColor(0, ContextCompat.getColor(getContext(), R.color.clear_blue))
				array.getColorStateList(0)
				// The size attribute is used as an index into the FabSize values, defaulting to 0.
				sizeMode = FabSize.values()[size]
				this.text.text = text
				this.icon.setImageResource(icon)
				setLayoutParams(LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DeviceIdHelper.dpToPixels(getHeight().toFloat())))
			} finally {
				array?.recycle()
			}
		}
		gravity = Gravity.CENTER_VERTICAL
		orientation = HORIZONTAL
		applyShape(sizeMode.expandedSize())
		extended = true
		scrollState = ScrollState.NONE
	}
}
