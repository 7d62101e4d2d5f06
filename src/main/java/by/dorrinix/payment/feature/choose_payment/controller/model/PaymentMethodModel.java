/*
 * Base model for payment-method rows. The field holds one PaymentMethodType, and each subclass
 * reports its own through getPaymentMethodType. Four overrides each cast their argument to
 * ExpandablePaymentMethodHolder and pass both types to setExpanded, so the row's expanded state is
 * updated the same way whichever of these hooks runs.
 */
package by.dorrinix.payment.feature.choose_payment.controller.model;

import by.dorrinix.payment.core.entity.payment.PaymentMethodType;
import by.dorrinix.ui.base.BaseViewHolder;

public abstract class PaymentMethodModel extends com.airbnb.epoxy.w {
    public PaymentMethodType paymentMethodType;

    public abstract PaymentMethodType getPaymentMethodType();

    @Override
    public final void q(Object obj) {
        // The argument must be an ExpandablePaymentMethodHolder, or the cast throws
        // ClassCastException; the same holds in the three overrides below.
        ExpandablePaymentMethodHolder expandablePaymentMethodHolder = (ExpandablePaymentMethodHolder) obj;
        expandablePaymentMethodHolder.setExpanded(this.paymentMethodType, getPaymentMethodType());
    }

    @Override
    public final void r(Object obj) {
        ExpandablePaymentMethodHolder expandablePaymentMethodHolder = (ExpandablePaymentMethodHolder) obj;
        expandablePaymentMethodHolder.setExpanded(this.paymentMethodType, getPaymentMethodType());
    }

    @Override
    public final void w(BaseViewHolder baseViewHolder) {
        ExpandablePaymentMethodHolder expandablePaymentMethodHolder = (ExpandablePaymentMethodHolder) baseViewHolder;
        expandablePaymentMethodHolder.setExpanded(this.paymentMethodType, getPaymentMethodType());
    }

    @Override
    public final void x(BaseViewHolder baseViewHolder) {
        ExpandablePaymentMethodHolder expandablePaymentMethodHolder = (ExpandablePaymentMethodHolder) baseViewHolder;
        expandablePaymentMethodHolder.setExpanded(this.paymentMethodType, getPaymentMethodType());
    }
}
