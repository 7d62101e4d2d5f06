/*
 * Holds a chat message, with JSON names for its server fields supplied to Moshi's generated
 * adapter. It also flattens the message into an Android Parcel. In that form, content carries a
 * type tag and timestamps are stored as epoch milliseconds. Whatever reads the parcel back must
 * read the values in the order they are written here.
 */
package by.dorrinix.chat.core.entity.message.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import by.dorrinix.chat.core.entity.message.Author
import by.dorrinix.chat.core.entity.message.ImageContent
import by.dorrinix.chat.core.entity.message.Message
import by.dorrinix.chat.core.entity.message.Permissions
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class MessageResponse(
    val id: String,
    val type: Message.Type? = null,
    val content: Any? = null,
    val author: Author? = null,
    @Json(name = "is_read")
    val isRead: Boolean? = null,
    @Json(name = "updated_at")
    val updatedAt: Date? = null,
    @Json(name = "created_at")
    val createdAt: Date? = null,
    val permissions: Permissions? = null,
    var isNewMessage: Boolean = false,
    val status: Status? = Status.SUCCESS,
    val error: String? = null,
    val progress: Int = 0,
    val draftId: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A null type is written as -1 so it cannot clash with ordinal 0.
        parcel.writeInt(type?.ordinal ?: -1)
        parcel.apply {
            // Content is written as a tag plus a payload: 1 and then the string, 2 and then the
            // ImageContent parcelable, or 0 alone for null or any other type.
            when (content) {
                is String -> {
                    writeInt(1)
                    writeString(content)
                }
                is ImageContent -> {
                    writeInt(2)
                    writeParcelable(content, flags)
                }
                else -> writeInt(0)
            }
        }
        parcel.writeParcelable(author, flags)
        // Both null and false are written as 0.
        parcel.writeByte(if (isRead == true) 1 else 0)
        // Null dates become 0L, the epoch itself.
        parcel.writeLong(updatedAt?.time ?: 0L)
        parcel.writeLong(createdAt?.time ?: 0L)
        parcel.writeParcelable(permissions, flags)
        parcel.writeByte(if (isNewMessage) 1 else 0)
    }

    @Suppress("TooManyFunctions")
    public companion object {
        @JvmField
        val CREATOR = MessageResponseCreator()
    }

    @Keep
    enum class Status {
        LOADING,
        SUCCESS,
        ERROR
    }
}
