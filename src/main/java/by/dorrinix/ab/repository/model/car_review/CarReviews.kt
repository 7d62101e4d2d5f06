/*
 * Data shape for a page of car reviews: an optional review list, a total read from "total", and a
 * page.
 */
package by.dorrinix.ab.repository.model.car_review

import by.dorrinix.ab.repository.model.Page
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarReviews(
        @JvmField val reviews: List<CarReview>?,
        @Json(name = "total") val advertsCount: Int,
        @JvmField val page: Page)
