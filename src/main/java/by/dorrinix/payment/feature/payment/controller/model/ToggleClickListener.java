/*
 * Click handler shared by the add-card row's layout and its check button. It calls onAddCardClick
 * depending on the button's checked state at tap time.
 */
package by.dorrinix.payment.feature.payment.controller.model;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 reacts to clicks on the card layout while unchecked, any other mode to clicks on
 * the check button once it is checked.
 */
public final class ToggleClickListener implements View.OnClickListener {
    /**
     * Chosen at construction; bindHolder passes 0 for the card layout and 1 for the check button.
     */
    public final int mode;
    public final AddCardFormModel holder;
    public final PaymentChoiceListener listener;

    public ToggleClickListener(AddCardFormModel addCardFormModel, PaymentChoiceListener paymentChoiceListener, int mode) {
        this.mode = mode;
        this.holder = addCardFormModel;
        this.listener = paymentChoiceListener;
    }

    @Override
    public final void onClick(View view) {
        // The checked state is read when the click happens, not when the listener is built.
        int mode = this.mode;
        PaymentChoiceListener paymentChoiceListener = this.listener;
        AddCardFormModel addCardFormModel = this.holder;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(addCardFormModel, "this$0");
                // A null listener makes the click do nothing.
                if (!addCardFormModel.getCheckButton().isChecked() && paymentChoiceListener != null) {
                    paymentChoiceListener.onAddCardClick();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(addCardFormModel, "this$0");
                if (addCardFormModel.getCheckButton().isChecked() && paymentChoiceListener != null) {
                    paymentChoiceListener.onAddCardClick();
                }
                return;
        }
    }
}
