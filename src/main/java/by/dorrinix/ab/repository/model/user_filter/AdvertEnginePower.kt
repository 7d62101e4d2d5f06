/*
 * Models engine power as an optional integer value plus an optional unit string, mapped to JSON
 * through its Moshi adapter and Parcelable for Android.
 */
package by.dorrinix.ab.repository.model.user_filter

import android.os.Parcel
import android.os.Parcelable
import app.options.TypedParcelCreator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertEnginePower(
    @Json(name = "value") @JvmField val value: Int?,
    @Json(name = "unit") @JvmField val unit: String?
): Parcelable  {

  override fun describeContents(): Int = 0

  /**
   * Writes a presence int, then the value if there is one, then the unit through writeString,
   * which also takes null. For example, 150 writes 1,150 and null writes only 0.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    // 0 marks a missing value, 1 is followed by the value itself
    when (value) {
      null -> {
        out.writeInt(0)
      }
      else -> {
        out.writeInt(1)
        out.writeInt(value)
      }
    }
    out.writeString(unit)
  }

  companion object {
    @JvmField
    @Suppress("unused")
    val CREATOR: Parcelable.Creator<AdvertEnginePower> = TypedParcelCreator(7)
  }
}
