/*
 * A payment method that carries an account balance as a Price, with value equality on that balance
 * and Android Parcel support. The balance may be null, and equals, hashCode and the parcel format
 * all handle that case.
 */
package app.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import by.dorrinix.core.common.widget.inputlayout.ParcelableCreator;
import by.dorrinix.payment.core.entity.payment.Price;
import kotlin.jvm.internal.Intrinsics;

public final class AccountBalanceEntity implements PaymentMethod, Parcelable {
    /**
     * Android finds the unparceling logic through the static field named CREATOR. Parcel reads are
     * positional, so the reader must take the marker and then the balance in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<AccountBalanceEntity> CREATOR = (Parcelable.Creator) new ParcelableCreator(6);

    public final Price balance;

    public AccountBalanceEntity(Price balance) {
        this.balance = balance;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountBalanceEntity)) {
            return false;
        }
        AccountBalanceEntity other = (AccountBalanceEntity) o;
        if (!Intrinsics.areEqual(balance, other.balance)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return balance == null ? 0 : balance.hashCode();
    }

    @Override
    public final String toString() {
        return "AccountBalanceEntity(balance=" + balance + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // A leading 0/1 marks whether a balance follows
        if (balance == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            balance.writeToParcel(out, flags);
        }
    }
}
