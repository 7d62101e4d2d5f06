/*
 * An Epoxy model for one selectable row in a custom dialog. It supplies
 * view_custom_dialog_choose_item as its layout and creates a ChooseItemHolder. It binds a
 * ChooseItem to that holder and wires clicks into the controller. Equality and hashing look at the
 * item and only at whether a listener is set, so two models with equal items and any non-null
 * listeners compare equal.
 */
package app.dialog.choose;

import android.widget.TextView;

import kotlin.reflect.KProperty;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.custom_dialog.ChooseItem;
import by.dorrinix.ui.custom_dialog.ControllerHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;
import by.dorrinix.ui.base.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class ChooseItemModel extends w implements GeneratedModel {
    /**
     * Both fields must be set before binding; bind throws an uninitialized-property exception when
     * item or listener is null.
     */
    public ChooseItem item;
    public ControllerHolder listener;

    @Override
    public final void handlePostBind(Object o, int i) {
        t(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object o, int i) {
        t(i, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController epoxyController) {
        super.c(epoxyController);
        d(epoxyController);
    }

    @Override
    public final void e(Object obj) {
        // Casts to ChooseItemHolder, so any other holder type fails here with a
        // ClassCastException.
        bind((ChooseItemHolder) obj);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ChooseItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ChooseItemModel other = (ChooseItemModel) o;
        ChooseItem chooseItem = this.item;
        if (chooseItem != null ? !chooseItem.equals(other.item) : other.item != null) {
            return false;
        }
        // Listeners are compared only by presence
        return (listener == null ? 1 : 0) == (other.listener == null ? 1 : 0);
    }

    @Override
    public final int hashCode() {
        // Worked example: with item null and a listener set, the result is super.hashCode() *
        // 28629151 * 31 + 1; the listener adds only 0 or 1, which matches the presence-only check
        // in equals.
        int result = super.hashCode() * 28629151;
        ChooseItem chooseItem = this.item;
        return (result + (chooseItem != null ? chooseItem.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_custom_dialog_choose_item;
    }

    @Override
    public final v_2 l(long j) {
        super.l(j);
        return this;
    }

    @Override
    public final void s(Object o) {
    }

    @Override
    public final String toString() {
        return "CustomDialogChooseItemModel_{item=" + item + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        // Same cast-and-bind path as e, so both entry points bind identically.
        bind((ChooseItemHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new ChooseItemHolder();
    }

    public final void bind(ChooseItemHolder chooseItemHolder) {
        Intrinsics.checkNotNullParameter(chooseItemHolder, "holder");
        ChooseItem chooseItem = this.item;
        if (chooseItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        ControllerHolder controllerHolder = this.listener;
        if (controllerHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        chooseItemHolder.getRadioButton().setChecked(chooseItem.isSelected);
        // The whole row and the radio button report the same item, so a tap on either one changes
        // the selection in the same way.
        chooseItemHolder.getItemView().setOnClickListener(new ChooseItemClickListener(controllerHolder, chooseItem, 0));
        chooseItemHolder.getRadioButton().setOnClickListener(new ChooseItemClickListener(controllerHolder, chooseItem, 1));
        if (chooseItem.needRadioButton) {
            ViewHelpers.show(chooseItemHolder.getRadioButton());
        } else {
            ViewHelpers.hide(chooseItemHolder.getRadioButton());
        }
        int title = chooseItem.text;
        // Text is set only for a positive resource id; for 0 or below, the TextView keeps whatever
        // it showed before.
        if (title > 0) {
            chooseItemHolder.getTextView().setText(title);
        }
    }
}
