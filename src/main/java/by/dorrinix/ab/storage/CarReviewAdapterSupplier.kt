/*
 * Returns a Moshi adapter for CarReviewState, built from the review storage's moshi on each call.
 */
package by.dorrinix.ab.storage

import by.dorrinix.ab.repository.model.car_review.CarReviewState

class CarReviewAdapterSupplier(private val storage: CarReviewStorage) : () -> Any? {
  override fun invoke() = storage.moshi.adapter(CarReviewState::class.java)
}
