/*
 * Holds a chat participant read from JSON and lets it travel between Android components as a
 * Parcelable. writeToParcel emits each field in declaration order, and Creator.createFromParcel
 * reads them back in that same order. Adding, removing or reordering a field therefore needs
 * matching changes in both.
 */
package by.dorrinix.chat.core.entity

import android.os.Parcel
import android.os.Parcelable
import by.dorrinix.chat.core.entity.chat.UserBanned
import by.dorrinix.chat.core.entity.events.centrifuge.ActivityUpdatedEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Participant(
        @Json(name = "id")
        val id: Long?,
        @Json(name = "name")
        val name: String?,
        @Json(name = "type")
        val type: String?,
        @Json(name = "image")
        val image: String?,
        @Json(name = "link")
        val link: String?,
        @Json(name = "online_status")
        val onlineStatus: ActivityUpdatedEvent.ActivityUpdatedData?,
        @Json(name = "active_ban")
        var activeBan: UserBanned?,
        @Json(name = "sms_validated")
        val smsValidated: Boolean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every nullable field that is not a String is preceded by an int flag, 0 for null and 1 for
     * present. For id = 42 the parcel gets 1 then 42, and for id = null just 0.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id)
        }
        // Strings go in without a flag because writeString records null itself.
        out.writeString(name)
        out.writeString(type)
        out.writeString(image)
        out.writeString(link)
        if (onlineStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            onlineStatus.writeToParcel(out, i)
        }
        // activeBan is a var, so it is copied to a local to allow the smart cast.
        val activeBan = this.activeBan
        if (activeBan == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            activeBan.writeToParcel(out, i)
        }
        if (smsValidated == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as an int, 1 for true and 0 for false.
            out.writeInt(if (smsValidated) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<Participant> {
        override fun createFromParcel(`in`: Parcel): Participant {
            // Each argument reads its flag first and only then the value, mirroring writeToParcel.
            // The Boolean comes back true for any nonzero int.
            return Participant(
                            if (`in`.readInt() == 0) null else `in`.readLong(),
                            `in`.readString(),
                            `in`.readString(),
                            `in`.readString(),
                            `in`.readString(),
                            if (`in`.readInt() == 0) null else ActivityUpdatedEvent.ActivityUpdatedData.CREATOR.createFromParcel(`in`),
                            if (`in`.readInt() == 0) null else parcelableCreator<UserBanned>().createFromParcel(`in`),
                            if (`in`.readInt() == 0) null else `in`.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Participant?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Participant> = Creator()
    }
}
