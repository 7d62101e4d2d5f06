/*
 * Holds callbacks chosen by kind: kind 0 shortens long Editable input, kind 1 strips leading
 * zeros, and other kinds only cast the argument to AdapterView.
 */
package by.dorrinix.abtest.util

import android.text.Editable
import android.widget.AdapterView

class InputSanitizer(val kind: Int) : (Any?) -> Unit {
  override fun invoke(it: Any?) {
    when (kind) {
      0 -> sanitizeTrailingInput(it as Editable)
      1 -> sanitizeLeadingNulls(it as Editable)
      else -> it as AdapterView<*>
    }
  }

  private fun sanitizeTrailingInput(editable: Editable) {
    if (editable.isNotEmpty()) {
      val sanitizedText = editable.toString()

      val symbols = sanitizedText.length - 1
      // Drops the last character when the text has more than two characters and no dot or comma,
      // or more than three characters otherwise; "123" becomes "12" and "1.2" stays as it is.
      if (sanitizedText.length > 2 &&
          (!sanitizedText.contains('.') && !sanitizedText.contains(',') || sanitizedText.length > 3)) {
        val cleaned = sanitizedText.substring(0, symbols)
        editable.clear()
        editable.append(cleaned)
      }
    }
  }

  private fun sanitizeLeadingNulls(editable: Editable) {
    var sanitizedText: String
    if (editable.isNotEmpty()) {
      sanitizedText = editable.toString()

      if (sanitizedText.startsWith("0")) {
        // Each pass removes one zero, so "007" becomes "7" and "000" becomes empty.
        while (sanitizedText.startsWith("0")) {
          sanitizedText = sanitizedText.replaceFirst("0".toRegex(), "")
        }
        editable.clear()
        editable.append(sanitizedText)
      }
    }
  }

  companion object {
      val TRAILING_CHAR = InputSanitizer(0)
      val LEADING_ZEROS = InputSanitizer(1)
    val SELECTION = InputSanitizer(2)
  }
}
