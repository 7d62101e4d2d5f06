/*
 * Holds the data of a user-unbanned event, an optional channel and payload. Unlike the banned
 * variant, it is not Parcelable.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import by.dorrinix.chat.core.entity.events.Payload
import com.squareup.moshi.JsonClass
import app.events.ChatEvent

class UserUnbannedEvent {

    @JsonClass(generateAdapter = true)
    data class UserUnbannedData(
        val channel: String?,
        val payload: Payload?
    ) : ChatEvent
}
