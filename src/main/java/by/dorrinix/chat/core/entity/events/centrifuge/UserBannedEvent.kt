/*
 * Wraps the data of a user-banned event, an optional payload and channel, as a ChatEvent that can
 * also be written to a Parcel.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import android.os.Parcelable
import by.dorrinix.chat.core.entity.events.Payload
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import app.events.ChatEvent

class UserBannedEvent {

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class UserBannedData(
        val payload: Payload?,
        val channel: String?
    ) : ChatEvent, Parcelable
}
