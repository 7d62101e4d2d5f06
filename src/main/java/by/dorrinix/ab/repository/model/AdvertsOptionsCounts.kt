/*
 * Pairs per-option counters with a total, read and written through a generated Moshi adapter.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertsOptionsCounts(val counters: AdvertsOptionsCounters, val total: Int)
