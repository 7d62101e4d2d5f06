/*
 * Holds a group id and name that Moshi reads from JSON through the matching adapter, and that
 * Android can pass between components inside a Parcel.
 */
package by.dorrinix.ab.repository.model.manufacturer_model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManufactureModelGroup(
    val id: Int,
    val name: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes id and then name, and createFromParcel reads them back in that same order, so the two
     * must change together or the fields will be misread.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManufactureModelGroup> = object : Parcelable.Creator<ManufactureModelGroup> {
            override fun createFromParcel(parcel: Parcel): ManufactureModelGroup =
                ManufactureModelGroup(parcel.readInt(), parcel.readString()!!)

            override fun newArray(size: Int): Array<ManufactureModelGroup?> = arrayOfNulls(size)
        }
    }
}
