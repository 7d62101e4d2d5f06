package cards

import android.os.Parcel
import android.os.Parcelable
import app.payment.model.PaymentMethod
import by.dorrinix.core.common.widget.inputlayout.ParcelableCreator

/**
 * A saved card as the payment screens show it: its brand icon and title, its expiry (the month,
 * the year in two digits and in full), whether a CVV must be entered and whether it is the chosen
 * one.
 */
data class CreditCardEntity(
    @JvmField val cvvRequired: Boolean,
    @JvmField val imageRes: Int,
    @JvmField val expiryMonth: Int,
    @JvmField val expiredYear: Int,
    @JvmField val expiryYear: Int,
    @JvmField val selected: Boolean,
    @JvmField val id: String?,
    @JvmField val name: String?
) : PaymentMethod {

    override fun describeContents(): Int = 0

    /**
     * The order ParcelableCreator reads back: id, the two flags, the icon, the title, then the
     * three numbers of the expiry.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (cvvRequired) 1 else 0)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(imageRes)
        parcel.writeString(name)
        parcel.writeInt(expiryMonth)
        parcel.writeInt(expiredYear)
        parcel.writeInt(expiryYear)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardEntity> = ParcelableCreator(5) as Parcelable.Creator<CreditCardEntity>
    }
}
