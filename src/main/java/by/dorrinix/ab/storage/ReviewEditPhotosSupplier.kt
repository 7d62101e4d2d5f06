/*
 * Loads the storage's photo pairs in review modification mode on each invocation.
 */
package by.dorrinix.ab.storage

import mode.CreateMode

class ReviewEditPhotosSupplier(private val storage: PhotoStorage) : () -> Any? {
  override fun invoke() = PhotoStorage.loadPhotoPairs(storage, CreateMode.REVIEW_MODIFICATION)
}
