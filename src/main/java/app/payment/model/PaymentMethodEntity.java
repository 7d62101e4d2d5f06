/*
 * Describes one payment option: its PaymentMethodType, a title, a type-specific PaymentMethod
 * payload, optional Limits and whether it is selected. Equality, hashing and toString cover all
 * five fields. writeToParcel flattens them in a fixed order for Android's Parcel, with presence
 * markers for the nullable enum and limits.
 */
package app.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;
import by.dorrinix.core.common.widget.inputlayout.ParcelableCreator;
import by.dorrinix.payment.core.entity.payment.Limits;
import by.dorrinix.payment.core.entity.payment.PaymentMethodType;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodEntity implements Parcelable {
    /**
     * Android looks this up under the name CREATOR, and whatever it builds must read values back
     * in exactly the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<PaymentMethodEntity> CREATOR = (Parcelable.Creator) new ParcelableCreator(7);

    public final PaymentMethodType name;
    public final String title;
    public final PaymentMethod fields;
    public final Limits limits;
    public final boolean isSelected;

    public PaymentMethodEntity(PaymentMethodType name, String title, PaymentMethod fields, Limits limits,
                               boolean isSelected) {
        this.name = name;
        this.title = title;
        this.fields = fields;
        this.limits = limits;
        this.isSelected = isSelected;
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
        if (!(o instanceof PaymentMethodEntity)) {
            return false;
        }
        PaymentMethodEntity other = (PaymentMethodEntity) o;
        // Enum constants are singletons, so comparing references is enough for name.
        if (name != other.name) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(fields, other.fields)) {
            return false;
        }
        if (!Intrinsics.areEqual(limits, other.limits)) {
            return false;
        }
        if (isSelected != other.isSelected) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over the five fields, using 0 for nulls and 1231 or 1237 for true
        // or false, the values Boolean.hashCode uses. For example, with only isSelected true and
        // every other field null the result is 1231.
        int nameHash = name == null ? 0 : name.hashCode();
        int withTitle = (nameHash * 31 + (title == null ? 0 : title.hashCode())) * 31;
        int withFields = (withTitle + (fields == null ? 0 : fields.hashCode())) * 31;
        return (withFields + (limits != null ? limits.hashCode() : 0)) * 31 + (isSelected ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndBuild(new StringBuilder("PaymentMethodEntity(name=")
                .append(name).append(", title=").append(title).append(", fields=").append(fields)
                .append(", limits=").append(limits).append(", isSelected="), isSelected, ")");
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Nullable values are preceded by a 0/1 presence marker
        if (name == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The enum is written as its constant name rather than its ordinal, so the reading
            // side gets back a name string.
            out.writeString(name.name());
        }
        // writeString accepts null, so title needs no presence marker.
        out.writeString(title);
        // writeParcelable records the concrete class name ahead of the payload, which lets any
        // PaymentMethod implementation, such as AccountBalanceEntity, be recreated on read.
        out.writeParcelable(fields, flags);
        if (limits == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            limits.writeToParcel(out, flags);
        }
        out.writeInt(isSelected ? 1 : 0);
    }
}
