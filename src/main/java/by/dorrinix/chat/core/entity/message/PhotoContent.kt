/*
 * Requires both small and large PhotoUrl entries when decoded from JSON.
 */
package by.dorrinix.chat.core.entity.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoContent(
    val small: PhotoUrl,
    val large: PhotoUrl
)
