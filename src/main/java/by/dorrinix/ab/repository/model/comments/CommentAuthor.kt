/*
 * Describes a comment author by a required numeric id, with type, name, avatar and placeholder as
 * optional strings.
 */
package by.dorrinix.ab.repository.model.comments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentAuthor(
        @Json(name = "id") val id: Long,
        @Json(name = "type") val type: String?,
        @Json(name = "name") val name: String?,
        @Json(name = "avatar") val avatar: String?,
        @Json(name = "placeholder") val placeholder: String?
)
