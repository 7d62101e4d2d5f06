/*
 * Link kinds read from JSON strings. REVIEWS maps "user_review" and REVIEWS_FILTER maps
 * "review_search", not their constant names.
 */
package by.dorrinix.ab.repository.model.router

import com.squareup.moshi.Json

enum class UrlType {
    @Json(name = "advert")
    ADVERT,

    @Json(name = "search")
    SEARCH,

    @Json(name = "filters")
    FILTERS,

    @Json(name = "user_review")
    REVIEWS,

    @Json(name = "review")
    REVIEW,

    @Json(name = "review_search")
    REVIEWS_FILTER
}
