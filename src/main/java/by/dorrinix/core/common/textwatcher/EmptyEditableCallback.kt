/*
 * Shared stateless callback that receives an Editable and does nothing with it.
 */
package by.dorrinix.core.common.textwatcher

import android.text.Editable

object EmptyEditableCallback : (Editable) -> Unit {
	override fun invoke(s: Editable) {}
}
