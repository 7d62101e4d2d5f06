/*
 * Holds whether a delete is permitted; its adapter reads it from JSON, and it is sent through an
 * Android Parcel.
 */
package by.dorrinix.ab.repository.model.manufacturer_model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManufacturerModelPermissions(
    val delete: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Parcel stores the flag as an int, with true written as 1 and false as 0.
        // createFromParcel treats only 1 as true, so any other int reads back as false.
        out.writeInt(if (delete) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManufacturerModelPermissions> = object : Parcelable.Creator<ManufacturerModelPermissions> {
            override fun createFromParcel(parcel: Parcel): ManufacturerModelPermissions =
                ManufacturerModelPermissions(parcel.readInt() == 1)

            override fun newArray(size: Int): Array<ManufacturerModelPermissions?> = arrayOfNulls(size)
        }
    }
}
