/*
 * Moshi model for a JSON object whose "id" field becomes reviewId, which is null when that field
 * is absent.
 */
package by.dorrinix.ab.fcm.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewId(
    @Json(name = "id") val reviewId: Int?
)
