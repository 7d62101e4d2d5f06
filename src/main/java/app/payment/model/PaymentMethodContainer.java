/*
 * Holds a list of payment method entities and compares containers by the contents of that list.
 */
package app.payment.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodContainer {

    public final List<PaymentMethodEntity> methods;

    /**
     * Stores the given list itself, so later changes the caller makes to it show through methods.
     */
    public PaymentMethodContainer(ArrayList<PaymentMethodEntity> methods) {
        this.methods = methods;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentMethodContainer)) {
            return false;
        }
        PaymentMethodContainer other = (PaymentMethodContainer) o;
        if (!Intrinsics.areEqual(methods, other.methods)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences methods and so needs a non-null list, while equals, through
        // Intrinsics.areEqual, tolerates null.
        return methods.hashCode();
    }

    @Override
    public final String toString() {
        return "PaymentMethodContainer(methods=" + methods + ")";
    }
}
