/*
 * Holder for the first card form; all of its behaviour comes from CardFormBaseModel.
 */
package by.dorrinix.payment.feature.payment.controller.model;

import by.dorrinix.payment.feature.payment.controller.model.base.CardFormBaseModel;

public final class CardFirstHolder extends CardFormBaseModel {

}
