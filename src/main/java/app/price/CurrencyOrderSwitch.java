/*
 * Table from Currency ordinal to a case number: BYN 1, USD 2, EUR 3, RUB 4, BYR 5, with other
 * constants left at 0. EUR and USD, and BYR and RUB, have swapped numbers compared with
 * CurrencyCodeSwitch.
 */
package app.price;

import by.dorrinix.chat.core.entity.price.Currency;

public abstract class CurrencyOrderSwitch {
    public static final int[] $SwitchMap$by$onliner$chat$core$entity$price$Currency;

    static {
        // One slot per constant, so any Currency ordinal indexes in range.
        int[] mapping = new int[Currency.values().length];
        // A constant missing from the enum is skipped, leaving its slot at 0.
        try {
            mapping[Currency.BYN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Currency.USD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Currency.EUR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Currency.RUB.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Currency.BYR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$by$onliner$chat$core$entity$price$Currency = mapping;
    }
}
