/*
 * Zero-argument supplier that returns the advertSellerFieldTwentySeven value, read again from the
 * fragment's binding on every call.
 */
package by.dorrinix.ab.fragment.seller

import kotlin.jvm.internal.Lambda

class AdvertSellerFieldTwentySevenSupplier(
  private val fragment: AdvertCreationSellerFragment
) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? {
    return fragment.binding.advertSellerFieldTwentySeven
  }
}
