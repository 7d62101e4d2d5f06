/*
 * Holds a seller's calling window as the two raw strings from the JSON keys "from" and "to", and
 * turns them into Date values through DateUtils when asked. As a Parcelable it writes the two
 * strings in the order the Parcel constructor reads them back.
 */
package by.dorrinix.ab.repository.model

import android.os.Parcel
import android.os.Parcelable
import by.dorrinix.abtest.util.DateUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class AdvertSellerPhonePeriod(
        @Json(name = "from")
        val timeFrom: String?,
        @Json(name = "to")
        val timeTill: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
    )

    /**
     * Both null and empty strings give null without calling DateUtils. Any other string is parsed
     * again on every call, because nothing is cached.
     */
    fun getTimeFromDate(): Date? = if (timeFrom != null && timeFrom.isNotEmpty()) DateUtils.parseDate(timeFrom) else null

    fun getTimeTillDate(): Date? = if (timeTill != null && timeTill.isNotEmpty()) DateUtils.parseDate(timeTill) else null

    /**
     * The strings are written with no presence flag of their own; AdvertSeller writes the flag
     * that guards this object before calling this method.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timeFrom)
        parcel.writeString(timeTill)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("unused") // looked up by the Parcel framework
        @JvmField
        val CREATOR: Parcelable.Creator<AdvertSellerPhonePeriod> = object : Parcelable.Creator<AdvertSellerPhonePeriod> {
            override fun createFromParcel(parcel: Parcel): AdvertSellerPhonePeriod = AdvertSellerPhonePeriod(parcel)

            override fun newArray(size: Int): Array<AdvertSellerPhonePeriod?> = arrayOfNulls(size)
        }
    }
}
