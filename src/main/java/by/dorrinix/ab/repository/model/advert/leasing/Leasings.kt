/*
 * Groups leasing offers into an optional common list and an optional exclusive list.
 */
package by.dorrinix.ab.repository.model.advert.leasing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Leasings (
    val commonLeasings: List<Leasing>?,
    val exclusiveLeasings: List<Leasing>?
)
