/*
 * Lists messages to delete as strings and carries a required flag, which is written as "bothside"
 * in JSON.
 */
package by.dorrinix.chat.core.entity.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteMessages(
  val messages: List<String>,
  @Json(name = "bothside") val onBothSide: Boolean
)
