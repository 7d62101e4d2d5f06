/*
 * Passes the current text of each Editable to the publish relay as a String.
 */
package by.dorrinix.abtest.util

import android.text.Editable
import com.jakewharton.rxrelay3.PublishRelay

class SearchTextCallback(private val subject: PublishRelay<String>) : (Any?) -> Unit {
  override fun invoke(editable: Any?) {
    subject.accept((editable as Editable).toString())
  }
}
