/*
 * Table from PaymentMethodType ordinal to a case number: CARD is 1, ACCOUNT is 2, and any other
 * constant stays 0.
 */
package app.payment.card;

import by.dorrinix.payment.core.entity.payment.PaymentMethodType;

public abstract class PaymentMethodSwitchMap {
    public static final int[] $SwitchMap$by$onliner$payment$core$entity$payment$PaymentMethodType;

    static {
        // Sized by values() so every ordinal has a slot.
        int[] mapping = new int[PaymentMethodType.values().length];
        // If the enum lacks this constant, the error is swallowed and that slot stays 0.
        try {
            mapping[PaymentMethodType.CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentMethodType.ACCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$by$onliner$payment$core$entity$payment$PaymentMethodType = mapping;
    }
}
