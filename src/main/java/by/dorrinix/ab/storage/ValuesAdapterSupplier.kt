/*
 * Builds a Moshi adapter for a parameterized List type from the photo storage's lazily held Moshi,
 * with no qualifier annotations.
 */
package by.dorrinix.ab.storage

import com.squareup.moshi.Types
import json.JsonErrors

class ValuesAdapterSupplier(private val storage: PhotoStorage) : () -> Any? {
  override fun invoke(): Any? {
    // Reading the lazy value creates it on first use, and the cast throws if it is not a Moshi.
    val moshi = storage.moshiLazy.value as com.squareup.moshi.Moshi
    val type =
      Types.newParameterizedType(
        List::class.java,
        Map::class.java, String::class.java, String::class.java)
    return moshi.adapter<Any>(type, JsonErrors.NO_ANNOTATIONS, null)
  }
}
