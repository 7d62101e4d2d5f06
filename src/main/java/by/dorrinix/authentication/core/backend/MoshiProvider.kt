package by.dorrinix.authentication.core.backend

import com.squareup.moshi.n0_2
import json.MoshiSetup

/** Lazy initializer for the JSON converter instance. */
internal object MoshiProvider : () -> n0_2 {
  /**
   * Each call builds a new converter, so one shared instance depends on lazy caching.
   */
  override fun invoke(): n0_2 =
      n0_2(MoshiSetup(1))
}
