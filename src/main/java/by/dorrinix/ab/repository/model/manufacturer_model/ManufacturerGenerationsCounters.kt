/*
 * Carries one count of generations, which its adapter reads from the JSON key "generations" and
 * which travels through an Android Parcel as a single int.
 */
package by.dorrinix.ab.repository.model.manufacturer_model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManufacturerGenerationsCounters(
    val count: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(count)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManufacturerGenerationsCounters> = object : Parcelable.Creator<ManufacturerGenerationsCounters> {
            // Reads back the single int that writeToParcel wrote.
            override fun createFromParcel(parcel: Parcel): ManufacturerGenerationsCounters =
                ManufacturerGenerationsCounters(parcel.readInt())

            override fun newArray(size: Int): Array<ManufacturerGenerationsCounters?> = arrayOfNulls(size)
        }
    }
}
