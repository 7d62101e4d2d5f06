/*
 * No-argument callback that calls the fragment's validateForm each time it is invoked.
 */
package by.dorrinix.ab.fragment.seller

import kotlin.jvm.internal.Lambda

class CarStateFieldGetterY(
  private val fragment: AdvertCreationSellerFragment
) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    fragment.validateForm()
  }
}
