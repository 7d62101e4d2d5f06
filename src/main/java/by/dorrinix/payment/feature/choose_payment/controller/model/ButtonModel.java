/*
 * Holds a button's text resource, enabled flag and listener, and bind copies them onto the
 * PayButtonHolder's pay button; the overrides e and u both reach bind by casting the holder they
 * get. Equality and hashing use the same three fields, with the listener counted only by whether
 * it is null.
 */
package by.dorrinix.payment.feature.choose_payment.controller.model;

import android.widget.Button;

import by.dorrinix.advert.R;
import by.dorrinix.payment.feature.payment.controller.model.PayButtonHolder;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import by.dorrinix.ui.base.ViewHelpers;

public final class ButtonModel extends com.airbnb.epoxy.w implements GeneratedModel {
    public boolean enabled;
    public ChoosePaymentListener listener;
    public int textResId;

    @Override
    public final void c(com.airbnb.epoxy.EpoxyController epoxyController) {
        super.c(epoxyController);
        d(epoxyController);
    }

    @Override
    public final BaseViewHolder v() {
        // Each call makes a new PayButtonHolder, the type that the casts in e and u expect.
        return new PayButtonHolder();
    }

    @Override
    public final int i() {
        return R.layout.button_view;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean sameListener = false;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonModel) || !super.equals(obj)) {
            return false;
        }
        ButtonModel buttonModel = (ButtonModel) obj;
        if (this.textResId != buttonModel.textResId || this.enabled != buttonModel.enabled) {
            return false;
        }
        // Listeners are compared only by presence, so two models with different non-null listeners
        // still count as equal.
        if ((this.listener == null) == (buttonModel.listener == null)) {
            sameListener = true;
        }
        return sameListener;
    }

    @Override
    public final int hashCode() {
        int enabledBit;
        // With super.hashCode() 0, textResId 5, enabled true and a listener set: (0 + 5) * 31 =
        // 155, then (155 + 1) * 31 = 4836, then 4836 + 1 = 4837.
        int hashCode = ((super.hashCode() * 28629151) + this.textResId) * 31;
        int listenerBit = 1;
        if (this.enabled) {
            enabledBit = 1;
        } else {
            enabledBit = 0;
        }
        int result = (hashCode + enabledBit) * 31;
        // This matches equals, which also looks only at whether the listener is null.
        if (this.listener == null) {
            listenerBit = 0;
        }
        return result + listenerBit;
    }

    @Override
    public final String toString() {
        return "ButtonModel_{text=" + this.textResId + ", enable=" + this.enabled + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public final void s(Object holder) {
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void e(Object obj) {
        // The cast throws ClassCastException for any holder other than a PayButtonHolder.
        bind((PayButtonHolder) obj);
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void u(BaseViewHolder baseViewHolder) {
        bind((PayButtonHolder) baseViewHolder);
    }

    public final void bind(PayButtonHolder holder) {
        int text = this.textResId;
        boolean isEnabled = this.enabled;
        ChoosePaymentListener choosePaymentListener = this.listener;
        holder.getPayButton().setText(text);
        Button button = holder.getPayButton();
        if (isEnabled) {
            ViewHelpers.enable(button);
        } else {
            ViewHelpers.disable(button);
        }
        // Every bind sets a new kind 0 listener, so it always carries the current listener, which
        // may be null; kind 0 then does nothing.
        holder.getPayButton().setOnClickListener(new ChoosePaymentClickListener(choosePaymentListener, 0));
    }
}
