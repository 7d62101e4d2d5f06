/*
 * Turns a picked option name back into the matching Dictionary from the item's option list. It
 * reports that option, with the item's id, to the listener. The item and listener are fixed when
 * EquipmentSingleModel binds the row.
 */
package app.equipment;

import app.widget.StringCallback;

import by.dorrinix.ab.repository.model.Dictionary;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class EquipmentSingleSpinnerListener implements StringCallback {

    public final EquipmentSingle equipment;
    public final EquipmentSingleListener listener;

    public EquipmentSingleSpinnerListener(EquipmentSingle equipment, EquipmentSingleListener listener) {
        this.equipment = equipment;
        this.listener = listener;
    }

    public final void accept(String name) {
        EquipmentSingle equipment = this.equipment;
        EquipmentSingleListener listener = this.listener;
        // equipment is not null-checked, so a null item throws NullPointerException here.
        Iterable options = (Iterable)equipment.equipmentList;
        Iterator iterator = options.iterator();
        Object match;
        // The first option whose name equals the given one wins, so with duplicate names a later
        // option is never chosen. A name that matches no option yields null.
        while(true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            Object candidate = iterator.next();
            if (Intrinsics.areEqual(((Dictionary)candidate).getName(), name)) {
                match = candidate;
                break;
            }
        }

        Dictionary chosen = (Dictionary)match;
        // With a null listener the pick is dropped without any report.
        if (listener != null) {
            listener.onSingleChanged(equipment.equipmentId, chosen);
        }
    }
}
