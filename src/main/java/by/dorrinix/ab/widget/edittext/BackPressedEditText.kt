/*
 * An EditText that notices the back key before the keyboard consumes it, drops focus on the key's
 * release and passes itself and its current text to one optional callback.
 */
package by.dorrinix.ab.widget.edittext

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText

class BackPressedEditText(context: Context, attrs: AttributeSet) : EditText(context, attrs) {

    private var onImeBackListener: ((BackPressedEditText, String) -> Unit)? = null

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK
            && event.action == KeyEvent.ACTION_UP
        ) {
            clearFocus()
            onImeBackListener?.invoke(this, text.toString())
        }
        // Both the press and the release are still dispatched normally, so default back handling
        // runs and its result is returned.
        return dispatchKeyEvent(event)
    }

    fun setOnEditTextImeBackListener(listener: (BackPressedEditText, String) -> Unit) {
        onImeBackListener = listener
    }
}
