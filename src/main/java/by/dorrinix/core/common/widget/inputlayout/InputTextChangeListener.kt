package by.dorrinix.core.common.widget.inputlayout

import kotlin.jvm.internal.Lambda

/**
 * The 4 is the arity and must match the four parameters of invoke.
 */
class InputTextChangeListener(
    private val layout: OnlinerInputLayout
) : Lambda<Unit>(4), (CharSequence, Int, Int, Int) -> Unit {
    // Forwards the changed text to both listeners of the layout.
    override fun invoke(s: CharSequence, start: Int, before: Int, count: Int) {
        // Either listener may be null and is skipped; start, before and count are ignored.
        layout.textChangeListener?.onInputChanged(s.toString(), layout)
        layout.focusChangeListener?.onInputChanged(s.toString(), layout)
    }
}
