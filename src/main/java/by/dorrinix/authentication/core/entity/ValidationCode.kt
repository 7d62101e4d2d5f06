/*
 * Holds an id and two optional counters, readable from JSON and written to an Android Parcel by
 * hand in the order id, attempts, interval.
 */
package by.dorrinix.authentication.core.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidationCode(

    @Json(name = "id")
    val id: String?,

    @Json(name = "attempts")
    val attempts: Int?,

    @Json(name = "interval")
    val interval: Int?

) : Parcelable {

    // Missing counters are written as 0.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // A parcel round trip turns attempts = null into attempts = 0, because null is written as
        // 0 and read back as 0.
        dest.writeInt(attempts ?: 0)
        dest.writeInt(interval ?: 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidationCode> = object : Parcelable.Creator<ValidationCode> {
            // Reads must follow the write order exactly; the positional arguments map to id,
            // attempts and interval.
            override fun createFromParcel(source: Parcel): ValidationCode =
                ValidationCode(source.readString(), source.readInt(), source.readInt())

            override fun newArray(size: Int): Array<ValidationCode?> = arrayOfNulls(size)
        }
    }
}
