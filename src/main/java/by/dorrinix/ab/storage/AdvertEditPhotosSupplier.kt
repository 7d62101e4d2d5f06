/*
 * Loads the storage's photo pairs in advert modification mode on each invocation.
 */
package by.dorrinix.ab.storage

import mode.CreateMode

class AdvertEditPhotosSupplier(private val storage: PhotoStorage) : () -> Any? {
  override fun invoke() = PhotoStorage.loadPhotoPairs(storage, CreateMode.ADVERT_MODIFICATION)
}
