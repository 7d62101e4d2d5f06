/*
 * Holds an advert's optional premium kind and sticker strings, read from JSON by Moshi and passed
 * between Android components as a Parcelable built by ModelParcelCreator.
 */
package by.dorrinix.ab.repository.model.advert.premium

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import advert.ModelParcelCreator

@JsonClass(generateAdapter = true)
data class AdvertPremiumModel(
    @JvmField val stickers: List<String>?,
    @JvmField val type: AdvertPremiumType?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdvertPremiumModel> = ModelParcelCreator(27)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Type comes before stickers here, unlike the constructor order.
    override fun hashCode(): Int = 31 * (type?.hashCode() ?: 0) + (stickers?.hashCode() ?: 0)

    override fun toString(): String = "AdvertPremiumModel(type=$type, stickers=$stickers)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // Type is written as a 0/1 flag and then its enum name; writeStringList encodes a null
            // stickers list itself, so stickers need no flag.
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(type.name)
            }
            writeStringList(stickers)
        }
    }
}
