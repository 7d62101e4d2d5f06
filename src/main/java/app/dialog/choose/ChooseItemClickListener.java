/*
 * Click handler for one choice row in a custom dialog. It passes its item to the controller
 * reached through the holder, and that controller decides how the selection changes.
 */
package app.dialog.choose;

import android.view.View;

import by.dorrinix.ui.custom_dialog.ChooseItem;
import by.dorrinix.ui.custom_dialog.ControllerHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ChooseItemClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final ControllerHolder listener;
    public final ChooseItem item;

    /**
     * The int argument is stored as $r8$classId and selects a branch in onClick; ChooseItemModel
     * passes 0 for the row view and 1 for the radio button.
     */
    public ChooseItemClickListener(ControllerHolder controllerHolder, ChooseItem chooseItem, int i) {
        this.$r8$classId = i;
        this.listener = controllerHolder;
        this.item = chooseItem;
    }

    @Override
    public final void onClick(View view) {
        int classId = this.$r8$classId;
        ChooseItem chooseItem = this.item;
        ControllerHolder controllerHolder = this.listener;
        // Both branches make the same checks and the same call, so either id gives the same
        // result.
        switch (classId) {
            case 0:
                Intrinsics.checkNotNullParameter(controllerHolder, "$listener");
                Intrinsics.checkNotNullParameter(chooseItem, "$item");
                controllerHolder.controller.changeChooseItem(chooseItem);
                return;
            default:
                Intrinsics.checkNotNullParameter(controllerHolder, "$listener");
                Intrinsics.checkNotNullParameter(chooseItem, "$item");
                controllerHolder.controller.changeChooseItem(chooseItem);
                return;
        }
    }
}
