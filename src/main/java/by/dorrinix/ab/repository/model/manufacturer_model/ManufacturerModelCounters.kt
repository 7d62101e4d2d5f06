/*
 * Carries one count of models, which its adapter reads from the JSON key "models" and which
 * travels through an Android Parcel as a single int.
 */
package by.dorrinix.ab.repository.model.manufacturer_model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManufacturerModelCounters(
    val count: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(count)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManufacturerModelCounters> = object : Parcelable.Creator<ManufacturerModelCounters> {
            // Reads back the single int written by writeToParcel, so both sides must stay a single
            // int.
            override fun createFromParcel(parcel: Parcel): ManufacturerModelCounters =
                ManufacturerModelCounters(parcel.readInt())

            override fun newArray(size: Int): Array<ManufacturerModelCounters?> = arrayOfNulls(size)
        }
    }
}
