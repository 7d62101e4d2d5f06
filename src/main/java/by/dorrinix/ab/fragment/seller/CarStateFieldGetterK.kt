/*
 * Text callback that discards the text it receives and calls the fragment's updateVisiblePhones
 * each time.
 */
package by.dorrinix.ab.fragment.seller

import kotlin.jvm.internal.Lambda

class CarStateFieldGetterK(
  private val fragment: AdvertCreationSellerFragment
) : Lambda<Unit>(1), Function1<CharSequence, Unit> {
  override fun invoke(s: CharSequence) {
    fragment.updateVisiblePhones()
  }
}
