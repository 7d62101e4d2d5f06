/*
 * Handles clicks on an equipment radio row, with one of two behaviours chosen by which constructor
 * built it. Mode 0 flips the holder's choice button and then reports the new state. Mode 1 reports
 * the button's state as it is, without touching it. Both pass equipmentId, title and the checked
 * flag to the listener, and skip the report when the listener is null.
 */
package app.advert.choice;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.equipment.EquipmentBooleanListener;
import app.equipment.EquipmentBoolean2;

public final class RadioClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: the (listener, equipment, holder) constructor sets 1, and the
     * (holder, listener, equipment) one sets 0.
     */
    public final /* synthetic */ int mode;
    public final EquipmentBooleanListener listener;
    public final EquipmentBoolean2 equipment;
    public final ChoiceFormViews holder;

    public /* synthetic */ RadioClickListener(EquipmentBooleanListener equipmentBooleanListener, EquipmentBoolean2 equipmentBoolean, ChoiceFormViews choiceFormViews) {
        this.mode = 1;
        this.listener = equipmentBooleanListener;
        this.equipment = equipmentBoolean;
        this.holder = choiceFormViews;
    }

    public RadioClickListener(ChoiceFormViews choiceFormViews, EquipmentBooleanListener equipmentBooleanListener, EquipmentBoolean2 equipmentBoolean) {
        this.mode = 0;
        this.holder = choiceFormViews;
        this.listener = equipmentBooleanListener;
        this.equipment = equipmentBoolean;
    }

    public final void onClick(View view) {
        int i = this.mode;
        EquipmentBooleanListener equipmentBooleanListener = this.listener;
        ChoiceFormViews choiceFormViews = this.holder;
        EquipmentBoolean2 equipmentBoolean = this.equipment;
        switch (i) {
            case 0:
                // The holder and equipment must be non-null even when there is no listener to
                // notify, or these checks throw.
                Intrinsics.checkNotNullParameter(choiceFormViews, "this$0");
                Intrinsics.checkNotNullParameter(equipmentBoolean, "$equipmentBoolean");
                // Flips the button first and reads it back below. For example, an unchecked button
                // becomes checked and the listener receives true.
                choiceFormViews.getButtonChoice().setChecked(!choiceFormViews.getButtonChoice().isChecked());
                if (equipmentBooleanListener != null) {
                    boolean isChecked = choiceFormViews.getButtonChoice().isChecked();
                    equipmentBooleanListener.onCheckChanged(equipmentBoolean.equipmentId, equipmentBoolean.title, isChecked);
                    return;
                }
                return;
            // Covers every mode other than 0; only 1 is ever set. The button is left unchanged and
            // its current checked state is reported.
            default:
                Intrinsics.checkNotNullParameter(equipmentBoolean, "$equipmentBoolean");
                Intrinsics.checkNotNullParameter(choiceFormViews, "this$0");
                if (equipmentBooleanListener != null) {
                    boolean isChecked2 = choiceFormViews.getButtonChoice().isChecked();
                    equipmentBooleanListener.onCheckChanged(equipmentBoolean.equipmentId, equipmentBoolean.title, isChecked2);
                    return;
                }
                return;
        }
    }
}
