/*
 * Holds two nullable counts, total and today, read from JSON.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Stats(
    val total: Int?,
    val today: Int?
)
