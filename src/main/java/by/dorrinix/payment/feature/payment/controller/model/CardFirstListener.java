package by.dorrinix.payment.feature.payment.controller.model;

import by.dorrinix.payment.feature.payment.controller.model.base.CardFormBaseListener;

/**
 * Adds nothing to CardFormBaseListener. CardFirstModel.bind expects the implementation to be a
 * PaymentActivity.
 */
public interface CardFirstListener extends CardFormBaseListener {
}
