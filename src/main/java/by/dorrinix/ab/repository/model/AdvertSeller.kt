/*
 * Holds the seller block of an advert. It is filled from JSON through the generated Moshi adapter,
 * using the wire names in the @Json annotations, and moved between Android components as a
 * Parcelable. The Parcel constructor has to read fields in exactly the order writeToParcel writes
 * them: type, name, phones, phonePeriod, contactName, legalNumber, chatPreferred. An int presence
 * flag comes before the nested period and before the Boolean.
 */
package by.dorrinix.ab.repository.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * chatPreferred is the only parameter with a default, so it is the only one the JSON adapter can
 * leave out through its defaults mask.
 */
@JsonClass(generateAdapter = true)
data class AdvertSeller(
        @JvmField val type: String?,
        @JvmField val name: String?,
        @JvmField val phones: List<String>?,
        @Json(name = "call")
        @JvmField val phonePeriod: AdvertSellerPhonePeriod?,
        @Json(name = "contact_name")
        @JvmField val contactName: String?,
        @Json(name = "unp")
        @JvmField val legalNumber: String?,
        @Json(
            name = "chat_preferred"
        )
        @JvmField val chatPreferred: Boolean? = null
) : Parcelable {
    /**
     * A Boolean? is read as a flag followed by a 0/1 value. For example, stored ints 1,0 give
     * false, and a stored 0 gives null without a second read.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else AdvertSellerPhonePeriod.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeStringList(phones)
        // nullable values are preceded by a presence flag
        if (phonePeriod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The period writes its two strings inline right after the flag, so
            // AdvertSellerPhonePeriod.CREATOR reads them from that same position.
            phonePeriod.writeToParcel(parcel, flags)
        }
        parcel.writeString(contactName)
        parcel.writeString(legalNumber)
        if (chatPreferred == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Two ints are written for a present value and one for null. For example, true becomes
            // 1,1 and null becomes 0.
            parcel.writeInt(if (chatPreferred) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("unused") // looked up by the Parcel framework
        @JvmField
        val CREATOR: Parcelable.Creator<AdvertSeller> = object : Parcelable.Creator<AdvertSeller> {
            override fun createFromParcel(parcel: Parcel): AdvertSeller = AdvertSeller(parcel)

            override fun newArray(size: Int): Array<AdvertSeller?> = arrayOfNulls(size)
        }
    }
}
