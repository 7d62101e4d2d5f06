/*
 * Renders one EquipmentBoolean2 in the list as a title next to a check box. The fluent setters
 * store the item and an optional listener. Binding runs through either e or u and copies both
 * values into the views and into two new EquipmentBooleanClickListener objects. Equality and
 * hashing compare the item by value, but for the listener they check only whether one is present,
 * not which one.
 */
package app.equipment;

import android.view.View;
import android.widget.TextView;

import kotlin.reflect.KProperty;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;

import kotlin.jvm.internal.Intrinsics;

public final class EquipmentBooleanModel extends w implements GeneratedModel {

   public EquipmentBoolean2 equipmentBoolean;
    public EquipmentBooleanListener listener;

    /**
     * p() is called before each field write, in both setters. Each setter returns this so calls
     * can be chained.
     */
    public final EquipmentBooleanModel equipmentBoolean(EquipmentBoolean2 equipmentBoolean) {
        p();
        this.equipmentBoolean = equipmentBoolean;
        return this;
    }

    public final EquipmentBooleanModel listener(EquipmentBooleanListener listener) {
        p();
        this.listener = listener;
        return this;
    }

    /**
     * Both fields are read once, at bind time. A listener set later reaches the views only after
     * the next bind.
     */
    public final void bindHolder(EquipmentBooleanHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        EquipmentBoolean2 equipmentBoolean = this.equipmentBoolean;
        // equipmentBoolean must be set before binding. Otherwise Intrinsics.throwUninitializedPropertyAccessException runs, and if it returns,
        // throw null raises a NullPointerException.
        if (equipmentBoolean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("equipmentBoolean");
            throw null;
        } else {
            EquipmentBooleanListener listener = this.listener;

            // Index 0 of the holder's viewProperties is passed to viewDelegate.getValue to fetch
            // the title TextView.
            KProperty titleProperty = EquipmentBooleanHolder.viewProperties[0];
            ((TextView) holder.viewDelegate.getValue(holder, titleProperty)).setText(equipmentBoolean.title);
            // The stored state is set on every bind, so a recycled view never keeps the check mark
            // from the row it showed before.
            holder.checkBox().setChecked(equipmentBoolean.isChecked);
            View itemView = holder.getItemView();
            // Each bind replaces both click listeners, so the captured item and listener belong to
            // the row now on screen.
            itemView.setOnClickListener(new EquipmentBooleanClickListener(holder, listener, equipmentBoolean));
            holder.checkBox().setOnClickListener(new EquipmentBooleanClickListener(listener, equipmentBoolean, holder));
        }
    }

    @Override
    public void s(Object object) {
        EquipmentBooleanHolder holder = (EquipmentBooleanHolder) object;
    }

    @Override
    public int i() {
        return R.layout.section_boolean_view;
    }

    @Override
    public void handlePostBind(Object object, int position) {
        EquipmentBooleanHolder bindable = (EquipmentBooleanHolder)object;
        // Both bind hooks pass the position and a message naming the bind phase to t.
        this.t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        EquipmentBooleanHolder bindable = (EquipmentBooleanHolder)object;
        this.t(position, "The model was changed during the bind call.");
    }

    @Override
    public void c(EpoxyController epoxyController) {
        super.c(epoxyController);
        this.d(epoxyController);
    }

    @Override
    public v_2 l(long id) {
        super.l(id);
        return (v_2)this;
    }

    @Override
    public void e(Object object) {
        // e and u both end in bindHolder, so either entry point binds the row the same way.
        bindHolder((EquipmentBooleanHolder) object);
    }

    public BaseViewHolder v() {
        return new EquipmentBooleanHolder();
    }

    @Override
    public void u(BaseViewHolder baseViewHolder) {
        EquipmentBooleanHolder holder = (EquipmentBooleanHolder) baseViewHolder;
        bindHolder(holder);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && (obj instanceof EquipmentBooleanModel)) {
            if (super.equals(obj)) {
                EquipmentBooleanModel other = (EquipmentBooleanModel)obj;
                other.getClass();

                // Item comparison handles null: two null items are equal, while a null item and a
                // non-null item are not.
                if (this.equipmentBoolean != null ? !this.equipmentBoolean.equals(other.equipmentBoolean) : other.equipmentBoolean != null) {
                    return false;
                }
                else {
                    // Listeners match when both are null or both are non-null, so swapping one
                    // listener for another keeps the models equal. hashCode mirrors this with a
                    // 1-or-0 term.
                    return (this.listener == null) == (other.listener == null);
                }
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 28629151;
        int equipmentHash = 0;
        if (this.equipmentBoolean != null) {
            equipmentHash = this.equipmentBoolean.hashCode();
        }

        return (result + equipmentHash) * 31 + (this.listener != null ? 1 : 0);
    }

    public String toString() {
        // The superclass's own string is appended after this model's fields.
        return "EquipmentBooleanModel_{equipmentBoolean=" + this.equipmentBoolean + ", listener=" + this.listener + "}" + super.toString();
    }
}
