package by.dorrinix.ab.storage

import mode.CreateMode

/**
 * Reads the pairs stored under ADVERT_CREATION again on every invoke.
 */
class AdvertCreatePhotosSupplier(private val storage: PhotoStorage) : () -> Any? {
  override fun invoke() = storage.loadPhotoPairs(CreateMode.ADVERT_CREATION)
}
