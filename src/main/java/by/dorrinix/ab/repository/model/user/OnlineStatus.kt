/*
 * Holds a user's online flag and last activity time, read from JSON by its Moshi adapter and
 * passed between Android components as a Parcelable.
 */
package by.dorrinix.ab.repository.model.user

import android.os.Parcel
import android.os.Parcelable
import app.options.TypedParcelCreator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class OnlineStatus(
    @Json(name = "is_online") @JvmField val isOnline: Boolean?,
    @Json(name = "last_activity_at") val lastActivityAt: Date?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes in this order, and reading must follow it: a presence int, then the flag as 1 or 0
     * when present, then the date through writeSerializable. For example, true writes 1,1; false
     * writes 1,0; null writes only 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // 0 marks a missing value, 1 is followed by the value itself
        when (isOnline) {
            null -> {
                out.writeInt(0)
            }
            else -> {
                out.writeInt(1)
                out.writeInt(if (isOnline) 1 else 0)
            }
        }
        out.writeSerializable(lastActivityAt)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<OnlineStatus> = TypedParcelCreator(6)
    }
}
