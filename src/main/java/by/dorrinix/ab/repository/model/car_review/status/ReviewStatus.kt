/*
 * Four moderation states of a review, each mapped by @Json to its snake_case JSON string, for
 * example ON_MODERATION as "on_moderation".
 */
package by.dorrinix.ab.repository.model.car_review.status

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class ReviewStatus {
    @Json(name = "waiting_moderation")
    WAITING_MODERATION,
    @Json(name = "on_moderation")
    ON_MODERATION,
    @Json(name = "published")
    PUBLISHED,
    @Json(name = "closed")
    CLOSED
}
