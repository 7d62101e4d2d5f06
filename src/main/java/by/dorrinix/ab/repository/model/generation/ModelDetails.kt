/*
 * Holds a model option with an id, an optional name and slug, an optional group, generation
 * counters and permissions, and an optional list of Generation. It can be read from JSON through
 * Moshi and written into an Android Parcel. writeToParcel writes the strings first, then each
 * nullable object behind a 0/1 int flag. It ends with the generation list, passing each element to
 * Generation's own parcel layout.
 */
package by.dorrinix.ab.repository.model.generation

import android.os.Parcel
import android.os.Parcelable

import by.dorrinix.ab.repository.model.manufacturer_model.ManufactureModelGroup
import by.dorrinix.ab.repository.model.manufacturer_model.ManufacturerGenerationsCounters
import by.dorrinix.ab.repository.model.manufacturer_model.ManufacturerModelPermissions

import app.review.entity.ParcelableCreator
import advert.LabeledOption
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModelDetails(
    override val id: String,
    override val name: String? = null,
    val slug: String? = null,
    val group: ManufactureModelGroup? = null,
    @JvmField val manufacturerGenerationsCounters: ManufacturerGenerationsCounters? = null,
    val manufacturerModelPermissions: ManufacturerModelPermissions? = null,
    @JvmField val generations: List<Generation>? = null,
) : LabeledOption(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) = with(parcel) {
        writeString(id)
        writeString(name)
        writeString(slug)
        if (group == null) {
            writeInt(0)
        } else {
            writeInt(1)
            group.writeToParcel(this, p1)
        }
        if (manufacturerGenerationsCounters == null) {
            writeInt(0)
        } else {
            writeInt(1)
            manufacturerGenerationsCounters.writeToParcel(this, p1)
        }
        if (manufacturerModelPermissions == null) {
            writeInt(0)
        } else {
            writeInt(1)
            manufacturerModelPermissions.writeToParcel(this, p1)
        }
        if (generations == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // A non-null list is written as flag 1, its size, then the elements in order. An empty
            // list therefore yields 1 followed by 0, which keeps it distinct from null, which
            // writes only 0.
            writeInt(generations.size)
            for (value in generations) {
                value.writeToParcel(this, p1)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModelDetails> = ParcelableCreator(12)
    }
}
