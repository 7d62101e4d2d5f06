package by.dorrinix.authentication.core.backend

import com.squareup.moshi.Moshi

/** Lazy initializer for the JSON converter instance. */
internal object MoshiProvider : () -> Moshi {
  /**
   * Each call builds a new converter, so one shared instance depends on lazy caching.
   */
  override fun invoke(): Moshi =
      Moshi.Builder().build()
}
