/*
 * Floating jump-to-latest button shown over a RecyclerView. setCount with a positive number slides
 * it in and shows a badge; reaching the last item or tapping the button slides it out. The owner
 * must assign recyclerView and layoutManager and add scrollListener to the list. The expanded flag
 * records whether the slide-in has run, so repeated counts do not replay it.
 */
package by.dorrinix.chat.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.dorrinix.advert.R
import by.dorrinix.chat.ChatResources
import app.views.gone
import app.views.visible
import util.dpToPixels

class RecyclerScrollButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var layoutManager: LinearLayoutManager? = null

    @JvmField
    var expanded = false
    private var count = 0

    private val collapseAnimation: TranslateAnimation
    @JvmField
    val expandAnimation: TranslateAnimation
    private lateinit var scrollButton: AppCompatImageView
    private lateinit var counter: AppCompatTextView

    /**
     * Reads this class's layoutManager field, not the list's own manager, and does nothing while
     * that field is null.
     */
    val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = layoutManager ?: return
            // With 20 items, position 19 must be fully on screen. A pending count is then cleared
            // through setCount(0), which also collapses; with no count, the button collapses
            // directly.
            val isAtEnd = layoutManager.findLastCompletelyVisibleItemPosition() == recyclerView.adapter?.itemCount!! - 1
            if (isAtEnd) {
                if (count > 0) setCount(0)
                else collapse()
            }
        }
    }

    @ColorInt
    var buttonColor: Int = 0

    @DrawableRes
    var iconResId: Int = 0

    @ColorInt
    var counterTextColor: Int = 0

    @ColorInt
    var counterBackgroundColor: Int = 0

    init {
        // dpToPixels gives whole pixels, which are reused below for layout sizes and radii.
        val iconSize = 40f.dpToPixels()
        val counterSize = 18f.dpToPixels()
        val iconMargin = 3f.dpToPixels()

        clipToPadding = false
        val padding = 3f.dpToPixels()
        setPadding(padding, padding, padding, padding)

        // Slide out: from the view's place down by 1.5 times its own height in 150 ms.
        // expandAnimation runs the same path upward.
        collapseAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1.5f
        )
        collapseAnimation.duration = 150L

        expandAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1.5f, Animation.RELATIVE_TO_SELF, 0f
        )
        expandAnimation.duration = 150L

        // Theme values are read by index 0 to 3, which must match the order of
        // ChatResources.chatColorIds, and the array is recycled even if reading fails. With attrs
        // null the fields stay 0, leaving no icon and a transparent button.
        if (attrs != null) {
            var array: TypedArray? = null
            try {
                array = context.theme.obtainStyledAttributes(attrs, ChatResources.chatColorIds, 0, 0)
                buttonColor = array.getColor(0, ContextCompat.getColor(context, R.color.clear_blue))
                iconResId = array.getResourceId(3, R.drawable.ic_arrow_down)
                counterTextColor = array.getColor(2, ContextCompat.getColor(context, R.color.white))
                counterBackgroundColor = array.getColor(1, ContextCompat.getColor(context, R.color.re_500))
            } finally {
                array?.recycle()
            }
        }

        run {
            scrollButton = AppCompatImageView(context)
            val params = FrameLayout.LayoutParams(iconSize, iconSize)
            params.topMargin = iconMargin
            scrollButton.layoutParams = params
            scrollButton.scaleType = ImageView.ScaleType.CENTER
            scrollButton.setImageResource(iconResId)
            // Ripple color: the button color with its smallest HSV component darkened
            val hsv = FloatArray(3)
            Color.colorToHSV(buttonColor, hsv)
            // Only a strictly smallest component is scaled by 0.8, and ties change nothing. For
            // example, HSV (200, 0.5, 0.9) becomes (200, 0.4, 0.9).
            if (hsv[0] < hsv[1] && hsv[0] < hsv[2]) hsv[0] *= 0.8f
            if (hsv[1] < hsv[0] && hsv[1] < hsv[2]) hsv[1] *= 0.8f
            if (hsv[2] < hsv[0] && hsv[2] < hsv[1]) hsv[2] *= 0.8f
            val colorStateList = ColorStateList(arrayOf(IntArray(0)), intArrayOf(Color.HSVToColor(hsv)))
            // Using half the icon size on all eight corner radii makes the background a circle. At
            // 2 px per dp, 40 dp gives 80 px and a radius of 40.
            val radius = (iconSize / 2).toFloat()
            val rippleDrawable = RippleDrawable(
                colorStateList,
                ShapeDrawable(RoundRectShape(FloatArray(8) { radius }, RectF(), FloatArray(8))).also {
                    it.paint.color = buttonColor
                }, null
            )
            scrollButton.background = rippleDrawable
            scrollButton.outlineProvider = RoundedOutlineProvider(radius)
            scrollButton.elevation = 2f.dpToPixels().toFloat()
            scrollButton.setOnClickListener {
                // Hides the button at once and jumps, without smooth scrolling, to the last item.
                // The tap itself does not clear the count.
                expanded = false
                startAnimation(collapseAnimation)
                layoutManager?.scrollToPositionWithOffset(recyclerView?.adapter?.itemCount!! - 1, 0)
                gone()
            }
            addView(scrollButton)
        }

        run {
            counter = AppCompatTextView(context)
            val params = FrameLayout.LayoutParams(counterSize, counterSize)
            // Places the badge over the icon's right edge: 40 - 18 + 3 gives a 25 dp left margin.
            params.leftMargin = iconSize - counterSize + iconMargin
            counter.layoutParams = params
            counter.gravity = Gravity.CENTER
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                counter.setTextAppearance(R.style.TabButtonDarkPrimary)
            } else {
                @Suppress("DEPRECATION")
                counter.setTextAppearance(context, R.style.TabButtonDarkPrimary)
            }
            // Size and color are set after the text appearance, so they take precedence over the
            // style.
            counter.textSize = 10f
            counter.setTextColor(counterTextColor)
            counter.background = ShapeDrawable(RoundRectShape(FloatArray(8) { 3f.dpToPixels().toFloat() }, RectF(), FloatArray(8)))
                .also { it.paint.color = counterBackgroundColor }
            counter.elevation = 3f.dpToPixels().toFloat()
            addView(counter)
            counter.gone()
        }

        gone()
    }

    private fun setCountText(count: Int) {
        this.count = count
        // A count of 150 shows "99+", and zero hides the badge.
        counter.text = if (count <= 99) count.toString() else "99+"
        if (count == 0) counter.gone()
        else counter.visible()
    }

    fun collapse() {
        // The expanded check keeps an already hidden button from replaying the slide-out.
        if (expanded) {
            expanded = false
            startAnimation(collapseAnimation)
            gone()
        }
    }

    fun getCount(): Int = count

    fun setCount(count: Int) {
        // A positive count animates in only when the button is not yet expanded. So setCount(3)
        // followed by setCount(5) animates once, and the second call only updates the badge.
        if (count <= 0) {
            collapse()
            setCountText(0)
        } else {
            if (!expanded) {
                expanded = true
                visible()
                startAnimation(expandAnimation)
            }
            setCountText(count)
        }
    }

    fun setListener(listener: ScrollButtonListener) {}
}
