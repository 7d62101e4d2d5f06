package by.dorrinix.ab.storage

import adapters.AdapterFactories
import adapters.AdapterFactory
import com.squareup.moshi.n0_2
import com.squareup.moshi.q_2
import converters.CommonAdapters
import serialization.MoshiBuilder

object MoshiFactory : () -> Any? {
  /**
   * Builds a new instance on every call. AdapterFactory(10) is always added before the
   * kind-selected factory. Kind 11 picks AdapterFactories, and any other kind picks
   * CommonAdapters.
   */
  override fun invoke(): n0_2 {
    val b = MoshiBuilder(1)
    b.add(AdapterFactory(10))
    // The second factory depends on the kind of the shared instance
    val factory: q_2 = when (AdapterFactories.INSTANCE.kind) {
      11 -> AdapterFactories.FACTORY
      else -> CommonAdapters.FACTORY
    }
    b.add(factory)
    return n0_2(b)
  }
}
