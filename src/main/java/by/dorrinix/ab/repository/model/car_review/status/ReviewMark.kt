/*
 * Two review marks, read from and written to JSON as the strings "like" and "dislike".
 */
package by.dorrinix.ab.repository.model.car_review.status

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class ReviewMark {
    @Json(name = "like")
    LIKE,
    @Json(name = "dislike")
    DISLIKE
}
