/*
 * Callback that receives a payment Status together with a message text.
 */
package payment;

import by.dorrinix.payment.core.payment.centrifuge.events.Status;

public interface PaymentStatusListener {

    void onPaymentStatus(Status status, String message);
}
