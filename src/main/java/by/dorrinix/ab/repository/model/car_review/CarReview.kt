/*
 * Holds one car review that Moshi builds from JSON through a generated adapter, which maps each
 * key named in @Json to a nullable field, and passes it between Android components as a
 * Parcelable. writeToParcel flattens every field into one Parcel in constructor order. Nullable
 * numbers, nested models, collections and enums get an int 0/1 presence flag first, while strings
 * and dates rely on their Parcel call to encode null. The CREATOR must read values back in exactly
 * that order. hashCode is written by hand and mixes every field, handling closed and includes in
 * their own way.
 */
package by.dorrinix.ab.repository.model.car_review

import android.os.Parcel
import android.os.Parcelable
import by.dorrinix.ab.repository.model.AdvertAuthor
import by.dorrinix.ab.repository.model.AdvertSpecifications
import by.dorrinix.ab.repository.model.Manufacturer
import by.dorrinix.ab.repository.model.car_review.mark.MarkDictionary
import by.dorrinix.ab.repository.model.car_review.permission.CarReviewPermission
import by.dorrinix.ab.repository.model.car_review.stats.ReviewStats
import by.dorrinix.ab.repository.model.car_review.status.ReviewClosed
import by.dorrinix.ab.repository.model.car_review.status.ReviewMark
import by.dorrinix.ab.repository.model.car_review.status.ReviewStatus
import by.dorrinix.ab.repository.model.generation.Generation
import by.dorrinix.ab.repository.model.generation.ModelDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import advert.ModelParcelCreator
import java.util.Date

@JsonClass(generateAdapter = true)
data class CarReview(
    @Json(name = "id")
    @JvmField val id: Int?,
    @Json(name = "summary")
    @JvmField val summary: String?,
    @Json(name = "text")
    @JvmField val text: String?,
    @Json(name = "tenure")
    @JvmField val tenure: String?,
    @Json(name = "author")
    @JvmField val author: AdvertAuthor?,
    @Json(name = "manufacturer")
    @JvmField val manufacturer: Manufacturer?,
    @Json(name = "model")
    @JvmField val model: ModelDetails?,
    @Json(name = "generation")
    @JvmField val generation: Generation?,
    @Json(name = "specs")
    @JvmField val specs: AdvertSpecifications?,
    @Json(name = "rating")
    @JvmField val rating: Map<String, Int>?,
    @Json(name = "rating_average")
    @JvmField val ratingAverage: Float?,
    @Json(name = "pros")
    @JvmField val pros: List<MarkDictionary>?,
    @Json(name = "cons")
    @JvmField val cons: List<MarkDictionary>?,
    @Json(name = "images")
    @JvmField val photos: List<ReviewImage>?,
    @Json(name = "videos")
    @JvmField val videos: List<CarReviewVideo>?,
    @Json(name = "status")
    @JvmField val status: ReviewStatus?,
    @Json(name = "stats")
    @JvmField val stats: ReviewStats?,
    @Json(name = "my_mark")
    @JvmField val myMark: ReviewMark?,
    @Json(name = "created_at")
    val createdAt: Date?,
    @Json(name = "updated_at")
    val updatedAt: Date?,
    @Json(name = "status_changed_at")
    @JvmField val statusChangedAt: Date?,
    @Json(name = "closed_at")
    val closedAt: Date?,
    @Json(name = "closure_reason")
    @JvmField val closureReason: String?,
    @Json(name = "closed_by")
    val closed: ReviewClosed?,
    @Json(name = "permissions")
    @JvmField val permissions: CarReviewPermission?,
    @Json(name = "url")
    @JvmField val url: String?,
    @Json(name = "includes")
    @JvmField val includes: ModelCarRating?
) : Parcelable {
    // ModelParcelCreator does the parcel reading, so it has to consume values in the same order
    // and flag layout that writeToParcel produces.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarReview> = ModelParcelCreator(28)
    }

    // Folds the fields in constructor order with a multiplier of 31, and Int overflow wraps
    // silently. Calling hashCode() on a null field gives 0, so a review with every field null
    // hashes to 0. Two terms differ from the rest: closed adds its id value (0 when closed is
    // null) instead of a hash, and includes adds only the hash of its rating.
    override fun hashCode(): Int = 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 *
            (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 *
                    (id.hashCode()) + (summary.hashCode())) + (text.hashCode()))
                    + (tenure.hashCode())) + (author.hashCode())) + (manufacturer.hashCode()))
                    + (model.hashCode())) + (generation.hashCode())) + (specs.hashCode()))
                    + (rating.hashCode())) + (ratingAverage.hashCode())) + (pros.hashCode()))
                    + (cons.hashCode())) + (photos.hashCode())) + (videos.hashCode())) + (status.hashCode()))
                    + (stats.hashCode())) + (myMark.hashCode())) + createdAt.hashCode()) + (updatedAt.hashCode()))
                    + (statusChangedAt.hashCode())) + (closedAt.hashCode())) + (closureReason.hashCode()))
                    + (closed?.id ?: 0)) + (permissions.hashCode())) + (url.hashCode())) + (includes?.rating.hashCode())


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // writeInt and writeFloat cannot represent null, so these values get a leading 0/1
            // flag; for example id 7 is written as 1 then 7, and a null id as a single 0.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            // writeString records null itself, so the three strings are written without a flag.
            writeString(summary)
            writeString(text)
            writeString(tenure)
            // Each nested model writes itself into the same parcel after its flag, so that model's
            // own field order becomes part of this layout.
            if (author == null) {
                writeInt(0)
            } else {
                writeInt(1)
                author.writeToParcel(out, flags)
            }
            if (manufacturer == null) {
                writeInt(0)
            } else {
                writeInt(1)
                manufacturer.writeToParcel(out, flags)
            }
            if (model == null) {
                writeInt(0)
            } else {
                writeInt(1)
                model.writeToParcel(out, flags)
            }
            if (generation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                generation.writeToParcel(out, flags)
            }
            if (specs == null) {
                writeInt(0)
            } else {
                writeInt(1)
                specs.writeToParcel(out, flags)
            }
            // The map is written as the flag, the entry count, then a key and a value for each
            // entry in iteration order; {"a": 4} becomes 1, 1, "a", 4, and an empty map becomes 1,
            // 0.
            if (rating == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(rating.size)
                for ((key, value) in rating) {
                    writeString(key)
                    writeInt(value)
                }
            }
            if (ratingAverage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(ratingAverage)
            }
            // Lists follow the same pattern of flag, size, then elements, with each element
            // writing itself; the size tells the reader how many elements to read back.
            if (pros == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(pros.size)
                pros.forEach { it.writeToParcel(out, flags) }
            }
            if (cons == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(cons.size)
                cons.forEach { it.writeToParcel(out, flags) }
            }
            if (photos == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(photos.size)
                photos.forEach { it.writeToParcel(out, flags) }
            }
            if (videos == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(videos.size)
                videos.forEach { it.writeToParcel(out, flags) }
            }
            // Enums are written as their constant name, so the reader has to turn that name back
            // into a constant from the same set.
            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(status.name)
            }
            if (stats == null) {
                writeInt(0)
            } else {
                writeInt(1)
                stats.writeToParcel(out, flags)
            }
            if (myMark == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(myMark.name)
            }
            // Dates go through writeSerializable, which handles null itself, so these four need no
            // flag.
            writeSerializable(createdAt)
            writeSerializable(updatedAt)
            writeSerializable(statusChangedAt)
            writeSerializable(closedAt)
            writeString(closureReason)
            if (closed == null) {
                writeInt(0)
            } else {
                writeInt(1)
                closed.writeToParcel(out, flags)
            }
            if (permissions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                permissions.writeToParcel(out, flags)
            }
            writeString(url)
            // includes is the last value written, so a new field only keeps the layout readable if
            // it is added at the same position here and in the reader.
            if (includes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                includes.writeToParcel(out, flags)
            }
        }
    }
}
