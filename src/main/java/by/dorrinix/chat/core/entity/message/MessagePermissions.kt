/*
 * Carries a single optional create flag; absent or null JSON leaves it null.
 */
package by.dorrinix.chat.core.entity.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessagePermissions(
    val create: Boolean?,
)
