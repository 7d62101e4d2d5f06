package by.dorrinix.ab.storage

import com.google.android.material.timepicker.a_2
import json.JsonErrors

class ValuesAdapterSupplier(private val storage: PhotoStorage) : () -> Any? {
  override fun invoke(): Any? {
    // Reading the Lazy value creates the instance on first use.
    val moshi = storage.moshiLazy.value as com.squareup.moshi.Moshi
    // The arguments are List, Map, String and String, in that order.
    val type =
      a_2.W(
        List::class.java,
        Map::class.java, String::class.java, String::class.java)
    return moshi.adapter<Any>(type, JsonErrors.NO_ANNOTATIONS, null)
  }
}
