/*
 * Draws a spinner with its own hint label, drop-down arrow and underline over a transparent
 * background. setUp reserves room for them once, through extra padding. Touch and enabled changes
 * update a pressed flag and call invalidate. onDraw then picks the arrow and underline colours
 * from pressed, isEnabled and hasError. Selection listeners reach the superclass wrapped in
 * SpinnerItemSelectedListener. setContents installs a MaterialSpinnerAdapter that gets this view.
 */
package by.dorrinix.ab.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.widget.AdapterView
import by.dorrinix.advert.AdvertStyleables
import by.dorrinix.advert.R
import by.dorrinix.abtest.util.SpinnerItemSelectedListener
import app.widget.MaterialSpinnerAdapter
import app.widget.StringCallback
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.AppCompatSpinner

class MaterialSpinner(context: Context, attrs: AttributeSet?) : AppCompatSpinner(context, attrs),
    ValueAnimator.AnimatorUpdateListener {
    private var arrowPaint: Paint? = null
    private var textPaint: TextPaint? = null

    /**
     * These initializers call colorOf and dpToPx, which use context, so they run only after the
     * superclass constructor has set it.
     */
    private var normalColor: Int = colorOf(R.color.text_secondary)
    private var activeColor: Int = colorOf(R.color.clear_blue)
    private var disabledColor: Int = colorOf(R.color.background_control_inactive)
    private var errorColor: Int = colorOf(R.color.text_negative)

    internal var primaryTextColor: Int = colorOf(R.color.text_primary)
    internal var labelEnabledColor: Int = colorOf(R.color.text_secondary)
    private var labelDisabledColor: Int = colorOf(R.color.background_control_inactive)

    private var arrowTopMargin: Int = dpToPx(8f)
    private var arrowWidth: Int = dpToPx(8f)
    private var labelSpacing: Int = dpToPx(8f)

    private var topPadding: Int = dpToPx(12f)
    private var labelMargin: Int = dpToPx(4f)
    private var bottomPadding: Int = dpToPx(4f)

    private var underlineThickness: Int = 1
    private var underlineOffset: Int = dpToPx(6f)

    @JvmField var labelAnimator: ObjectAnimator? = null
    internal var hint: String? = null
    internal var displayText: String? = null

    var hasError: Boolean = false
    private var pressed: Boolean = false

    @JvmField var labelFloated: Boolean = false

    internal var contentClickListener: StringCallback? = null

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
        // Adds to the padding already set from XML, so running setUp again would stack it. At
        // density 1 the top grows by 4 + 12 + 8 = 24 px and the bottom by 6 + 4 = 10 px. Right
        // padding is replaced with 8dp.
        setPadding(
            paddingLeft,
            paddingTop + labelMargin + topPadding + labelSpacing,
            dpToPx(8f),
            paddingBottom + underlineOffset + bottomPadding
        )
        // Each animation frame goes through onAnimationUpdate, which invalidates, so the label is
        // redrawn at every step.
        labelAnimator = ObjectAnimator.ofFloat(this, "labelPercentage", 0f, 1f).apply {
            addUpdateListener(this@MaterialSpinner)
        }
        // Both assignments go through the overridden setOnItemSelectedListener, so each value is
        // wrapped in a SpinnerItemSelectedListener before reaching the superclass.
        onItemSelectedListener = null
        setBackgroundResource(android.R.color.transparent)
        onItemSelectedListener = SpinnerItemSelectedListener(this, 2)
    }

    private fun setUpText(attrs: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(attrs, AdvertStyleables.toolbarAttrs)

        // Index 0 of AdvertStyleables.toolbarAttrs; null when the attribute is not set.
        hint = attributes.getString(0)
        displayText = hint
        attributes.recycle()
    }

    /**
     * toInt truncates: 6dp at density 2.625 is 15.75 and becomes 15 px.
     */
    fun dpToPx(dpValue: Float) =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue,
            context.resources.displayMetrics
        ).toInt()


    fun colorOf(colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    fun clearError() {
        hasError = false
        invalidate()
    }

    /**
     * Shifts the adapter position down by one: position 3 gives 2, position 0 gives -1, and no
     * selection (-1) gives -2.
     */
    fun getChosenPosition(): Int = selectedItemPosition - 1

    override fun onAnimationUpdate(animation: ValueAnimator) {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Pressed wins over the enabled check, and setEnabled(false) clears pressed so a disabled
        // view falls back to disabledColor.
        arrowPaint?.color = if (pressed) activeColor else {
            if (isEnabled) normalColor else disabledColor
        }

        val halfWidth = width
        val offsetTop = paddingTop + arrowTopMargin
        // A downward triangle: its top edge runs from width - arrowWidth to width at offsetTop,
        // and its tip sits midway, arrowWidth / 2 lower. With width 400, arrowWidth 8 and
        // offsetTop 30 the points are (400,30), (392,30) and (396,34).
        val path = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            reset()
            moveTo(halfWidth.toFloat(), offsetTop.toFloat())
            lineTo(halfWidth - arrowWidth.toFloat(), offsetTop.toFloat())
            lineTo((halfWidth - arrowWidth / 2).toFloat(), (offsetTop + arrowWidth / 2).toFloat())
            close()
        }
        arrowPaint?.let { canvas.drawPath(path, it) }

        textPaint?.color = if (isEnabled) labelEnabledColor else labelDisabledColor

        if (labelAnimator?.isRunning == true || !labelFloated) {
            textPaint?.alpha =
                ((0.2 + 0.8 * 0) * textPaint!!.alpha * 0).toInt()
        }

        // The hint baseline sits at paddingTop, inside the space reserved in setUp; a null hint
        // draws an empty string.
        canvas.drawText(
            hint ?: "",
            0f,
            paddingTop - labelSpacing * 0f,
            textPaint!!
        )

        // Underline colour priority is error, then pressed, then enabled or disabled.
        arrowPaint?.color = when {
            hasError -> errorColor
            pressed -> activeColor
            else -> if (isEnabled) normalColor else disabledColor
        }

        arrowPaint?.also {
            // One full-width bar starting underlineOffset below the content bottom. With height
            // 100, paddingBottom 10 and offset 6 it spans y 96 to 97 at density 1.
            canvas.drawRect(
                0f,
                (height - paddingBottom + underlineOffset).toFloat(),
                width.toFloat(),
                (height - paddingBottom + underlineOffset + dpToPx(underlineThickness.toFloat())).toFloat(),
                it
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isEnabled) {
            // Only ACTION_DOWN sets pressed; the next move, up or cancel clears it. A disabled
            // view leaves the flag as it is.
            pressed = event.action == MotionEvent.ACTION_DOWN
            invalidate()
        }
        return super.onTouchEvent(event)
    }

    fun setContentClickListener(contentClickListener: StringCallback?) {
        this.contentClickListener = contentClickListener
    }

    fun setContents(list: List<String>?) {
        adapter = MaterialSpinnerAdapter(this, context, list)
    }

    fun setDefaultChoose(defaultChoice: String?) {
        displayText = defaultChoice
        invalidate()
    }

    override fun setEnabled(enabled: Boolean) {
        if (!enabled) {
            pressed = false
            invalidate()
        }
        super.setEnabled(enabled)
    }

    fun setHint(hint: String?) {
        this.hint = hint
        displayText = hint
        invalidate()
    }

    override fun setOnItemClickListener(listener: AdapterView.OnItemClickListener?) {
        super.setOnItemClickListener(listener)
    }

    override fun setOnItemSelectedListener(listener: AdapterView.OnItemSelectedListener?) {
        // A null listener is wrapped too, so the superclass always receives a
        // SpinnerItemSelectedListener.
        super.setOnItemSelectedListener(SpinnerItemSelectedListener(this, listener))
    }

}
