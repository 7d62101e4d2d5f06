/*
 * Model for an Epoxy controller that shows the add-card form with layout card_first_view and a
 * fresh CardFirstHolder. Binding hands the listener, plus the error and clear flag from cardData,
 * to the holder. Then, if a listener exists, it clears the payment view model's merchant name and
 * selects ADD_CREDIT_CARD. Unlike the other models here, equality compares the listener with its
 * own equals.
 */
package by.dorrinix.payment.feature.payment.controller.model;

import by.dorrinix.advert.R;
import by.dorrinix.payment.feature.payment.PaymentActivity;
import by.dorrinix.payment.feature.payment.PaymentViewModel;
import by.dorrinix.payment.feature.payment.controller.PaymentChoose;
import by.dorrinix.payment.feature.payment.controller.model.base.CardError;
import by.dorrinix.ui.base.BaseViewHolder;

public final class CardFirstModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {

    /**
     * Must be a PaymentActivity whenever it is non-null, because bind casts it to reach the view
     * model; any other implementation makes bind throw ClassCastException.
     */
    public CardFirstListener listener;

    /**
     * May be null, in which case bind passes no error and a clear flag of false.
     */
    public CardFirstData cardData;

    // Fails if the model was changed after it was added to the controller.
    @Override
    public final void handlePostBind(Object holder, int position) {
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    // Fails if the model was changed while it was being bound.
    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(com.airbnb.epoxy.EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final void e(Object holder) {
        // The cast is unchecked, so a holder of another type throws ClassCastException.
        bind((CardFirstHolder) holder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CardFirstModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CardFirstModel that = (CardFirstModel) o;
        if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
            return false;
        }
        if (cardData != null ? !cardData.equals(that.cardData) : that.cardData != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        // Hashes the listener's own value, which matches the equals check above.
        result = (result + (listener != null ? listener.hashCode() : 0)) * 31;
        return result + (cardData != null ? cardData.hashCode() : 0);
    }

    @Override
    protected final int i() {
        return R.layout.card_first_view;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    // Nothing to unbind.
    @Override
    public final void s(Object holder) {
    }

    @Override
    public final String toString() {
        return "CardFirstModel_{listener=" + listener + ", cardData=" + cardData + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((CardFirstHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new CardFirstHolder();
    }

    public final void bind(CardFirstHolder holder) {
        CardError cardError = null;
        boolean clearData = false;
        if (cardData != null) {
            cardError = cardData.cardError;
            clearData = cardData.clear;
        }
        // The holder receives its state before the view model is touched, and receives it even
        // when listener is null.
        holder.applyState(listener, cardError, clearData);

        if (listener != null) {
            // Each bind writes both fields again, so every time this row is bound it resets
            // merchantName to null and the payment choice to ADD_CREDIT_CARD.
            PaymentViewModel viewModel = ((PaymentActivity) listener).getViewModel();
            viewModel.merchantName = null;
            viewModel.paymentChoice = PaymentChoose.ADD_CREDIT_CARD;
        }
    }
}
