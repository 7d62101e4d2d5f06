/*
 * Callback with the text-change signature that does nothing; its two shared instances differ only
 * in their kind value.
 */
package by.dorrinix.core.common.textwatcher

class NoOpCharSequenceCallback(val kind: Int) :
	(CharSequence, Int, Int, Int) -> Unit {
	override fun invoke(s: CharSequence, start: Int, before: Int, count: Int) {
	}

	companion object {
		val FIRST = NoOpCharSequenceCallback(0)
		val SECOND = NoOpCharSequenceCallback(1)
	}
}
