/*
 * An indeterminate loading indicator: a rounded track with a thumb one third as wide that slides
 * back and forth across it. onMeasure sizes both bars from the measured size and resets the
 * animator's range. The animator writes each value into progressOffsetX and requests a redraw, and
 * onDraw shifts the thumb by that amount. Whether the animation starts, and both colors, can come
 * from XML attributes through ChatResources.chatStyleIds.
 */
package by.dorrinix.chat.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import by.dorrinix.advert.R
import by.dorrinix.chat.ChatResources
import util.dpToPixels
import kotlin.math.min

internal class LoadingView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val backgroundPaint: Paint
    private val progressPaint: Paint
    private var backgroundRect: RectF
    private var offsetX: Float = 1f
    private var offsetY: Float = 1f
    /**
     * Offsets, corner radius and rects are placeholders until the first onMeasure computes the
     * real values.
     */
    private var cornerRadius: Float = 1f

    /**
     * Horizontal inset on each side of the track, 3dp.
     */
    private val padding: Int = dpToPixels(3f)
    private var progressOffsetX: Float = 1f
    private var progressRect: RectF
    /**
     * The range 0 to 100 lasts only until onMeasure sets it to the thumb's real travel distance.
     */
    private val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 100f)
    /**
     * Set only from the XML start flag. It lets onAttachedToWindow restart the animation after a
     * detach.
     */
    private var animating: Boolean = false

    init {
        // The default size is 18dp square. onMeasure adds any padding to it.
        val minSize = dpToPixels(18f)
        setMinimumWidth(minSize)
        setMinimumHeight(minSize)

        val backgroundColor = ContextCompat.getColor(context, R.color.grey_300)
        val progressColor = ContextCompat.getColor(context, R.color.grey_600)
        backgroundPaint = Paint().apply {
            color = backgroundColor
            isAntiAlias = true
        }
        progressPaint = Paint().apply {
            color = progressColor
            isAntiAlias = true
        }

        backgroundRect = RectF()
        progressRect = RectF()

        animator.apply {
            // Repeats forever and reverses direction each time, so the thumb slides right for
            // 600ms, then left for 600ms.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener {
                progressOffsetX = it.animatedValue as Float
                postInvalidateOnAnimation()
            }
            duration = 600
        }

        if (attrs != null) {

            var array: TypedArray? = null
            var startAnimation = false
            try {
                // Index 0 of chatStyleIds is the start flag, 1 is the track color and 2 is the
                // thumb color. Missing values keep the grey defaults.
                array = context.theme.obtainStyledAttributes(attrs, ChatResources.chatStyleIds, 0, 0)
                startAnimation = array.getBoolean(0, false)
                backgroundPaint.color = array.getColor(1, backgroundColor)
                progressPaint.color = array.getColor(2, progressColor)
            } finally {
                array?.recycle()
            }

            if (startAnimation) {
                animating = true
                animator.start()
            }
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isStarted check avoids restarting an animator that init already started.
        if (animating && !animator.isStarted) {
            animator.start()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling on detach stops the update callbacks from invalidating a view that is no
        // longer on screen.
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.translate(offsetX, offsetY)
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint)
        // This translate adds to the first one, so the thumb is drawn inside the track, shifted by
        // the current animated value.
        canvas.translate(progressOffsetX, 0f)
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var desiredWidth: Int = suggestedMinimumWidth + paddingLeft + paddingRight
        var desiredHeight: Int = suggestedMinimumHeight + paddingTop + paddingBottom

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // EXACTLY takes the given size and AT_MOST caps the default at the limit. UNSPECIFIED
        // keeps the default plus padding.
        when (widthMode) {
            MeasureSpec.EXACTLY -> desiredWidth = widthSize
            MeasureSpec.AT_MOST -> desiredWidth = min(desiredWidth, widthSize)
            else -> Unit // nothing
        }
        when (heightMode) {
            MeasureSpec.EXACTLY -> desiredHeight = heightSize
            MeasureSpec.AT_MOST -> desiredHeight = min(desiredHeight, heightSize)
            else -> Unit // nothing
        }
        setMeasuredDimension(desiredWidth, desiredHeight)
        // Example with 2px per dp and no padding: the size is 36x36 and the inset is 6. The track
        // is then 36-12=24 wide and 36/6=6 high. Its offsets are (36-24)/2=6 and (36-6)/2=15, and
        // the corner radius is 3.
        val realWidth = desiredWidth - padding * 2

        val realHeight = desiredHeight / 6
        backgroundRect = RectF(0f, 0f, realWidth.toFloat(), realHeight.toFloat())
        offsetX = ((desiredWidth - realWidth) / 2).toFloat()
        offsetY = ((desiredHeight - realHeight) / 2).toFloat()
        cornerRadius = (realHeight / 2).toFloat()

        // In the same example the thumb is 24/3=8 wide, so the animator runs from 0 to 16, and the
        // thumb travels from one end of the track to the other.
        val realProgressWidth = realWidth / 3
        progressRect = RectF(0f, 0f, realProgressWidth.toFloat(), realHeight.toFloat())
        animator.setFloatValues(0f, (realWidth - realProgressWidth).toFloat())
    }
}
