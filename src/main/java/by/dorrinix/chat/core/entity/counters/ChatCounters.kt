package by.dorrinix.chat.core.entity.counters

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The unread message counts of one chat row: its group's and its own.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ChatCounters(
    val groupUnreadCounter: Int?,
    val unreadCounter: Int?,
) : Parcelable
