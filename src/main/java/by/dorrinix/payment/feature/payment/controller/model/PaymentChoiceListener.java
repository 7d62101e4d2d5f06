/*
 * Callbacks from the add-card row, the add-card tap and agreement changes, on top of
 * CardFormListener.
 */
package by.dorrinix.payment.feature.payment.controller.model;

import by.dorrinix.payment.feature.payment.controller.model.base.CardFormListener;

public interface PaymentChoiceListener extends CardFormListener {
    void onAddCardClick();

    void onAgreementChanged(boolean checked);
}
