package by.dorrinix.ab.storage

import adapters.AdapterFactories
import adapters.AdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import converters.CommonAdapters

object MoshiFactory : () -> Any? {
  /**
   * Builds a new instance on every call. AdapterFactory(10) is always added before the
   * kind-selected factory. Kind 11 picks AdapterFactories, and any other kind picks
   * CommonAdapters.
   */
  override fun invoke(): Moshi {
    val b = Moshi.Builder()
    b.add(AdapterFactory(10))
    // The second factory depends on the kind of the shared instance
    val factory: JsonAdapter.Factory = when (AdapterFactories.INSTANCE.kind) {
      11 -> AdapterFactories.FACTORY
      else -> CommonAdapters.FACTORY
    }
    b.add(factory)
    return b.build()
  }
}
