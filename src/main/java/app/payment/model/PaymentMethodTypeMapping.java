/*
 * Builds an array once, at class load, that maps each PaymentMethodType ordinal to a case number:
 * 1 for CARD, 2 for NEW_CARD, 3 for ACCOUNT, and 0 for any other constant.
 */
package app.payment.model;

import by.dorrinix.payment.core.entity.payment.PaymentMethodType;

// Ordinal lookup table used when switching over PaymentMethodType
public abstract class PaymentMethodTypeMapping {
    public static final int[] $SwitchMap$by$onliner$payment$core$entity$payment$PaymentMethodType;

    static {
        int[] mapping = new int[PaymentMethodType.values().length];
        // Each entry has its own try, so a constant missing from the runtime enum leaves its slot
        // at 0 instead of failing class initialisation.
        try {
            mapping[PaymentMethodType.CARD.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[PaymentMethodType.NEW_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[PaymentMethodType.ACCOUNT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$by$onliner$payment$core$entity$payment$PaymentMethodType = mapping;
    }
}
