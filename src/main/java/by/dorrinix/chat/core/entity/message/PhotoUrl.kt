/*
 * A url with an optional width and height, each of which may be null in JSON.
 */
package by.dorrinix.chat.core.entity.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoUrl(
    val url: String?,
    val width: Int?,
    val height: Int?
)
