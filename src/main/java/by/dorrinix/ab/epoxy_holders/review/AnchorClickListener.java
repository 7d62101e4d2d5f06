package by.dorrinix.ab.epoxy_holders.review;

import android.view.View;

import menu.PopupHelper;
import popupmenu.DropdownMenu;

/**
 * Click handler that opens the holder's dropdown popup. The arrow gets index 0 and the row root
 * gets index 1, and both branches behave the same.
 */
public final class AnchorClickListener implements View.OnClickListener {
    public final int index;
    public final DropdownHolder holder;

    public AnchorClickListener(DropdownHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int i = index;
        DropdownHolder holder = this.holder;
        switch (i) {
            case 0:
                {
                    com.google.common.base.e_2.l(holder, "this$0");
                    PopupHelper popupHelper = ((DropdownMenu) holder.dropdownLoader.getValue()).popupHelper;
                    // A popup already on screen is left alone, so repeated taps do not reopen it.
                    if (!popupHelper.isShowing()) {
                        // A popup without an anchor throws IllegalStateException instead of being
                        // shown.
                        if (popupHelper.anchor == null) {
                            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                        }
                        popupHelper.show(0, 0, false, false);
                    }
                    return;
                }
            default:
                {
                    com.google.common.base.e_2.l(holder, "this$0");
                    PopupHelper popupHelper = ((DropdownMenu) holder.dropdownLoader.getValue()).popupHelper;
                    if (!popupHelper.isShowing()) {
                        if (popupHelper.anchor == null) {
                            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                        }
                        popupHelper.show(0, 0, false, false);
                    }
                    return;
                }
        }
    }
}
