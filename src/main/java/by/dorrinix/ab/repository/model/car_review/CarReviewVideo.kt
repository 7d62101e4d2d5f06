/*
 * Holds a review video's url and optional type. It is read from JSON through Moshi and passed
 * between Android components as a Parcelable.
 */
package by.dorrinix.ab.repository.model.car_review

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarReviewVideo(
        @Json(name = "url") val url: String,
        @Json(name = "type") val type: VideoType? = VideoType.YOUTUBE
) : Parcelable {

    @Keep
    enum class VideoType {
        @Json(name = "youtube")
        YOUTUBE
    }

    override fun describeContents() = 0

    /**
     * The reading side must consume fields in the order they are written here: the url, then the
     * int flag, then the type name only when the flag is 1.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(type.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarReviewVideo> = CarReviewVideoCreator()
    }
}
