/*
 * Model for an Epoxy controller that shows the pay button with layout pay_button_view. bind places
 * the formatted price inside the subscription_price string and replaces only the row's bottom
 * padding. It also enables or disables the button and attaches a click listener wrapping the
 * listener. price must be set before binding. Equality compares price, enable and padding by
 * value, but the listener only by whether it is set.
 */
package by.dorrinix.payment.feature.payment.controller.model;

import by.dorrinix.advert.R;
import by.dorrinix.payment.feature.choose_payment.controller.model.ChoosePaymentClickListener;
import by.dorrinix.ui.base.BaseViewHolder;
import app.price.PriceFormatter;

import kotlin.jvm.internal.Intrinsics;
import by.dorrinix.ui.base.ViewHelpers;

public final class PayButtonModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    /**
     * Raw price text that PriceFormatter turns into display form; bind throws if it is still null.
     */
    public String price;

    public boolean enable;

    /**
     * Bottom padding in pixels, since View.setPadding takes pixels; a value of 0 removes any
     * bottom padding the layout had.
     */
    public int padding;

    public PayButtonListener listener;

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
        bind((PayButtonHolder) holder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PayButtonModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PayButtonModel that = (PayButtonModel) o;
        if (price != null ? !price.equals(that.price) : that.price != null) {
            return false;
        }
        if (enable != that.enable) {
            return false;
        }
        if (padding != that.padding) {
            return false;
        }
        return (listener == null) == (that.listener == null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        // For example, a super hash of 0, null price, enable true, padding 8 and a set listener
        // give ((0 * 31 + 1) * 31 + 8) = 39, then 39 * 31 + 1 = 1210.
        return (((result + (price != null ? price.hashCode() : 0)) * 31 + (enable ? 1 : 0)) * 31 + padding) * 31
                + (listener != null ? 1 : 0);
    }

    @Override
    protected final int i() {
        return R.layout.pay_button_view;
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
        return "PayButtonModel_{price=" + price + ", enable=" + enable + ", padding=" + padding + ", listener="
                + listener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((PayButtonHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new PayButtonHolder();
    }

    public final void bind(PayButtonHolder holder) {
        String price = this.price;
        if (price == null) {
            // The Kotlin helper throws, so throw null is never reached and the view is left
            // unchanged.
            Intrinsics.throwUninitializedPropertyAccessException("price");
            throw null;
        }
        holder.getPayButton().setText(ViewHelpers.contextOf(holder).getString(R.string.subscription_price,
                PriceFormatter.format(ViewHelpers.contextOf(holder), price)));
        // Left, top and right padding are read from the view as it is now, so they keep whatever
        // the layout or an earlier bind set; only the bottom comes from this model.
        int pL = holder.getItemView().getPaddingLeft();
        int pT = holder.getItemView().getPaddingTop();
        int pR = holder.getItemView().getPaddingRight();
        int pB = padding;
        holder.getItemView().setPadding(pL, pT, pR, pB);
        // One of the two branches runs on every bind, so a recycled button never keeps the enabled
        // state left by an earlier model.
        if (enable) {
            ViewHelpers.enable(holder.getPayButton());
        } else {
            ViewHelpers.disable(holder.getPayButton());
        }
        // A new listener object replaces the previous one on each bind; a null listener is wrapped
        // as is.
        holder.getPayButton().setOnClickListener(new ChoosePaymentClickListener(listener, 3));
    }
}
