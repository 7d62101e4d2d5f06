package by.dorrinix.ab.repository.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Adverts(
    val adverts: List<Advert>,
    @Json(name = "total") val advertsCount: Int,
    val user: AdvertAuthor?,
    val page: Page
)
