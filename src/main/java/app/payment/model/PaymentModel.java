package app.payment.model;

import by.dorrinix.payment.feature.payment.controller.model.AdvertSellerFieldElevenSupplier;
import by.dorrinix.payment.feature.payment.controller.model.ApproveRulesListener;
import by.dorrinix.payment.feature.payment.controller.model.CarStateFieldGetterK;
import by.dorrinix.payment.feature.payment.controller.model.PaymentCardListener;
import by.dorrinix.payment.feature.payment.controller.model.PaymentChoiceListener;

/**
 * One type that gathers the payment card, payment choice, rules-approval and two field-supplier
 * contracts.
 */
public interface PaymentModel extends PaymentCardListener, PaymentChoiceListener, ApproveRulesListener, AdvertSellerFieldElevenSupplier, CarStateFieldGetterK {
}
