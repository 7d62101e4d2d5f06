/*
 * Odometer reading with a required integer amount and an optional unit.
 */
package by.dorrinix.ab.repository.model.form

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertFormCarOdometer(
    val amount: Int,
    val unit: String?,
)
