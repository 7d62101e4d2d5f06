/*
 * Password field built in code from an OnlinerInputLayout wrapping an UnderlinedEditText, both
 * created from this view's attributes, with a counter text and a password visibility toggle.
 * Errors go to both parts, the length limit goes to the field, and the password is read as the
 * field's text. Child state is saved and restored under this view's own id.
 */
package by.dorrinix.core.common.widget

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.widget.FrameLayout
import androidx.annotation.StringRes
import app.ui.UnderlinedEditText
import app.util.DeviceIdHelper
import androidx.appcompat.widget.AppCompatTextView
import by.dorrinix.core.common.widget.inputlayout.OnlinerInputLayout
import by.dorrinix.core.common.widget.inputlayout.PasswordStrengthListener
import com.google.android.material.textfield.TextInputLayout
import by.dorrinix.ui.base.ViewHelpers

class OnlinerPasswordView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
	val inputLayout: OnlinerInputLayout = OnlinerInputLayout(context, attrs)
	val editText: UnderlinedEditText = UnderlinedEditText(context, attrs)

	val password: String
		get() = ViewHelpers.textOf(editText)

	fun setError(@StringRes resId: Int) {
		setError(context.getString(resId))
	}

	fun setMaxLength(length: Int) {
		// Replaces all of the field's input filters with a single length limit.
		editText.filters = arrayOf(InputFilter.LengthFilter(length))
	}

	/**
	 * The error is set on both the layout and the field, and ErrorClearer resets both.
	 */
	fun setError(error: String?) {
		inputLayout.setError(error)
		editText.setError(error)
	}

	/**
	 * The children's fixed ids are the same in every instance, so their states are kept under
	 * this view's own id: two password views on one screen then restore each its own field.
	 */
	override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
		val childStates = SparseArray<Parcelable>()
		super.dispatchSaveInstanceState(childStates)
		container.put(id, Bundle().apply { putSparseParcelableArray("childStates", childStates) })
	}

	override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
		// Without a bundle stored under this id, the children keep their current state.
		val childStates = (container.get(id) as? Bundle)?.getSparseParcelableArray<Parcelable>("childStates") ?: return
		super.dispatchRestoreInstanceState(childStates)
	}

	init {
		// Fixed ids, the largest Int and one less, let the children save state at all; they only
		// need to be unique inside the bundle this view stores.
		editText.id = Int.MAX_VALUE
		inputLayout.id = 2147483646
		inputLayout.addView(editText)
		addView(inputLayout)
		inputLayout.focusChangeListener = PasswordStrengthListener()
		inputLayout.counterText = AppCompatTextView(inputLayout.context, null)
		val defaultPadding = DeviceIdHelper.dpToPixels(4f)
		// A layout padding of zero falls back to 4 dp on that side of the counter.
		val startPadding = if (inputLayout.paddingLeft == 0) defaultPadding else inputLayout.paddingLeft
		val endPadding = if (inputLayout.paddingRight == 0) defaultPadding else inputLayout.paddingRight
		inputLayout.counterText?.setPadding(startPadding, 0, endPadding, 0)
		inputLayout.counterText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
		inputLayout.addView(inputLayout.counterText)
		inputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
	}
}
