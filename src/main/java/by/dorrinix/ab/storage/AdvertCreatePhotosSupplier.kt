/*
 * Loads the storage's photo pairs in advert creation mode on each invocation.
 */
package by.dorrinix.ab.storage

import mode.CreateMode

class AdvertCreatePhotosSupplier(private val storage: PhotoStorage) : () -> Any? {
  override fun invoke() = PhotoStorage.loadPhotoPairs(storage, CreateMode.ADVERT_CREATION)
}
