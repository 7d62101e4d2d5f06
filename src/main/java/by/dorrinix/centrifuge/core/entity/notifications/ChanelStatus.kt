package by.dorrinix.centrifuge.core.entity.notifications

import com.squareup.moshi.JsonClass

/**
 * All fields are nullable, so absent or null JSON values are accepted.
 */
@JsonClass(generateAdapter = true)
data class ChanelStatus constructor(
    val info: String?,
    val sign: String?,
    val status: Int?,
)
