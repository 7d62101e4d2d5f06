/*
 * Text callback that ignores the text it receives and only asks the fragment to run
 * updateVisiblePhones.
 */
package by.dorrinix.ab.fragment.seller

import kotlin.jvm.internal.Lambda

class AdvertCallbackRouter(
  private val fragment: AdvertCreationSellerFragment
) : Lambda<Unit>(1), Function1<CharSequence, Unit> {
  override fun invoke(text: CharSequence) {
    fragment.updateVisiblePhones()
  }
}
