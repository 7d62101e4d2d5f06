/*
 * A TextInputLayout that switches its hint, helper text and input underline between a normal look
 * and an error look, and can add a count listener with a helper text row. The constructor reads
 * styled attributes, then uses reflection to reach TextInputLayout's private hint color fields and
 * saves their starting values. setNormalState writes those saved values back, while setErrorState
 * and setError replace both with one error color. When the EditText child arrives, the listeners
 * receive its current text and a watcher and focus handler are attached. The hasError flag decides
 * the underline tint on each drawable state change and is kept through SavedState.
 */
package by.dorrinix.core.common.widget.inputlayout

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Space
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.comments_list.FocusChangeHandler
import by.dorrinix.core.common.textwatcher.CallbackTextWatcher
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import androidx.core.graphics.drawable.DrawableCompat as DrawableTints
import java.lang.reflect.Field
import logging.Logs
import androidx.appcompat.widget.DrawableUtils as DrawableStateSets
import androidx.appcompat.widget.AppCompatTextView as HelperTextView
import androidx.appcompat.widget.AppCompatDrawableManager as TintFilters

class OnlinerInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : TextInputLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned by readAttributes; addView passes it the text that is already present when the
     * EditText is added.
     */
    @JvmField var textChangeListener: InputLayoutListener? = null
    /**
     * Never assigned in this class; if it is set before the EditText is added, addView also passes
     * it the initial text.
     */
    @JvmField var focusChangeListener: PasswordStrengthListener? = null

    /**
     * Created only by addHelperView, so it stays null without count attributes and the color
     * updates then skip it.
     */
    @JvmField var helperText: HelperTextView? = null

    @JvmField var counterText: HelperTextView? = null

    /**
     * Chooses the underline tint in updateUnderline and is written to SavedState.
     */
    private var hasError = false

    /**
     * Blocks re-entry, because updateUnderline calls refreshDrawableState, which can trigger
     * drawableStateChanged again.
     */
    private var updatingState = false

    /**
     * Stay null when the reflective lookup fails, and setHintColors then does nothing.
     */
    private var focusedTextColorField: Field? = null
    private var defaultHintTextColorField: Field? = null

    private var errorColorStates: ColorStateList? = null
    private var defaultHintColors: ColorStateList? = null
    private var focusedHintColors: ColorStateList? = null
    /**
     * When false, onInterceptTouchEvent returns true and the layout takes every touch from its
     * children; when true, TextInputLayout decides.
     */
    private var interceptTouches = true

    init {
        // In layout preview all setup is skipped, so the fields stay at their defaults.
        if (!isInEditMode) {
            try {
                if (attrs != null) {
                    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OnlinerInputLayout)
                    readAttributes(typedArray)
                    this.interceptTouches = typedArray.getBoolean(0, true)
                    typedArray.recycle()
                }
                if (this.getPlaceholderText() != "") {
                    this.setPlaceholderTextAppearance(R.style.DarkBody1SecondaryAppearance)
                }
                // Private hint color fields of TextInputLayout, swapped to show the error color
                try {
                    this.focusedTextColorField = TextInputLayout::class.java.getDeclaredField("focusedTextColor") as Field
                    this.focusedTextColorField!!.isAccessible = true
                    this.defaultHintTextColorField = TextInputLayout::class.java.getDeclaredField("defaultHintTextColor") as Field
                    this.defaultHintTextColorField!!.isAccessible = true
                } catch (e: Exception) {
                    Logs.logger.d(e)
                }
                // An empty state set matches every state, so this list gives the error color in
                // all states.
                this.errorColorStates = ColorStateList(arrayOf(IntArray(0)), intArrayOf(ContextCompat.getColor(context, R.color.watermelon)))
                val defaultHintField = this.defaultHintTextColorField
                var hintColors: ColorStateList?
                hintColors = if (defaultHintField != null) {
                    // Read before any setHintColors call, so these are TextInputLayout's own
                    // colors that applyDefaultColors later writes back.
                    defaultHintField[this] as? ColorStateList
                } else {
                    null
                }
                this.defaultHintColors = hintColors
                val focusedField = this.focusedTextColorField
                hintColors = if (focusedField != null) {
                    focusedField[this] as? ColorStateList
                } else {
                    null
                }
                this.focusedHintColors = hintColors
                // Animates layout changes among the children, such as the helper row added by
                // addHelperView.
                this.setLayoutTransition(LayoutTransition())
            } catch (e: Exception) {
                Logs.logger.d(e)
            }
        }
    }

    /**
     * Indices 4 and 2 are checked first: if either is non-negative a WordCountListener is built,
     * using index 4 with false unless it is -1, else index 2 with true. Only when both are
     * negative are indices 3 and 1 tried the same way for a SymbolCountListener. For example,
     * index 4 absent and index 2 set to 50 give WordCountListener(50, true). A helper row is added
     * whenever a listener is made, and when all four are negative neither is created.
     */
    fun readAttributes(array: TypedArray) {
        val maxSymbolsCount = array.getInt(4, -1)
        val maxWordsCount1 = array.getInt(2, -1)
        if (maxSymbolsCount < 0 && maxWordsCount1 < 0) {
            val maxSymbolsCount1 = array.getInt(3, -1)
            val maxWordsCount = array.getInt(1, -1)
            if (maxSymbolsCount1 >= 0 || maxWordsCount >= 0) {
                this.textChangeListener = if (maxSymbolsCount1 != -1) SymbolCountListener(maxSymbolsCount1, false) else SymbolCountListener(maxWordsCount, true)
                this.addHelperView()
            }
        } else {
            this.textChangeListener = if (maxSymbolsCount != -1) WordCountListener(maxSymbolsCount, false) else WordCountListener(maxWordsCount1, true)
            this.addHelperView()
        }
    }

    /**
     * super.addView must run first, because TextInputLayout sets its editText when an EditText
     * child is added; the listeners and handlers below read that property.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        if (child is EditText) {
            val inputListener = this.textChangeListener
            if (inputListener != null) {
                val editText = this.editText
                inputListener.onInputChanged(editText?.text.toString(), this)
            }
            val focusListener = this.focusChangeListener
            if (focusListener != null) {
                val editText = this.editText
                focusListener.onInputChanged(editText?.text.toString(), this)
            }
            val textInput = this.editText
            if (textInput != null) {
                textInput.addTextChangedListener(CallbackTextWatcher(null, InputTextChangeListener(this), 3))
            }
            val focusInput = this.editText
            if (focusInput != null) {
                // Replaces any focus listener already set on the EditText.
                focusInput.onFocusChangeListener = FocusChangeHandler(this, 1)
            }
        }
    }

    /**
     * Adds a full-width, wrap-height horizontal row at the end of the layout. This call goes
     * through the overridden addView, which leaves non-EditText children alone.
     */
    fun addHelperView() {
        val layout = LinearLayout(context)
        layout.orientation = 0
        this.addView(layout as View, -1, -2)
        val space = Space(context)
        // The weighted Space takes up the free width, pushing the helper text to the right end of
        // the row.
        LinearLayout.LayoutParams(0, 0, 1.0F)
            .let {
                layout.addView(space as View, it)
            }
        val helperView = HelperTextView(context as Context, null as AttributeSet?)
        this.helperText = helperView
        helperView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F)
        layout.addView(this.helperText as View)
    }

    /**
     * Writes straight into TextInputLayout's private fields and does nothing unless both were
     * found by reflection.
     */
    fun setHintColors(focusedHintColors: ColorStateList?, defaultHintColors: ColorStateList?) {
        try {
            val defaultHintField = this.defaultHintTextColorField
            val focusedField = this.focusedTextColorField
            if (defaultHintField != null && focusedField != null) {
                defaultHintField[this] = defaultHintColors
                focusedField[this] = focusedHintColors
            }
        } catch (e: Exception) {
            Logs.logger.d(e)
        }
    }

    /**
     * Re-tints the underline only while in error, because the EditText background can lose its
     * color filter when its drawable state changes.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (!updatingState) {
            updatingState = true
            if (hasError) {
                updateUnderline()
            }
            updatingState = false
        }
    }

    fun setNormalState() {
        hasError = false
        applyDefaultColors()
        updateUnderline()
    }

    fun applyDefaultColors() {
        setHintColors(focusedHintColors, defaultHintColors)
        val helper = helperText
        if (helper != null) {
            val viewContext = context
            helper.setTextColor(ContextCompat.getColor(viewContext, R.color.charcoal_grey_54))
        }
    }

    fun setErrorState() {
        hasError = true
        setHintColors(errorColorStates, errorColorStates)
        val helper = helperText
        if (helper != null) {
            val viewContext = context
            helper.setTextColor(ContextCompat.getColor(viewContext, R.color.watermelon))
        }
        updateUnderline()
    }

    /**
     * mutate() keeps the color filter on this background's own state instead of on state shared
     * with other drawables. An error applies an SRC_IN filter in the error color; otherwise the
     * filter is cleared and the EditText refreshes its drawable state.
     */
    fun updateUnderline() {
        if (this.editText != null) {
            val input = editText
            val background: Drawable? = if (input != null) input.background else null
            if (background != null) {
                // Loads the shared drawable state sets before the background is tinted
                val stateSet = DrawableStateSets.INSETS_NONE
                val drawable = background.mutate()
                if (hasError) {
                    drawable.colorFilter = TintFilters.getPorterDuffColorFilter(ContextCompat.getColor(context as Context, R.color.watermelon), PorterDuff.Mode.SRC_IN)
                } else {
                    DrawableTints.clearColorFilter(drawable)
                    val refreshedInput = editText
                    if (refreshedInput != null) {
                        refreshedInput.refreshDrawableState()
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return !interceptTouches || super.onInterceptTouchEvent(ev)
    }

    /**
     * A null state restores as no error. Both branches reapply the hint, helper and underline
     * colors to match the restored flag.
     */
    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        val savedState = parcelable as SavedState?
        super.onRestoreInstanceState(savedState?.superState)
        val restoredError = if (savedState != null) {
            savedState.errorVisible
        } else {
            false
        }
        hasError = restoredError
        if (hasError) {
            setErrorState()
        } else {
            setNormalState()
        }
    }

    /**
     * Returns null when the parent gives no state, so the error flag is then not saved.
     * ParcelableCreator kind 0 reads the flag back as a byte after the parent state.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        var savedState: SavedState? = null
        if (superState != null) {
            savedState = SavedState(superState)
            savedState.errorVisible = hasError
        }
        return savedState
    }

    /**
     * Text that is neither null nor empty turns the error look on, and null or empty text turns it
     * off. hasError is set before super.setError, so the closing drawableStateChanged tints the
     * underline only for an error.
     */
    override fun setError(error: CharSequence?) {
        if (isInEditMode) {
            return
        }
        if (!TextUtils.isEmpty(error)) {
            this.hasError = true
            this.setErrorEnabled(true)
            this.setHintColors(this.errorColorStates, this.errorColorStates)
            val helper = this.helperText
            if (helper != null) {
                val context = this.context
                helper.setTextColor(ContextCompat.getColor(context, R.color.watermelon))
            }
        } else {
            this.hasError = false
            this.setErrorEnabled(false)
            this.applyDefaultColors()
        }
        super.setError(error)
        this.drawableStateChanged()
    }

    /**
     * Disabling also restores the default hint and helper colors, so setError(null) applies them
     * both here and afterwards.
     */
    override fun setErrorEnabled(enabled: Boolean) {
        super.setErrorEnabled(enabled)
        if (isInEditMode) {
            return
        }
        if (!enabled) {
            this.applyDefaultColors()
        }
    }

    /**
     * Looks up the string resource and passes it on, so an empty string clears the error like the
     * CharSequence overload.
     */
    fun setError(resId: Int) {
        setError(context.getString(resId))
    }
}
