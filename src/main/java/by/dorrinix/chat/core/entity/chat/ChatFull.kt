/*
 * Describes a chat in full: its type, linked ChatEntity, participants, last message, counters,
 * permissions and an optional action. It is read from JSON and can be passed between Android
 * components as a Parcelable.
 */
package by.dorrinix.chat.core.entity.chat

import android.os.Parcelable
import by.dorrinix.chat.core.entity.Action
import by.dorrinix.chat.core.entity.Participant
import by.dorrinix.chat.core.entity.counters.ChatCounters
import by.dorrinix.chat.core.entity.message.response.MessageResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * id is the only non-null field without a default, so JSON lacking "id" fails to parse, while
 * chatAction falls back to null when absent.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ChatFull(
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: ChatType?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "image")
    val image: String?,
    @Json(name = "entity")
    @JvmField val entity: ChatEntity?,
    @Json(name = "group")
    val groupKey: String?,
    @Json(name = "participants")
    @JvmField val participants: List<Participant>?,
    @Json(name = "last_message")
    @JvmField val lastMessage: MessageResponse?,
    @Json(name = "counters")
    val counters: ChatCounters?,
    @Json(name = "permissions")
    val permissions: ChatPermissions?,
    @Json(name = "action")
    val chatAction: Action? = null,
) : Parcelable
