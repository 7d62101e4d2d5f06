/*
 * Describes the author attached to an advert, filled from JSON by Moshi and carried through a
 * Parcel, either nested in Advert or on its own.
 */
package by.dorrinix.ab.repository.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import by.dorrinix.ab.repository.model.user.OnlineStatus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class AdvertAuthor(
    @JvmField val id: Long,
    @JvmField val name: String?,
    @Json(name = "online_status")
    @JvmField val onlineStatus: OnlineStatus?,
    @JvmField val avatar: String?,
    @Json(name = "registered_at")
    val registeredAt: Date?
): Parcelable {
    /**
     * Reads id, name, the flagged online status, avatar and registration date in the same order
     * writeToParcel writes them. A null date works because writeSerializable marks null itself.
     */
    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
            parcel.readString(),
        if (parcel.readInt() == 0) null else OnlineStatus.CREATOR.createFromParcel(parcel),
        parcel.readString(),
            parcel.readSerializable() as Date?,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        // Flag 0 means no status follows, and 1 means the status record follows, matching the
        // constructor's check.
        if (onlineStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            onlineStatus.writeToParcel(parcel, flags)
        }
        parcel.writeString(avatar)
        parcel.writeSerializable(registeredAt)
    }

    companion object CREATOR : Parcelable.Creator<AdvertAuthor> {
        override fun createFromParcel(parcel: Parcel) = AdvertAuthor(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AdvertAuthor?>(size)
    }
}
