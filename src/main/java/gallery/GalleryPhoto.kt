package gallery

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import by.dorrinix.core.common.widget.inputlayout.ParcelableCreator

/**
 * A photo picked from the device's gallery or taken with the camera: an id and where it is.
 */
data class GalleryPhoto(
    @JvmField val id: Int,
    @JvmField val uri: Uri?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The id, then the uri, as ParcelableCreator reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeParcelable(uri, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<GalleryPhoto> = ParcelableCreator(1) as Parcelable.Creator<GalleryPhoto>
    }
}
