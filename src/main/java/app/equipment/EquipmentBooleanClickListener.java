/*
 * Handles clicks for one checkbox row, and a bind creates two of these: one for the whole row and
 * one for the check box itself. Each path passes the item's id, its title and the check box's
 * current state to the listener, if there is one. The row path flips the check box before reading
 * it. The two constructors take the same three arguments in a different order, and that order
 * alone sets mode.
 */
package app.equipment;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class EquipmentBooleanClickListener implements View.OnClickListener {

    public final EquipmentBooleanHolder holder;
    public final EquipmentBooleanListener listener;
    public final EquipmentBoolean2 equipmentBoolean;
    // 0: a click on the row toggles the check box, 1: the check box itself was clicked
    public final int mode;

    public EquipmentBooleanClickListener(EquipmentBooleanHolder holder, EquipmentBooleanListener listener, EquipmentBoolean2 equipmentBoolean) {
        this.mode = 0;
        this.holder = holder;
        this.listener = listener;
        this.equipmentBoolean = equipmentBoolean;
    }

    public EquipmentBooleanClickListener(EquipmentBooleanListener listener, EquipmentBoolean2 equipmentBoolean, EquipmentBooleanHolder holder) {
        this.mode = 1;
        this.listener = listener;
        this.equipmentBoolean = equipmentBoolean;
        this.holder = holder;
    }

    public final void onClick(View v) {
        switch (mode){
            case 0:
                // These checks throw before any view is touched if the holder or the item is null.
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(equipmentBoolean, "$equipmentBoolean");
                // A click on the row is not passed on to the child check box, so the state is
                // flipped here by hand. Without this, tapping the label would report an unchanged
                // value.
                this.holder.checkBox().setChecked(!this.holder.checkBox().isChecked());
                // With a null listener the toggle still happens, but nothing is reported.
                if (this.listener != null) {
                    // The state is read after the flip, so a box that was unchecked reports true.
                    boolean checked = this.holder.checkBox().isChecked();
                    this.listener.onCheckChanged(this.equipmentBoolean.equipmentId, this.equipmentBoolean.title, checked);
                }
                break;
            // Every mode other than 0 lands here. A CheckBox toggles itself before its click
            // listener runs, so this path only reads the state and never changes it.
            default:
                Intrinsics.checkNotNullParameter(equipmentBoolean, "$equipmentBoolean");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                if (this.listener != null) {
                    boolean checked = this.holder.checkBox().isChecked();
                    this.listener.onCheckChanged(this.equipmentBoolean.equipmentId, this.equipmentBoolean.title, checked);
                }
                break;
        }
    }
}
