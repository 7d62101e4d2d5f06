/*
 * Callback interface through which a selected PaymentMethodType is reported to whoever implements
 * it.
 */
package by.dorrinix.payment.feature.choose_payment.controller.model;

import by.dorrinix.payment.core.entity.payment.PaymentMethodType;

public interface PaymentMethodListener {
    void onPaymentMethodSelected(PaymentMethodType paymentMethodType);
}
