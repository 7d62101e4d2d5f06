/*
 * Opens the dropdown popup of a DropdownHolder when an anchor view is tapped. The PopupMenu comes
 * from the holder's lazy dropdownLoader, so the first click creates it and later clicks reuse the
 * same menu that ReviewDropdownModel.bindHolder filled.
 */
package by.dorrinix.ab.epoxy_holders.review;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import kotlin.jvm.internal.Intrinsics;

public final class AnchorClickListener implements View.OnClickListener {
    public final int index;
    public final DropdownHolder holder;

    public AnchorClickListener(DropdownHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // ReviewDropdownModel passes 0 for the arrow and 1 for the row. Either value ends in the
        // same show() call on the shared popup.
        int i = index;
        DropdownHolder holder = this.holder;
        switch (i) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    ((PopupMenu) holder.dropdownLoader.getValue()).show();
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    ((PopupMenu) holder.dropdownLoader.getValue()).show();
                    return;
                }
        }
    }
}
