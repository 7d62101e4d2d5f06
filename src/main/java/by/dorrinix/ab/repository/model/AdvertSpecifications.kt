/*
 * Holds the vehicle specification part of an advert: descriptive strings, nested engine and
 * odometer objects, a required year, and optional flags and VIN. It is filled from JSON by the
 * generated adapter and passed around as a Parcelable. writeToParcel and the Parcel constructor
 * must keep the same thirteen-field order. Nested objects and Booleans carry an int presence flag,
 * strings rely on Parcel's own null handling, and year is a plain int.
 */
package by.dorrinix.ab.repository.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * year is a non-null Int with no default, so JSON lacking it fails in the adapter instead of
 * producing an object.
 */
@JsonClass(generateAdapter = true)
data class AdvertSpecifications(
        @Json(name = "body_type")
        @JvmField val body: String?,
        @JvmField val color: String?,
        @Json(name = "drivetrain")
        @JvmField val drive: String?,
        @JvmField val engine: AdvertEngine?,
        @JvmField val modification: String?,
        @JvmField val odometer: AdvertOdometer?,
        @JvmField val state: String?,
        @JvmField val transmission: String?,
        @JvmField val year: Int,
        @Json(name = "manual_control")
        @JvmField val manualControl: Boolean?,
        @Json(name = "warranty")
        @JvmField val warranty: Boolean?,
        @Json(name = "vin")
        @JvmField val vin: String?,
        @Json(name = "has_vin")
        @JvmField val hasVin: Boolean?


) : Parcelable {
    /**
     * The engine is read through its CREATOR, and the odometer through the creator obtained by
     * parcelableCreator. Each reads exactly what its writeToParcel wrote after the presence flag.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else AdvertEngine.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<AdvertOdometer>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(body)
        parcel.writeString(color)
        parcel.writeString(drive)
        // nullable values are preceded by a presence flag
        if (engine == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The engine writes its own fields inline here, so nothing may be written between the
            // flag and this call.
            engine.writeToParcel(parcel, flags)
        }
        parcel.writeString(modification)
        if (odometer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            odometer.writeToParcel(parcel, flags)
        }
        parcel.writeString(state)
        parcel.writeString(transmission)
        // year is written without a flag because it cannot be null; the constructor reads it with
        // a plain readInt at the same position.
        parcel.writeInt(year)
        // manualControl, warranty and hasVin share this layout: 0 for null, otherwise 1 followed
        // by 1 or 0. For example, warranty set to false writes 1,0.
        if (manualControl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (manualControl) 1 else 0)
        }
        if (warranty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (warranty) 1 else 0)
        }
        parcel.writeString(vin)
        if (hasVin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasVin) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("unused") // looked up by the Parcel framework
        @JvmField
        val CREATOR: Parcelable.Creator<AdvertSpecifications> = object : Parcelable.Creator<AdvertSpecifications> {
            override fun createFromParcel(parcel: Parcel): AdvertSpecifications = AdvertSpecifications(parcel)

            override fun newArray(size: Int): Array<AdvertSpecifications?> = arrayOfNulls(size)
        }
    }
}
