/*
 * Pairs an optional small and large Size; decoding leaves absent ones null.
 */
package by.dorrinix.chat.core.entity.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageSizes(
    val small: Size?,
    val large: Size?,
)
