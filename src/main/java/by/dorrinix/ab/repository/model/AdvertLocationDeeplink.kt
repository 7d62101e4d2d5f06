/*
 * Holds optional integer country, region and city values, any of which may be null.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertLocationDeeplink(
        val country: Int?,
        val region: Int?,
        val city: Int?
)
