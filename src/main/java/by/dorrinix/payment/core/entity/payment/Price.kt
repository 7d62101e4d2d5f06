/*
 * Holds a price as nullable amount and currency strings that can go to JSON through Moshi or into
 * an Android Parcel.
 */
package by.dorrinix.payment.core.entity.payment

import android.os.Parcel
import android.os.Parcelable
import by.dorrinix.core.common.widget.inputlayout.ParcelableCreator
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Price(
    @JvmField val amount: String?,
    val currency: String?,
) : Parcelable {

    /**
     * Writes amount, then currency; whatever reads this parcel must read the two strings back in
     * the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(amount)
        out.writeString(currency)
    }

    override fun describeContents() = 0

    companion object {
        // Shared creator; the index selects the type it builds.
        @JvmField
        val CREATOR = ParcelableCreator(4)
    }
}
