/*
 * Sort orders a listing can request, each read from and written to JSON as a field name and
 * direction joined by a colon; @Keep keeps the constants from being stripped or renamed.
 */
package by.dorrinix.ab.repository.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class OrderType {
    @Json(name = "last_time_up:desc")
    LAST_TIME_UP_DESC,
    @Json(name = "last_time_up:asc")
    LAST_TIME_UP_ASC,
    @Json(name = "year:asc")
    YEAR_ASC,
    @Json(name = "year:desc")
    YEAR_DESC,
    @Json(name = "odometer:asc")
    ODOMETER_ASC,
    @Json(name = "odometer:desc")
    ODOMETER_DESC,
    @Json(name = "price:asc")
    PRICE_ASC,
    @Json(name = "price:desc")
    PRICE_DESC,
    @Json(name = "created_at:desc")
    CREATED_AT_DESC,
    @Json(name = "created_at:asc")
    CREATED_AT_ASC
}
