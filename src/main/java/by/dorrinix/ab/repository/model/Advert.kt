/*
 * Models one advert as Moshi reads it from JSON, with @Json mapping snake_case keys, and as it
 * travels between Android components in a Parcel. The Parcel constructor and writeToParcel are a
 * matched pair. Both walk the fields in declaration order, and each nullable nested object or
 * boxed number is preceded by an int flag, 0 for null and 1 for present. Strings, dates and prices
 * carry their own null marker instead. Any change on one side must be mirrored on the other, or
 * every later field is read from the wrong position.
 */
package by.dorrinix.ab.repository.model

import equipment.EquipmentGroupList

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import by.dorrinix.ab.repository.model.advert.premium.AdvertPremiumModel
import by.dorrinix.ab.repository.model.generation.Generation
import by.dorrinix.ab.repository.model.generation.ModelDetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Advert(
    @JvmField val id: String,
    @JvmField val closingReason: String?,
    @JvmField val closingTime: Date? = null,
    @JvmField val photos: List<AdvertImage>?,
    @JvmField val prices: AdvertPrices?,
    @JvmField val specification: AdvertSpecifications?,
    @Json(name = "equipment_model")
    @JvmField val equipmentModel: EquipmentGroupList,
    @JvmField val premium: AdvertPremiumModel?,
    @JvmField val terms: AdvertTerms?,
    @JvmField val title: String?,
    @Json(name = "up_time")
    @JvmField val upTime: Date,
    @Json(name = "up_timeout")
    @JvmField val upTimeout: Int?,
    @JvmField val url: String?,
    @Json(name = "html_url")
    val htmlUrl: String?,
    @JvmField val isBookmarked: Boolean,
    @Json(name = "is_premium")
    val isPremium: Boolean?,
    @Json(name = "up_counter")
    val upCounter: Int?,
    @Json(name = "created_at")
    @JvmField val createdAt: Date?,
    @Json(name = "updated_at")
    @JvmField val updatedAt: Date?,
    @Json(name = "updated_for_tiles")
    val updatedForTiles: Date?,
    @JvmField val location: AdvertLocation?,
    @JvmField val manufacturer: Manufacturer?,
    @JvmField val model: ModelDetails?,
    @JvmField val generation: Generation?,
    @JvmField val author: AdvertAuthor?,
    @JvmField val seller: AdvertSeller?,
    val permissions: UserAdvertPermissions?
): Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, which keeps the reads in stream order. id
     * and upTime are required, so a null written for either makes the !! or the non-null Date cast
     * throw. For photos the first int is the presence flag and the second is the size, so two
     * photos arrive as 1, 2 and then two image records. isBookmarked is true only for 1, and
     * isPremium reads a flag and then 0 or 1.
     */
    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readSerializable() as Date?,
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { AdvertImage.CREATOR.createFromParcel(parcel) },
        parcel.readParcelable(AdvertPrices::class.java.classLoader),
        if (parcel.readInt() == 0) null else AdvertSpecifications(parcel),
        EquipmentGroupList(parcel),
        if (parcel.readInt() == 0) null else AdvertPremiumModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else AdvertTerms.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readSerializable() as Date,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() == 1,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        if (parcel.readInt() == 0) null else AdvertLocation.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<Manufacturer>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ModelDetails.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Generation.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else AdvertAuthor(parcel),
        if (parcel.readInt() == 0) null else AdvertSeller(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<UserAdvertPermissions>().createFromParcel(parcel),
    )

    /**
     * Each branch must write exactly what the Parcel constructor reads at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(closingReason)
        // writeSerializable records null itself, so the dates need no extra flag.
        parcel.writeSerializable(closingTime)
        // The photo list is laid out as flag, size, then each image in list order, so an empty
        // list writes 1, 0.
        if (photos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(photos.size)
            photos.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // writeParcelable stores null on its own, so prices has no flag and the constructor reads
        // it with readParcelable and the class's loader.
        parcel.writeParcelable(prices, flags)
        if (specification == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            specification.writeToParcel(parcel, flags)
        }
        // equipmentModel is non-null, so it is written without a flag and read back
        // unconditionally.
        equipmentModel.writeToParcel(parcel, flags)
        if (premium == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            premium.writeToParcel(parcel, flags)
        }
        if (terms == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            terms.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
        parcel.writeSerializable(upTime)
        if (upTimeout == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(upTimeout)
        }
        parcel.writeString(url)
        parcel.writeString(htmlUrl)
        // This is a plain int with no flag because the field is a non-null Boolean.
        parcel.writeInt(if (isBookmarked) 1 else 0)
        // A present flag is followed by 1 for true or 0 for false, so null, false and true become
        // 0; then 1, 0; then 1, 1.
        if (isPremium == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt((if(isPremium) 1 else 0))
        }
        if (upCounter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(upCounter)
        }
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
        parcel.writeSerializable(updatedForTiles)
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
        if (manufacturer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            manufacturer.writeToParcel(parcel, flags)
        }
        if (model == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            model.writeToParcel(parcel, flags)
        }
        if (generation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            generation.writeToParcel(parcel, flags)
        }
        if (author == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            author.writeToParcel(parcel, flags)
        }
        if (seller == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            seller.writeToParcel(parcel, flags)
        }
        if (permissions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            permissions.writeToParcel(parcel, flags)
        }
    }

    /**
     * Named CREATOR so Android finds it when unparcelling. It delegates to the Parcel constructor,
     * and newArray sizes nullable arrays for Parcel's typed-array reads.
     */
    companion object CREATOR : Parcelable.Creator<Advert> {
        override fun createFromParcel(parcel: Parcel) = Advert(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Advert?>(size)
    }

    /**
     * Returns 0, so nothing in this object is flagged as a file descriptor.
     */
    override fun describeContents(): Int = 0
}
