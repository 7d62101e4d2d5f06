/*
 * Adapts a four-argument text-change callback by dropping start, before and count and forwarding
 * only the text.
 */
package by.dorrinix.ab.fragment.seller

import kotlin.jvm.internal.Lambda

class MapSchemaListener(
  private val listener: Function1<CharSequence, Unit>
) : Lambda<Unit>(4), Function4<CharSequence, Int, Int, Int, Unit> {
  override fun invoke(text: CharSequence, start: Int, before: Int, count: Int) {
    listener(text)
  }
}
