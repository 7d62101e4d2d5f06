/*
 * Holds a generation option with an id, an optional name and slug, and optional permissions,
 * option range and image. It can be read from JSON through Moshi and written into an Android
 * Parcel. writeToParcel flattens the fields in a fixed order, so whatever reads the parcel back
 * must follow that same order.
 */
package by.dorrinix.ab.repository.model.generation

import android.os.Parcel
import android.os.Parcelable

import by.dorrinix.ab.repository.model.AdvertImage
import by.dorrinix.ab.repository.model.AdvertsOptionRange
import by.dorrinix.ab.repository.model.manufacturer_model.ManufacturerModelPermissions

import app.review.entity.ParcelableCreator
import advert.LabeledOption
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Generation(
    override val id: String,
    override val name: String? = null,
    val slug: String? = null,
    val manufacturerModelPermissions: ManufacturerModelPermissions? = null,
    @JvmField val advertsOptionRange: AdvertsOptionRange? = null,
    @JvmField val advertImage: AdvertImage? = null,
) : LabeledOption(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) = with(parcel) {
        writeString(id)
        writeString(name)
        writeString(slug)
        // Each nullable nested object is preceded by an int flag: 0 for null, or 1 when its own
        // parcel data follows. The flags p1 are passed on unchanged.
        if (manufacturerModelPermissions == null) {
            writeInt(0)
        } else {
            writeInt(1)
            manufacturerModelPermissions.writeToParcel(this, p1)
        }
        if (advertsOptionRange == null) {
            writeInt(0)
        } else {
            writeInt(1)
            advertsOptionRange.writeToParcel(this, p1)
        }
        if (advertImage == null) {
            writeInt(0)
        } else {
            writeInt(1)
            advertImage.writeToParcel(this, p1)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Generation> = ParcelableCreator(11)
    }
}
