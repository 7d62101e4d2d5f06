/*
 * Forwards each check change to the controller's changeSelectedDictionary after asserting that the
 * id is non-null.
 */
package app.equipment;

import by.dorrinix.ab.activity.equipment_multiple.contoller.EquipmentMultipleChoiceController;

import kotlin.jvm.internal.Intrinsics;


public final class DictionarySelectionListener implements EquipmentBooleanListener {

    public final int kind;

    public DictionarySelectionListener(EquipmentMultipleChoiceController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    public final EquipmentMultipleChoiceController controller;


    @Override
    public final void onCheckChanged(String id, String text, boolean isChecked) {
        // Every kind value follows the same path: a null id throws NullPointerException from
        // checkNotNull before the controller is called, while text is passed on unchecked.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNull(id, "id");
                controller.changeSelectedDictionary(id, text, isChecked);
                return;

            default:
                Intrinsics.checkNotNull(id, "id");
                controller.changeSelectedDictionary(id, text, isChecked);
                return;


        }
    }
}
