/*
 * Carries one required lastMessageId string, which is non-null in Kotlin.
 */
package by.dorrinix.chat.core.entity.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReadMessage(
    val lastMessageId: String,
)
