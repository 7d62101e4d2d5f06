package by.dorrinix.chat.core.entity.message

import com.squareup.moshi.JsonClass

/**
 * The pixel size of one image rendition.
 */
@JsonClass(generateAdapter = true)
data class Size(
    val width: Int,
    val height: Int,
)
