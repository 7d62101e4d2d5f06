package by.dorrinix.payment.core.entity.payment;

import androidx.compose.runtime.internal.e_2;

public abstract class PaymentDetails {

    static {
        int composeMarker = e_2.a;
    }

    public PaymentDetails() {}

    public abstract Object getPayload();

    public abstract Limits getLimits();

    public abstract PaymentMethodType getMethodType();

    public abstract String getCurrency();

    /**
     * Boxed Boolean, so callers must handle null as well as true and false.
     */
    public abstract Boolean getEnabled();
}
