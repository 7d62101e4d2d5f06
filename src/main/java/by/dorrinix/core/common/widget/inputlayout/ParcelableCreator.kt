package by.dorrinix.core.common.widget.inputlayout

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import by.dorrinix.payment.core.entity.payment.Limits
import by.dorrinix.payment.core.entity.payment.PaymentMethodType
import by.dorrinix.payment.core.entity.payment.Price
import by.dorrinix.payment.core.payment.centrifuge.events.Status
import cards.CreditCardEntity
import com.google.android.material.textfield.TextInputLayout
import gallery.GalleryPhoto
import kotlinx.parcelize.parcelableCreator
import app.payment.model2.AccountBalanceEntity
import app.payment.model2.PaymentMethod
import app.payment.model2.PaymentMethodEntity

/**
 * One Parcelable.Creator shared by many types, chosen by kind. createFromParcel and newArray must
 * map each kind to the same type, and every branch must read values in exactly the order they were
 * written. Kinds 0, 1 and 3 to 8 are the app's own types;
 * the library types once merged here (Facebook login, Epoxy) are read by their own creators.
 */
class ParcelableCreator(val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            0 -> {
                // The parent's nested state is unparceled with TextInputLayout's class loader.
                // errorVisible is one byte after it and is true only when that byte is 1.
                val savedState = SavedState(parcel, TextInputLayout::class.java.classLoader)
                savedState.errorVisible = parcel.readByte() == 1.toByte()
                savedState
            }
            1 -> {
                val position = parcel.readInt()
                val uri = parcel.readParcelable<Uri>(GalleryPhoto::class.java.classLoader)
                GalleryPhoto(position, uri)
            }
            3 -> {
                val first = parcel.readString()
                val second = parcel.readString()
                Limits(first, second)
            }
            4 -> {
                val first = parcel.readString()
                val second = parcel.readString()
                Price(first, second)
            }
            5 -> {
                // Parcel order differs from constructor order: text, two int-encoded flags, a
                // number, text, then three numbers. A flag is true for any nonzero int.
                val firstText = parcel.readString()
                val firstFlag = parcel.readInt() != 0
                val secondFlag = parcel.readInt() != 0
                val firstNumber = parcel.readInt()
                val secondText = parcel.readString()
                val secondNumber = parcel.readInt()
                val thirdNumber = parcel.readInt()
                val fourthNumber = parcel.readInt()
                CreditCardEntity(firstFlag, firstNumber, secondNumber, thirdNumber, fourthNumber, secondFlag, firstText, secondText)
            }
            6 -> {
                // An int marker precedes the Price. Nonzero means its fields follow inline and are
                // read through Price.CREATOR, not readParcelable.
                val price: Price? = if (parcel.readInt() != 0) Price.CREATOR.createFromParcel(parcel) as Price else null
                AccountBalanceEntity(price)
            }
            7 -> {
                // Marker 0 means no type; otherwise the enum constant name follows. A null name
                // throws NullPointerException and an unknown name throws IllegalArgumentException.
                val type = if (parcel.readInt() == 0) null else PaymentMethodType.valueOf(parcel.readString()!!)
                val title = parcel.readString()
                val method = parcel.readParcelable<PaymentMethod>(PaymentMethodEntity::class.java.classLoader)
                val limits = if (parcel.readInt() != 0) parcelableCreator<Limits>().createFromParcel(parcel) else null
                val flag = parcel.readInt() != 0
                PaymentMethodEntity(type, title, method, limits, flag)
            }
            8 -> {
                // Stored by constant name, so an unknown name throws IllegalArgumentException.
                Status.valueOf(parcel.readString()!!)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }

    /**
     * Uses the same kind mapping as createFromParcel. Arrays are typed per kind and filled with
     * nulls.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            0 -> arrayOfNulls<SavedState>(size)
            1 -> arrayOfNulls<GalleryPhoto>(size)
            3 -> arrayOfNulls<Limits>(size)
            4 -> arrayOfNulls<Price>(size)
            5 -> arrayOfNulls<CreditCardEntity>(size)
            6 -> arrayOfNulls<AccountBalanceEntity>(size)
            7 -> arrayOfNulls<PaymentMethodEntity>(size)
            8 -> arrayOfNulls<Status>(size)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
