/*
 * Describes one selectable equipment row for an Epoxy list. It holds an equipment item and an
 * optional listener, supplies the section_radio_view layout and a new ChoiceFormViews holder, and
 * fills that holder in bindHolder. Both bind entry points, e and u, cast their argument to
 * ChoiceFormViews and call bindHolder, so the holder must be that type. The equipment must be set
 * before binding, but the listener may stay null. Each bind attaches two fresh RadioClickListener
 * instances that capture the current equipment and listener.
 */
package app.advert.choice;

import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;
import kotlin.jvm.internal.Intrinsics;

import app.equipment.EquipmentBoolean2;
import app.equipment.EquipmentBooleanListener;

public final class EquipmentRadioModel extends w implements GeneratedModel {
    public EquipmentBoolean2 equipment;
    public EquipmentBooleanListener listener;

    /**
     * Calls p() before the field changes and returns this, so setters can be chained.
     */
    public final EquipmentRadioModel equipment(EquipmentBoolean2 equipment) {
        p();
        this.equipment = equipment;
        return this;
    }

    public final EquipmentRadioModel listener(EquipmentBooleanListener listener) {
        p();
        this.listener = listener;
        return this;
    }

    public final void handlePostBind(Object model, int position) {
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object model, int i) {
        t(i, "The model was changed during the bind call.");
    }

    public final void c(EpoxyController epoxyController) {
        super.c(epoxyController);
        d(epoxyController);
    }

    @Override
    public final void e(Object obj) {
        bindHolder((ChoiceFormViews) obj);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality also requires super.equals to agree, not just matching fields.
        if (!(obj instanceof EquipmentRadioModel) || !super.equals(obj)) {
            return false;
        }
        EquipmentRadioModel equipmentRadioModel = (EquipmentRadioModel) obj;
        equipmentRadioModel.getClass();
        EquipmentBoolean2 equipmentBoolean = this.equipment;
        // Equipment is compared by value, and null counts as equal only to null.
        if (equipmentBoolean == null ? equipmentRadioModel.equipment != null : !equipmentBoolean.equals(equipmentRadioModel.equipment)) {
            return false;
        }
        // The listener is compared only by whether it is set, so two models whose listeners are
        // different non-null objects are still equal.
        return (this.listener == null) == (equipmentRadioModel.listener == null);
    }

    public final int hashCode() {
        // Mirrors equals: the listener adds 1 when set and 0 when not. For example, two models
        // that differ only in which non-null listener they hold get the same hash.
        int hashCode = super.hashCode() * 28629151;
        EquipmentBoolean2 equipmentBoolean = this.equipment;
        return ((hashCode + (equipmentBoolean != null ? equipmentBoolean.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    public final int i() {
        return R.layout.section_radio_view;
    }

    public final v_2 l(long j) {
        super.l(j);
        return this;
    }

    /**
     * s is left empty on purpose, so this model does nothing there.
     */
    @Override
    public final void s(Object obj) {
    }

    public final String toString() {
        return "EquipmentRadioModel_{equipmentBoolean=" + this.equipment + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bindHolder((ChoiceFormViews) holder);
    }

    public final BaseViewHolder v() {
        return new ChoiceFormViews();
    }

    public final void bindHolder(ChoiceFormViews holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        EquipmentBoolean2 equipmentBoolean = this.equipment;
        // Binding with no equipment set fails at once with an uninitialized-property exception
        // that names equipmentBoolean.
        if (equipmentBoolean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("equipmentBoolean");
            throw null;
        }
        EquipmentBooleanListener equipmentBooleanListener = this.listener;
        ChoiceFormViews holder2 = holder;
        ((TextView) holder2.getTextName()).setText(equipmentBoolean.title);
        holder.getButtonChoice().setChecked(equipmentBoolean.isChecked);
        // Argument order picks the handler mode. The row click uses holder-first (mode 0, toggle
        // then report), and the button click uses listener-first (mode 1, report only).
        holder.getItemView().setOnClickListener(new RadioClickListener(holder, equipmentBooleanListener, equipmentBoolean));
        holder.getButtonChoice().setOnClickListener(new RadioClickListener(equipmentBooleanListener, equipmentBoolean, holder));
    }
}
