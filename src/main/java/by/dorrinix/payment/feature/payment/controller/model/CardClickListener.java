/*
 * Click handler for a card row that reads the card from the holder at click time. It asks the
 * listener to change the card's state only when that card is not already selected.
 */
package by.dorrinix.payment.feature.payment.controller.model;

import android.view.View;

import cards.CreditCardEntity;

import kotlin.jvm.internal.Intrinsics;

public final class CardClickListener implements View.OnClickListener {
    public final CardViewHolder holder;
    public final PaymentCardListener listener;
    public final boolean isForward;

    public CardClickListener(CardViewHolder holder, PaymentCardListener listener, boolean isForward) {
        this.holder = holder;
        this.listener = listener;
        this.isForward = isForward;
    }

    @Override
    public final void onClick(View v) {
        CreditCardEntity creditCard = holder.creditCard;
        if (creditCard == null) {
            // The Kotlin helper throws, so throw null is never reached; a click before the card is
            // set fails here.
            Intrinsics.throwUninitializedPropertyAccessException("creditCard");
            throw null;
        }
        // The check requires selected to be false, so the second argument passed is always true.
        if (!creditCard.selected && listener != null) {
            listener.showCardState(creditCard, !creditCard.selected, isForward);
        }
    }
}
