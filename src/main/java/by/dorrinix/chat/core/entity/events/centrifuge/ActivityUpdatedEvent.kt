/*
 * Defines an online or offline status and ActivityUpdatedData, which pairs that status with a last
 * activity time. ActivityUpdatedData is parsed from JSON through a generated adapter and travels
 * as a Parcelable.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.chat.events.ChatEventBase
import java.util.Date
import app.options.TypedParcelCreator

class ActivityUpdatedEvent {

    /**
     * The wire form is the string "1" for ONLINE and "0" for OFFLINE.
     */
    @Keep
    enum class Status {

        @Json(name = "1")
        ONLINE,

        @Json(name = "0")
        OFFLINE
    }

    @JsonClass(generateAdapter = true)
    data class ActivityUpdatedData(
            val status: Status?,
            val lastActivity: Date?
    ) : ChatEventBase(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes lastActivity before the status flag, the reverse of the constructor order, so the
         * matching reader must take the date first. Status goes as 0, or as 1 plus its name, such
         * as "ONLINE".
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(lastActivity)
            if (status == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(status.name)
            }
        }

        // lastActivity comes first in both the hash and the text form.
        override fun hashCode(): Int {
            val result = (lastActivity?.hashCode() ?: 0) * 31
            return result + (status?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "ActivityUpdatedData(lastActivity=$lastActivity, status=$status)"
        }

        companion object {
            // Shared creator; the index selects the type it builds.
            @JvmField
            val CREATOR: Parcelable.Creator<ActivityUpdatedData> = TypedParcelCreator(21)
        }
    }
}
