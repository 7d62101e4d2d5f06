/*
 * Carries one bookmarked advert's id, mapped to and from the advert_id key.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertBookmark(
    @Json(name = "advert_id")
    val advertId: String
)
