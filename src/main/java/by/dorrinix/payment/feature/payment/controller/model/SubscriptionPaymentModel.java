/*
 * Epoxy list model for one subscription offer, inflating subscription_payment_view into a
 * SubscriptionHolder. The data field must be set before binding. bindHolder then writes the
 * formatted price, a pluralised duration and the offer text into the holder's three text views.
 * Equality and hashing combine the superclass's values with data, so two models differ only when
 * their offers or base state differ.
 */
package by.dorrinix.payment.feature.payment.controller.model;

import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;

import app.price.PriceFormatter;
import app.util.PluralFormatter;

import kotlin.jvm.internal.Intrinsics;
import by.dorrinix.ui.base.ViewHelpers;

public final class SubscriptionPaymentModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {

    /**
     * Required before any bind; a null value makes bindHolder throw instead of showing empty
     * views.
     */
    public SubscriptionPayment data;

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        SubscriptionHolder subscriptionHolder = (SubscriptionHolder) obj;
        t(i, "The model was changed during the bind call.");
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        SubscriptionHolder subscriptionHolder = (SubscriptionHolder) obj;
        t(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(com.airbnb.epoxy.EpoxyController epoxyController) {
        super.c(epoxyController);
        d(epoxyController);
    }

    @Override
    public final int i() {
        return R.layout.subscription_payment_view;
    }

    @Override
    public final void s(Object obj) {
        SubscriptionHolder subscriptionHolder = (SubscriptionHolder) obj;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long j) {
        super.l(j);
        return this;
    }

    /**
     * Both e and u bind through bindHolder, so either path needs data to be set.
     */
    @Override
    public final void e(Object obj) {
        bindHolder((SubscriptionHolder) obj);
    }

    @Override
    public final BaseViewHolder v() {
        return new SubscriptionHolder();
    }

    @Override
    public final void u(BaseViewHolder baseViewHolder) {
        bindHolder((SubscriptionHolder) baseViewHolder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SubscriptionPaymentModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SubscriptionPaymentModel subscriptionPaymentModel = (SubscriptionPaymentModel) obj;
        SubscriptionPayment subscriptionData = this.data;
        if (subscriptionData != null ? !subscriptionData.equals(subscriptionPaymentModel.data) : subscriptionPaymentModel.data != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Superclass hash times 28629151 plus the data hash, matching equals; null data adds 0.
        int result = super.hashCode() * 28629151;
        SubscriptionPayment subscriptionData = this.data;
        return result + (subscriptionData != null ? subscriptionData.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SubscriptionPaymentModel_{data=");
        sb.append(this.data);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    public final void bindHolder(SubscriptionHolder subscriptionHolder) {
        Intrinsics.checkNotNullParameter(subscriptionHolder, "holder");
        SubscriptionPayment subscriptionData = this.data;
        // Intrinsics.throwUninitializedPropertyAccessException raises
        // UninitializedPropertyAccessException naming data, so an unset model fails at bind time.
        if (subscriptionData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            throw null;
        }
        TextView priceView = (TextView) subscriptionHolder.getSubscriptionPrice();
        // The context comes from the holder, so formatting uses the resources of the view being
        // bound.
        priceView.setText(PriceFormatter.format(ViewHelpers.contextOf(subscriptionHolder), subscriptionData.price));
        TextView durationView = (TextView) subscriptionHolder.getSubscriptionDuration();
        // The duration count chooses among the one, two and many duration strings through
        // PluralFormatter; the remaining arguments go through as given.
        durationView.setText(PluralFormatter.formatPluralDefault(ViewHelpers.contextOf(subscriptionHolder), subscriptionData.duration, R.string.payment_subscription_duration_one, R.string.payment_subscription_duration_two, R.string.payment_subscription_duration_many, 0, null, 96));
        ((TextView) subscriptionHolder.getSubscriptionText()).setText(subscriptionData.text);
    }
}
