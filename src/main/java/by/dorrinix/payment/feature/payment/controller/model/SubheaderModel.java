/*
 * Model for an Epoxy controller that shows one subheader line from a string resource in layout
 * subheader_view, using a SubheaderHolder it creates itself. Both bind entry points, e and u, cast
 * the holder and set the subheader from the text resource id. Equality and hashing add only that
 * id to the superclass's own checks.
 */
package by.dorrinix.payment.feature.payment.controller.model;

import android.widget.TextView;

import androidx.annotation.StringRes;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;

public final class SubheaderModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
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
        SubheaderHolder holder = (SubheaderHolder) object;
        int text = this.text;
        ((TextView) holder.getSubheader()).setText(text);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SubheaderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SubheaderModel that = (SubheaderModel) o;
        return text == that.text;
    }

    @Override
    public final int hashCode() {
        // For example, a super hash of 2 and text 7 give 2 * 28629151 + 7 = 57258309.
        return super.hashCode() * 28629151 + text;
    }

    @Override
    protected final int i() {
        return R.layout.subheader_view;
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
        return "SubheaderModel_{text=" + text + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder object) {
        // Does exactly what e does, so both entry points show the same text.
        SubheaderHolder holder = (SubheaderHolder) object;
        int text = this.text;
        ((TextView) holder.getSubheader()).setText(text);
    }

    @Override
    public final BaseViewHolder v() {
        return new SubheaderHolder();
    }
}
