/*
 * Draws a button styled like the spinner: an arrow, an optional small hint above the text, and an
 * underline over a transparent background. It has two text states. hidePlaceholder shows the hint
 * as the text in the label colour and hides the small hint. showPlaceholder shows a value in the
 * primary colour with the hint drawn above it. setEnabled tells the states apart by comparing the
 * text with the hint. onDraw colours the arrow and underline from pressed, isEnabled and hasError.
 */
package by.dorrinix.ab.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import by.dorrinix.advert.AdvertStyleables
import by.dorrinix.advert.R
import app.compat.ContextCompat
import androidx.appcompat.widget.AppCompatButton

class MaterialSpinnerButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {
    private var arrowPaint: Paint? = null
    private var textPaint: TextPaint? = null

    private var normalColor: Int = colorOf(R.color.text_secondary)
    private var activeColor: Int = colorOf(R.color.clear_blue)
    private var disabledColor: Int = colorOf(R.color.background_control_inactive)
    private var errorColor: Int = colorOf(R.color.text_negative)

    private var primaryTextColor: Int = colorOf(R.color.text_primary)
    private var labelEnabledColor: Int = colorOf(R.color.text_secondary)
    private var labelDisabledColor: Int = colorOf(R.color.background_control_inactive)

    private var arrowTopMargin: Int = dpToPx(8f)
    private var arrowWidth: Int = dpToPx(8f)

    private var labelSpacing: Int = dpToPx(8f)
    private var labelTopSpace: Int = dpToPx(12f)

    private var topPadding: Int = dpToPx(4f)
    private var bottomPadding: Int = dpToPx(4f)

    private var underlineThickness: Int = 1
    private var underlineOffset: Int = dpToPx(8f)

    private var hint: String? = null
    var hasError: Boolean = false
    private var pressed: Boolean = false

    private var hintVisible = false

    init {
        setUp(attrs)
    }

    private fun setUp(attrs: AttributeSet?) {
        setUpText(attrs)
        arrowPaint = Paint().apply {
            isAntiAlias = true
        }
        textPaint = TextPaint().apply {
            isAntiAlias = true
        }
        textPaint?.textSize = resources.getDimensionPixelSize(R.dimen.text_micro).toFloat()
        // Adds to the XML padding. At density 1 the top grows by 4 + 12 + 8 = 24 px and the bottom
        // by 8 + 4 = 12 px; right padding is kept.
        setPadding(
            paddingLeft,
            paddingTop + topPadding + labelTopSpace + labelSpacing,
            paddingRight,
            paddingBottom + underlineOffset + bottomPadding
        )
        setBackgroundResource(android.R.color.transparent)
        // The size is given in pixels because getDimension has already converted the resource.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_primary))
        // Runs after setUpText, so the view starts with the XML hint as its text.
        hidePlaceholder()
    }

    private fun setUpText(attrs: AttributeSet?) {
        // Index 0 of AdvertStyleables.navigationAttrs; null when it is not set.
        val attributes = context.obtainStyledAttributes(attrs, AdvertStyleables.navigationAttrs)
        hint = attributes.getString(0)
        attributes.recycle()
    }

    fun dpToPx(dpValue: Float) =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue,
            context.resources.displayMetrics
        ).toInt()

    fun colorOf(colorRes: Int): Int = ContextCompat.getColor2(context, colorRes)

    fun clearError() {
        hasError = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        arrowPaint?.color = if (pressed) activeColor else {
            if (isEnabled) normalColor else disabledColor
        }

        // Same arrow geometry as MaterialSpinner: the tip points down, at width - arrowWidth / 2.
        val halfWidth = width
        val offsetTop = paddingTop + arrowTopMargin
        val path = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            reset()
            moveTo(halfWidth.toFloat(), offsetTop.toFloat())
            lineTo(halfWidth - arrowWidth.toFloat(), offsetTop.toFloat())
            lineTo((halfWidth - arrowWidth / 2).toFloat(), (offsetTop + arrowWidth / 2).toFloat())
            close()
        }
        arrowPaint?.let { canvas.drawPath(path, it) }

        textPaint?.let { masks ->
            masks.color = if (isEnabled) labelEnabledColor else labelDisabledColor
            // Drawn only in value state, with its baseline at 80% of paddingTop, so 24 px of
            // padding gives y 19.2.
            if (hintVisible) hint?.let { canvas.drawText(it, 0f, paddingTop * 0.8f, masks) }
        }

        // Priority is error, then pressed, then enabled or disabled, as on the spinner.
        arrowPaint?.let { maskPaint ->
            maskPaint.color = when {
                hasError -> errorColor
                pressed -> activeColor
                else -> if (isEnabled) normalColor else disabledColor
            }

            canvas.drawRect(
                0f,
                (height - paddingBottom + underlineOffset).toFloat(),
                width.toFloat(),
                (height - paddingBottom + underlineOffset + dpToPx(underlineThickness.toFloat())).toFloat(),
                maskPaint
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isEnabled) {
            // pressed is true only between ACTION_DOWN and the next event.
            pressed = event.action == MotionEvent.ACTION_DOWN
            invalidate()
        }
        return super.onTouchEvent(event)
    }

    /**
     * Enters value state: dateText becomes the button text and the hint moves up as a small label.
     */
    fun showPlaceholder(dateText: String?) {
        text = dateText
        setTextColor(primaryTextColor)

        hintVisible = true

        invalidate()
    }

    /**
     * Returns to hint state; with a null hint the text is cleared.
     */
    fun hidePlaceholder() {
        text = hint
        setTextColor(labelEnabledColor)

        hintVisible = false

        invalidate()
    }

    /**
     * Stores the hint only. The text and the small label change at the next hidePlaceholder or
     * redraw.
     */
    fun setButtonHint(buttonHint: String?) {
        hint = buttonHint
    }

    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            // Text equal to the hint counts as hint state, so a real value with the same wording
            // also gets the label colour.
            if (text.toString() == hint) {
                setTextColor(labelEnabledColor)
            } else {
                setTextColor(primaryTextColor)
            }
        } else {
            setTextColor(labelDisabledColor)
        }
        // Clears pressed before disabling so the arrow and underline do not stay in the active
        // colour.
        if (!enabled) {
            pressed = false
            invalidate()
        }
        super.setEnabled(enabled)
    }

}
