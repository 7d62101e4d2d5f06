/*
 * Model for an Epoxy controller that shows one header line from a string resource in layout
 * header_view, using a PaymentHeaderHolder it creates itself. Both bind entry points, e and u,
 * cast the holder and set the header from the text resource id. Equality and hashing add only that
 * id to the superclass's own checks.
 */
package by.dorrinix.payment.feature.payment.controller.model;

import android.widget.TextView;

import androidx.annotation.StringRes;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;

public final class HeaderModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    /**
     * Holds a string resource id, which setText resolves as an id rather than showing it as
     * characters.
     */
    @StringRes
    public int text;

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
    public final void e(Object object) {
        // The cast is unchecked, so a holder of another type throws ClassCastException.
        PaymentHeaderHolder holder = (PaymentHeaderHolder) object;
        int text = this.text;
        holder.getHeader().setText(text);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HeaderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HeaderModel that = (HeaderModel) o;
        return text == that.text;
    }

    @Override
    public final int hashCode() {
        // For example, a super hash of 1 and text 5 give 28629151 + 5 = 28629156; int overflow
        // simply wraps around.
        return super.hashCode() * 28629151 + text;
    }

    @Override
    protected final int i() {
        return R.layout.header_view;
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
        return "HeaderModel_{text=" + text + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder object) {
        // Does exactly what e does, so both entry points show the same text.
        PaymentHeaderHolder holder = (PaymentHeaderHolder) object;
        int text = this.text;
        holder.getHeader().setText(text);
    }

    @Override
    public final BaseViewHolder v() {
        return new PaymentHeaderHolder();
    }
}
