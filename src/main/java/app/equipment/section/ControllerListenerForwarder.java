/*
 * Relays single-choice and multiple-choice equipment changes to the listener currently stored on
 * the wrapped controller, which must be an AdvertCreationEquipmentsFragment because each call
 * casts it to that type. The listener is read anew on every call, so it may be set or cleared
 * after construction; while it is null, changes are dropped.
 */
package app.equipment.section;

import by.dorrinix.adverts.fragment.equipment.AdvertCreationEquipmentsFragment;
import by.dorrinix.ab.fragment.equipment.contoller.AdvertCreationEquipmentsController;
import by.dorrinix.ab.repository.model.Dictionary;

import kotlin.jvm.internal.Intrinsics;

import app.equipment.EquipmentMultipleListener;
import app.equipment.EquipmentSingleListener;

import java.util.List;

public final class ControllerListenerForwarder implements EquipmentSingleListener, EquipmentMultipleListener {

    public final AdvertCreationEquipmentsController controller;

    public ControllerListenerForwarder(AdvertCreationEquipmentsController controller) {
        this.controller = controller;
    }

    @Override
    public void onSingleChanged(String id, Dictionary dictionary) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Read at call time rather than cached, so a listener attached later still receives
        // events.
        final EquipmentsListener listener = this.controller.listener;
        if (listener != null) {
            ((AdvertCreationEquipmentsFragment) listener).onSingleChanged(id, dictionary);
        }
    }

    @Override
    public void onMultipleChanged(String id, String category, List equipmentList, List selectedEquipmentList) {
        Intrinsics.checkNotNullParameter(id, "id");
        final List list1 = equipmentList;
        // Both lists are required to be non-null; category is passed through unchecked and may be
        // null.
        Intrinsics.checkNotNullParameter(list1, "equipmentList");
        final List list2 = selectedEquipmentList;
        Intrinsics.checkNotNullParameter(list2, "selectedEquipmentList");
        final EquipmentsListener listener = this.controller.listener;
        if (listener != null) {
            ((AdvertCreationEquipmentsFragment) listener).onMultipleChanged(id, category, equipmentList, selectedEquipmentList);
        }
    }
}
