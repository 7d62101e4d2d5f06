/*
 * Carries a user, a project and a banned feature with a creation and an expiry date. It is read
 * from JSON by a generated adapter and passed between Android components as a Parcelable. Every
 * field is nullable.
 */
package by.dorrinix.chat.core.entity.events

import android.os.Parcel
import android.os.Parcelable
import by.dorrinix.chat.core.entity.message.Author
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import app.options.TypedParcelCreator

@JsonClass(generateAdapter = true)
data class Payload(
        val user: Author?,
        val project: ProjectType?,
        val feature: FeatureBannedType?,
        @Json(name = "created_at")
        val createdAt: Date?,
        @Json(name = "expired_at")
        val expiredAt: Date?

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable reference gets an int flag: 0 for null, or 1 followed by the value. Enums are
     * written as their constant names, so FeatureBannedType.ALL becomes "ALL", not its JSON name
     * "*". Dates need no flag because writeSerializable accepts null. Any reader must take the
     * fields in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (user == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            user.writeToParcel(out, flags)
        }
        if (project == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(project.name)
        }
        if (feature == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(feature.name)
        }
        out.writeSerializable(createdAt)
        out.writeSerializable(expiredAt)
    }

    companion object {
        // Shared creator; the index selects the type it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<Payload> = TypedParcelCreator(20)
    }
}
