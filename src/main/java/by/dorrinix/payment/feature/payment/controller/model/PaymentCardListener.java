/*
 * Callbacks for showing a saved card's state and for showing a titled message dialog.
 */
package by.dorrinix.payment.feature.payment.controller.model;

import cards.CreditCardEntity;

public interface PaymentCardListener {
    void showCardState(CreditCardEntity creditCardEntity, boolean checked, boolean inProgress);

    void showDialog(String title, String message);
}
