/*
 * Chat kinds, mapped to the JSON strings "service" and "private".
 */
package by.dorrinix.chat.core.entity.chat

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class ChatType {
	@Json(name = "service")
	SERVICE,

	@Json(name = "private")
	PRIVATE
}
