/*
 * Carries three optional JSON fields, project, feature and expired_at as a Date, converted by
 * ActiveBanCommentsJsonAdapter.
 */
package by.dorrinix.ab.repository.model.comments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ActiveBanComments(
        @Json(name = "project") val project: String?,
        @Json(name = "feature") val feature: String?,
        @Json(name = "expired_at") val expiredAt: Date?
)
