/*
 * Describes an advert's engine and supports both JSON, through a Moshi-generated adapter, and
 * Android Parcels. writeToParcel and CREATOR.createFromParcel must agree on field order and on the
 * presence-flag scheme. Changing one side without the other shifts every later read and corrupts
 * the rebuilt object.
 */
package by.dorrinix.ab.repository.model

import android.os.Parcel
import android.os.Parcelable
import by.dorrinix.ab.repository.model.user_filter.AdvertEnginePower
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertEngine(
    @JvmField val capacity: Double?,
    @JvmField val type: String?,
    @JvmField val gas: Boolean?,
    @JvmField val hybrid: Boolean?,
    @JvmField val power: AdvertEnginePower?,
    @JvmField val torque: Int?,
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (capacity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(capacity)
        }
        // type gets no flag because writeString already records null and readString returns it.
        parcel.writeString(type)
        if (gas == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans are stored as an int after the flag, so gas = false writes 1 then 0, while
            // gas = null writes only 0.
            parcel.writeInt(if (gas) 1 else 0)
        }
        if (hybrid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hybrid) 1 else 0)
        }
        if (power == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // power writes its fields inline with no class header, so it must be read back through
            // AdvertEnginePower.CREATOR directly.
            power.writeToParcel(parcel, flags)
        }
        if (torque == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(torque)
        }
    }

    override fun describeContents(): Int {
        // 0 declares that the parcelled contents hold no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdvertEngine> {
        override fun createFromParcel(parcel: Parcel): AdvertEngine {
            // Kotlin evaluates these arguments left to right. Each readInt() == 0 consumes the
            // presence flag before any value read, matching the write order exactly.
            return AdvertEngine(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else AdvertEnginePower.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AdvertEngine?> {
            return arrayOfNulls(size)
        }
    }
}
