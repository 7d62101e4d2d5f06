package by.dorrinix.core.common.widget.inputlayout

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import by.dorrinix.payment.core.entity.payment.Limits
import by.dorrinix.payment.core.entity.payment.PaymentMethodType
import by.dorrinix.payment.core.entity.payment.Price
import by.dorrinix.payment.core.payment.centrifuge.events.Status
/* Left out: creators of library types merged into this one (Facebook login's and Epoxy's parcelables); their libraries read them through their own creators, and no app class creates these kinds.
import cardmodel.CreditCardEntity
import com.airbnb.epoxy.o0_2
import com.airbnb.epoxy.p0
import com.facebook.login.d0_2
import com.facebook.login.j0_2
import com.facebook.login.m_2
import com.facebook.login.n_2
import com.facebook.login.o_2
import com.facebook.login.q_2
import com.facebook.login.s_2
import com.facebook.login.t_2
*/
import cards.CreditCardEntity
import com.google.android.material.textfield.TextInputLayout
import gallery.GalleryPhoto
import kotlinx.parcelize.parcelableCreator
import app.payment.model.AccountBalanceEntity
import app.payment.model.PaymentMethod
import app.payment.model.PaymentMethodEntity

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
            /* Left out, as above.
            9 -> {
                val name = parcel.readString()!!
                // A count comes first, then that many key and value pairs. A null key or value
                // throws. LinkedHashMap keeps parcel order, and a negative count makes its
                // constructor throw IllegalArgumentException.
                val size = parcel.readInt()
                val values: LinkedHashMap<String, String> = LinkedHashMap<String, String>(size)
                for (index in 0 until size) {
                    val key = parcel.readString()!!
                    val value = parcel.readString()!!
                    values[key] = value
                }
                ParameterSet(name, values)
            }
            10 -> {
                val size = parcel.readInt()
                val states = p0(size)
                for (index in 0 until size) {
                    // Each entry is a long key followed by a parcelable. h receives the value
                    // first and the key second.
                    val key = parcel.readLong()
                    states.h(parcel.readParcelable<o0_2>(o0_2::class.java.classLoader), key)
                }
                states
            }
            11 -> {
                val superState = parcel.readParcelable<Parcelable>(com.airbnb.epoxy.stickyheader.a_2::class.java.classLoader)
                val first = parcel.readInt()
                val second = parcel.readInt()
                com.airbnb.epoxy.stickyheader.a_2(superState, first, second)
            }
            12 -> {
                val viewState = CustomViewState(parcel)
                viewState.primaryText = parcel.readString()
                viewState.floatValue = parcel.readFloat()
                // Only exactly 1 reads as true.
                viewState.flag = parcel.readInt() == 1
                viewState.secondaryText = parcel.readString()
                viewState.firstInt = parcel.readInt()
                viewState.secondInt = parcel.readInt()
                viewState
            }
            13 -> AccessToken(parcel)
            14 -> AuthRecord(parcel)
            15 -> AuthDetails(parcel)
            16 -> AuthData(parcel)
            17 -> {
                val firstInt = parcel.readInt()
                val secondInt = parcel.readInt()
                val thirdInt = parcel.readInt()
                val firstString = parcel.readString()
                val secondString = parcel.readString()
                val thirdString = parcel.readString()
                val fourthString = parcel.readString()
                // Seven values come from the parcel. The last three constructor arguments are
                // always null, null and false.
                ResponseStatus(firstInt, secondInt, thirdInt, firstString, secondString, thirdString, fourthString, null, null, false)
            }
            18 -> AuthEntry(parcel)
            19 -> Profile(parcel)
            20 -> com.facebook.login.b_2(parcel)
            21 -> {
                val requestState = com.facebook.login.g_2()
                // Three strings, then two longs, assigned to a through e in that order.
                requestState.a = parcel.readString()
                requestState.b = parcel.readString()
                requestState.c = parcel.readString()
                requestState.d = parcel.readLong()
                requestState.e = parcel.readLong()
                requestState
            }
            22 -> com.facebook.login.j_2(parcel)
            23 -> m_2(parcel)
            24 -> n_2(parcel)
            25 -> o_2(parcel)
            26 -> {
                val client = t_2()
                // b holds -1 while handlers are read, then is overwritten by the int that follows
                // the array.
                client.b = -1
                // A null array reads as empty. Entries that are not d0_2 are dropped, and each
                // kept one gets client in its b field.
                val parcelables = parcel.readParcelableArray(d0_2::class.java.classLoader) ?: arrayOf<Parcelable>()
                val handlers = ArrayList<d0_2>()
                for (parcelable in parcelables) {
                    val handler: d0_2? = if (parcelable is d0_2) parcelable else null
                    if (handler != null) {
                        handler.b = client
                    }
                    if (handler != null) {
                        handlers.add(handler)
                    }
                }
                client.a = handlers.toTypedArray()
                client.b = parcel.readInt()
                client.F = parcel.readParcelable<q_2>(q_2::class.java.classLoader)
                // A null map stays null; otherwise it is copied into a new mutable map.
                val firstStringMap = EventDispatcher.readStringMap(parcel)
                client.G = if (firstStringMap != null) firstStringMap.toMutableMap() else null
                val secondStringMap = EventDispatcher.readStringMap(parcel)
                client.H = if (secondStringMap != null) secondStringMap.toMutableMap() else null
                client
            }
            27 -> q_2(parcel)
            28 -> s_2(parcel)
            else -> j0_2(parcel)
            */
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
            /* Left out, as above.
            9 -> arrayOfNulls<ParameterSet>(size)
            10 -> arrayOfNulls<p0>(size)
            11 -> arrayOfNulls<com.airbnb.epoxy.stickyheader.a_2>(size)
            12 -> arrayOfNulls<CustomViewState>(size)
            13 -> arrayOfNulls<AccessToken>(size)
            14 -> arrayOfNulls<AuthRecord>(size)
            15 -> arrayOfNulls<AuthDetails>(size)
            16 -> arrayOfNulls<AuthData>(size)
            17 -> arrayOfNulls<ResponseStatus>(size)
            18 -> arrayOfNulls<AuthEntry>(size)
            19 -> arrayOfNulls<Profile>(size)
            20 -> arrayOfNulls<com.facebook.login.b_2>(size)
            21 -> arrayOfNulls<com.facebook.login.g_2>(size)
            22 -> arrayOfNulls<com.facebook.login.j_2>(size)
            23 -> arrayOfNulls<m_2>(size)
            24 -> arrayOfNulls<n_2>(size)
            25 -> arrayOfNulls<o_2>(size)
            26 -> arrayOfNulls<t_2>(size)
            27 -> arrayOfNulls<q_2>(size)
            28 -> arrayOfNulls<s_2>(size)
            else -> arrayOfNulls<j0_2>(size)
            */
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
