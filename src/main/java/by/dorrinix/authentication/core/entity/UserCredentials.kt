/*
 * Carries an access token, an optional refresh token and an optional expiry Date. It flattens them
 * to a Parcel as two strings followed by a serialized Date, and the secondary constructor reads
 * the same three values back in that order, so the two must change together. The class and its
 * properties are open, while the Parcel methods are final.
 */
package by.dorrinix.authentication.core.entity

import android.os.Parcel
import android.os.Parcelable
import app.options.TypedParcelCreator
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
open class UserCredentials(
        open val accessToken: String,
        open val refreshToken: String?,
        open val expiresIn: Date?
) : Parcelable {

    constructor(source: Parcel) : this(
            source.readString().orEmpty(),
            source.readString().orEmpty(),
            source.readSerializable() as Date?
    )

    final override fun describeContents() = 0

    final override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(accessToken)
        writeString(refreshToken)
        writeSerializable(expiresIn)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR = TypedParcelCreator<UserCredentials>(12) as Parcelable.Creator<UserCredentials>
    }
}
