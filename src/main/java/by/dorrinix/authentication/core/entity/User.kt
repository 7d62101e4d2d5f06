/*
 * Holds a user's profile fields and writes them to an Android Parcel, with CREATOR supplied by a
 * TypedParcelCreator instance. JSON mapping is done by UserJsonAdapter, where the username
 * property maps to the key name.
 */
package by.dorrinix.authentication.core.entity

import android.os.Parcel
import android.os.Parcelable
import app.options.TypedParcelCreator
import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
        @JvmField val id: Long,
        val username: String?,
        val avatar: String?,
        @JvmField val email: String?,
        @JvmField val isSmsValidated: Boolean?,
        @JvmField val phone: String?
) : Parcelable {

    companion object {
        /**
         * Parcelable needs a static CREATOR field, and JvmField exposes this one as a plain static
         * field.
         */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR = TypedParcelCreator<User>(11) as Parcelable.Creator<User>
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order: id, username, avatar, email, the SMS flag, then phone.
     * Whatever reads this parcel must read them in the same order.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeLong(id)
        out.writeString(username)
        out.writeString(avatar)
        out.writeString(email)
        val isSmsValidated = isSmsValidated
        // A null flag is written as a single int 0. A non-null flag is passed to
        // writeMarkedBoolean with 1 as its second argument.
        if (isSmsValidated == null) {
            out.writeInt(0)
        } else {
            ToStringHelper.writeMarkedBoolean(out, 1, isSmsValidated)
        }
        out.writeString(phone)
    }
}
