/*
 * Optional id, an AdvertOdometer period and an integer discount, each null by default.
 */
package by.dorrinix.ab.repository.model.subscriptions

import by.dorrinix.ab.repository.model.AdvertOdometer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Period(
    val id: Long? = null,
    val period: AdvertOdometer? = null,
    val discount: Int? = null,
)
