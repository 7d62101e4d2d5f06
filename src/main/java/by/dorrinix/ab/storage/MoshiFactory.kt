package by.dorrinix.ab.storage

import advert.json.UriAdapter
import advert.json.UriAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import json.KindAdapter
import java.util.Date

object MoshiFactory : () -> Any? {
  /**
   * Builds a new instance on every call. The date adapter (KindAdapter(10)) is always added before
   * the kind-selected factory, the Uri one.
   */
  override fun invoke(): Moshi {
    val b = Moshi.Builder()
    b.add(Date::class.java, KindAdapter(10).nullSafe())
    // The second factory depends on the kind of the shared instance
    val factory: JsonAdapter.Factory = when (UriAdapter.version.kind) {
      11 -> UriAdapter.FACTORY
      else -> UriAdapterFactory()
    }
    b.add(factory)
    return b.build()
  }
}
