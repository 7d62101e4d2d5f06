package by.dorrinix.payment.feature.payment.controller.model;

import by.dorrinix.payment.feature.payment.controller.model.base.CardFormListener;

/**
 * Adds nothing to CardFormListener. CardFirstModel.bind expects the implementation to be a
 * PaymentActivity.
 */
public interface CardFirstListener extends CardFormListener {
}
