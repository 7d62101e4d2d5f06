/*
 * One page of adverts with its total count, read from the JSON key total, plus an optional author
 * and page details.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Adverts(
    @JvmField val adverts: List<Advert>,
    @Json(name = "total") @JvmField val advertsCount: Int,
    @JvmField val user: AdvertAuthor?,
    @JvmField val page: Page
)
