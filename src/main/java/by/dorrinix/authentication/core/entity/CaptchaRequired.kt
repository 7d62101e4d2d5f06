/*
 * Carries a captcha type, an id and a map of string parameters. Moshi parses it from JSON, and it
 * is passed between Android components as a Parcelable.
 */
package by.dorrinix.authentication.core.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.options.TypedParcelCreator

@JsonClass(generateAdapter = true)
data class CaptchaRequired(
	@JvmField val type: String?,
    @JvmField val captchaId: String?,
	@JvmField val params: Map<String, String>?,
) : Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(
		out: Parcel,
		flags: Int,
	) {
		out.writeString(type)
		out.writeString(captchaId)
		// After the two strings comes a flag, 1 if the map is present and 0 if not. A present map
		// is followed by its size and then alternating keys and values, so {"a":"b"} writes 1, 1,
		// "a", "b".
		params?.let { map ->
			out.writeInt(1)
			out.writeInt(map.size)
			map.entries.forEach {
				out.writeString(it.key)
				out.writeString(it.value)
			}
		} ?: out.writeInt(0)
	}

	companion object {
		@Suppress("UNCHECKED_CAST")
		@JvmField
		val CREATOR: Parcelable.Creator<CaptchaRequired> = TypedParcelCreator<CaptchaRequired>(8) as Parcelable.Creator<CaptchaRequired>
	}
}
