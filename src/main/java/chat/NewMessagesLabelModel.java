/*
 * Supplies a divider row with the layout model_new_message_label and a NewMessagesLabelHolder. The
 * model holds no data, so equals and hashCode depend only on the superclass. The two bind hooks
 * cast the holder and call t() with the position.
 */
package chat;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Fixed "new messages" divider row. It has no fields and only supplies its layout.
 */
public final class NewMessagesLabelModel extends com.airbnb.epoxy.w implements GeneratedModel {
    @Override
    public final int i() {
        return R.layout.model_new_message_label;
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        // A holder of another type throws ClassCastException here.
        NewMessagesLabelHolder holder = (NewMessagesLabelHolder) obj;
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        NewMessagesLabelHolder holder = (NewMessagesLabelHolder) obj;
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController epoxyController) {
        super.c(epoxyController);
        d(epoxyController);
    }

    @Override
    public final void s(Object obj) {
        NewMessagesLabelHolder holder = (NewMessagesLabelHolder) obj;
    }

    @Override
    public final String toString() {
        // The braces stay empty because the model has no fields of its own.
        return "NewMessagesLabelModel_{}" + super.toString();
    }

    @Override
    public final BaseViewHolder v() {
        // Each call returns a new holder, which has no views to bind.
        return new NewMessagesLabelHolder();
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // With no fields of its own, any two instances are equal whenever the superclass parts
        // match.
        return (obj instanceof NewMessagesLabelModel) && super.equals(obj);
    }

    /**
     * Example: a superclass hash of 2 gives 1847042. Equal models share the superclass hash and
     * therefore share this result.
     */
    @Override
    public final int hashCode() {
        // 923521 is 31^4.
        return super.hashCode() * 923521;
    }
}
