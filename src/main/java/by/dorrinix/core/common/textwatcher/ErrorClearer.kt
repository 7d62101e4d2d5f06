/*
 * Callback that ignores the edited text and clears the error display of the view it was built
 * with, picking how to do so from the view's runtime type; views of any other type are left
 * untouched.
 */
package by.dorrinix.core.common.textwatcher

import android.text.Editable
import android.view.View
import android.widget.EditText
import by.dorrinix.core.common.widget.OnlinerPasswordView
import by.dorrinix.core.common.widget.inputlayout.OnlinerInputLayout
import com.google.android.material.textfield.TextInputLayout

class ErrorClearer(private val view: View) : (Editable) -> Unit {
	override fun invoke(editable: Editable) {
		when (view) {
			is EditText -> view.error = null
			is TextInputLayout -> view.error = null
			is OnlinerInputLayout -> view.setNormalState()
			is OnlinerPasswordView -> {
				view.inputLayout.error = null
				view.inputLayout.setNormalState()
				view.editText.hasError = false
				view.editText.invalidate()
			}
			else -> {
			}
		}
	}
}
