package by.dorrinix.abtest.util

import android.text.Editable
import com.jakewharton.rxrelay3.e_2

class SearchTextCallback(private val subject: e_2) : (Any?) -> Unit {
  /**
   * The input must be a non-null Editable. It is passed on as a String rather than as the mutable
   * Editable.
   */
  override fun invoke(editable: Any?) {
    subject.a((editable as Editable).toString())
  }
}
