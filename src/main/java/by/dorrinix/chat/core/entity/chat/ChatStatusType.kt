/*
 * Chat status values, written in JSON as "accepted" or "blocked".
 */
package by.dorrinix.chat.core.entity.chat

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class ChatStatusType {
	@Json(name = "accepted")
	ACCEPTED,

	@Json(name = "blocked")
	BLOCKED
}
