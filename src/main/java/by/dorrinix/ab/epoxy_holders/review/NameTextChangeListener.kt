package by.dorrinix.ab.epoxy_holders.review

import android.text.Editable
import android.text.TextWatcher

/**
 * The text watcher of a review form's typed field (ReviewFieldClickAndEditHolder): each change goes to the
 * field's controller under the field's type, and the errors listed for the field are withdrawn.
 * Nothing is reported while the holder has no field data or controller.
 */
class NameTextChangeListener(private val holder: ReviewFieldClickAndEditHolder) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val data = holder.formatter ?: return
        val controller = holder.validator ?: return
        controller.updateField(s?.toString() ?: "", data.fieldType)
        data.fieldErrorTypes?.forEach { controller.removeErrorInField(it as String) }
    }
}
