package by.dorrinix.ab.fragment.seller

import kotlin.jvm.internal.Lambda

/**
 * Runs once the seller's phone is validated by SMS: the form is checked and sent again.
 */
class SellerValidationCallback(
  private val fragment: AdvertCreationSellerFragment
) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    fragment.validateForm()
  }
}
