/*
 * Lists the four payment statuses, each mapped by @Json to a lowercase JSON string, and makes them
 * Parcelable. @Keep stops code shrinking from removing them.
 */
package by.dorrinix.payment.core.payment.centrifuge.events

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import by.dorrinix.core.common.widget.inputlayout.ParcelableCreator
import com.squareup.moshi.Json

@Keep
enum class Status : Parcelable {

    @Json(name = "successful")
    SUCCESSFUL,

    @Json(name = "incomplete")
    INCOMPLETE,

    @Json(name = "failed")
    FAILED,

    @Json(name = "pending")
    PENDING,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        // Only the constant's name goes into the parcel, so renaming a constant changes what is
        // written.
        out.writeString(name)
    }

    companion object {
        // The argument selects which type the shared creator builds.
        @JvmField
        val CREATOR: Parcelable.Creator<Status> = ParcelableCreator(8) as Parcelable.Creator<Status>
    }
}
