package app.payment.model;

import by.dorrinix.payment.feature.payment.controller.model.CardFirstListener;
import by.dorrinix.payment.feature.payment.controller.model.ApproveRulesListener;
import by.dorrinix.payment.feature.payment.controller.model.PayButtonListener;
import by.dorrinix.payment.feature.payment.controller.model.PaymentCardListener;
import by.dorrinix.payment.feature.payment.controller.model.PaymentChoiceListener;

/**
 * One type that gathers the listeners of the payment list's rows: the saved cards, the new-card and
 * first-card forms, the rules switch and the pay button.
 */
public interface PaymentModel extends PaymentCardListener, PaymentChoiceListener, ApproveRulesListener, CardFirstListener, PayButtonListener {
}
