package app.dialog.choose;

import android.view.View;

import by.dorrinix.ui.custom_dialog.ChooseItem;
import by.dorrinix.ui.custom_dialog.ControllerHolder;

import com.google.common.base.e_2;

/**
 * Both classId values run the same code, so the id does not change behaviour.
 */
public final class ChooseItemClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final ControllerHolder listener;
    public final ChooseItem item;

    /**
     * bind passes 0 for the row view and 1 for the radio button.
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
        switch (classId) {
            case 0:
                e_2.l(controllerHolder, "$listener");
                e_2.l(chooseItem, "$item");
                controllerHolder.controller.changeChooseItem(chooseItem);
                return;
            default:
                e_2.l(controllerHolder, "$listener");
                e_2.l(chooseItem, "$item");
                controllerHolder.controller.changeChooseItem(chooseItem);
                return;
        }
    }
}
