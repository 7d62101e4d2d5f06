package by.dorrinix.ab.repository.model.notifications_settings

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NotificationSavedPeriod (
        val period: String?,
        val channels: List<String>?
) : Parcelable {

    // Channels come first in the text form and the hash, ahead of the period.
    override fun toString(): String = "NotificationSavedPeriod(channels=$channels, period=$period)"

    /**
     * Null fields count as 0, so an instance with both fields null hashes to 0.
     */
    override fun hashCode(): Int = (channels?.hashCode() ?: 0) * 31 + (period?.hashCode() ?: 0)
}
