/*
 * Provides a decimal entry field that draws a fixed suffix, read from the theme attributes, at its
 * right edge in a hint color. Construction reads the suffix and color, limits keys to digits,
 * comma and dot, and attaches a DecimalInputWatcher. The first measure widens the right padding by
 * the suffix width so typed text stops short of it, and onDraw then paints the suffix in that
 * reserved space.
 */
package by.dorrinix.ui.text

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.text.InputType
import android.text.TextPaint
import android.text.method.DigitsKeyListener
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import by.dorrinix.advert.R
import by.dorrinix.core.common.widget.DrawableEditText

import app.theme.ThemeAttrs

import common.ResultUtils

import app.input.decimal.DecimalInputWatcher

class PriceEditText(context: Context, attrs: AttributeSet) : DrawableEditText(context, attrs) {
    /**
     * -1 marks the state before the first measure; after that it holds the compound right padding
     * taken then, so later measures skip the recomputation.
     */
    var measuredPaddingRight: Int = -1
        private set

    private var priceWidth: Float = 0F
    private var suffix: String = ""
    private val deliveryPriceWatcher: DecimalInputWatcher

    private val hintColor: Int
    private var textPaint: TextPaint? = null

    val price: String
        get() = text?.toString() ?: ""

    init {
        suffix = ""
        measuredPaddingRight = -1
        deliveryPriceWatcher = DecimalInputWatcher()
        deliveryPriceWatcher.lastText = ""
        val options: TypedArray =
            context.theme.obtainStyledAttributes(attrs, ThemeAttrs.themeAttrs, 0, 0)
        try {
            suffix = options.getString(0) ?: ""
            hintColor = options.getColor(1, ContextCompat.getColor(context, R.color.black_disabled))
        } finally {
            options.recycle()
        }
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        keyListener = DigitsKeyListener.getInstance("0123456789,.")
        addTextChangedListener(deliveryPriceWatcher)
    }

    protected override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (textPaint == null) {
            // The copy takes the size and typeface of paint at the first draw and is then reused.
            textPaint = TextPaint(paint).apply { color = hintColor }
        }
        // getLineBounds returns the first line's baseline, so the suffix sits on the same baseline
        // as the text.
        canvas.drawText(
            suffix,
            (width.toFloat() - priceWidth),
            getLineBounds(0, null).toFloat(),
            textPaint!!
        )
    }

    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (measuredPaddingRight == -1) {
            val length: Int = suffix.length
            val widths: FloatArray = FloatArray(length)
            paint.getTextWidths(suffix, widths)
            var spaceWidth: Float = 0F
            for (i in 0..<length) {
                spaceWidth += widths[i]
            }
            measuredPaddingRight = getCompoundPaddingRight()
            // With a suffix 30 px wide and a compound padding of 12, priceWidth is 42, and the
            // suffix is drawn from width - 42 up to width - 12.
            priceWidth = spaceWidth + measuredPaddingRight.toFloat()
            setPadding(getPaddingLeft(), getPaddingTop(), priceWidth.toInt(), getPaddingBottom())
        }
    }

    fun setMaxDeliveryPrice(s: String?) {
        // A null or unparsable string sets the maximum to 0F.
        deliveryPriceWatcher.maxValue = if (s != null) ResultUtils.parseFloatOrNull(s, null) ?: 0F else 0F
    }
}
