/*
 * Holds an optional numeric range as from and till, read from the JSON keys from and to, and
 * writes each bound to a parcel as a presence flag followed by the value when it is set.
 */
package by.dorrinix.ab.repository.model

import advert.ModelParcelCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertsOptionRange(
	@Json(name = "from") @JvmField val from: Double? = null,
	@Json(name = "to") @JvmField val till: Double? = null
) : Parcelable {

	override fun describeContents(): Int = 0

	/**
	 * Anything reading this parcel must consume the flag-then-value pairs in this same order.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		if (from == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeDouble(from)
		}
		if (till == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeDouble(till)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AdvertsOptionRange> = ModelParcelCreator(15)
	}
}
