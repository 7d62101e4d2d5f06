/*
 * Lists the option kinds for an advert listing as enum constants that can be written to a Parcel
 * by name.
 */
package by.dorrinix.ab.repository.model

import advert.AdvertsOptionCreator
import android.os.Parcel
import android.os.Parcelable

enum class AdvertsOption : Parcelable {

    CAR,
    BODIES,
    COLORS,
    DRIVES,
    ENGINE_TYPES,
    SELLERS,
    STATES,
    TRANSMISSIONS,
    EQUIPMENTS,
    LOCATION,
    CUSTOMS_CLEARANCE,
    EXCHANGE,
    WARRANTY,
    MANUAL_CONTROL,
    NDS,
    ORDER,
    PRICE,
    ENGINE_CAPACITY,
    ODOMETER_AMOUNT,
    YEAR;

    override fun describeContents(): Int = 0

    /**
     * The parcel holds the constant's name, so its contents depend on the name and not on the
     * constant's position in the list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField val CREATOR = AdvertsOptionCreator()
    }
}
