/*
 * Lookup table that maps each Status ordinal to a case number: FAILED to 1, SUCCESSFUL to 2, and
 * every other status to 0. Each catch lets the table still build if that constant is missing at
 * run time.
 */
package by.dorrinix.payment.feature.choose_payment;

import by.dorrinix.payment.core.payment.centrifuge.events.Status;

public abstract class PaymentStatusSwitchMap {
    public static final int[] $SwitchMap$by$onliner$payment$core$payment$centrifuge$events$Status;

    static {
        int[] is = new int[Status.values().length];
        try {
            is[Status.FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Status.SUCCESSFUL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$by$onliner$payment$core$payment$centrifuge$events$Status = is;
    }
}
