package by.dorrinix.ab.epoxy_holders.review;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The item click of a review form's unit dropdown (kind 0): each menu item's id is its position in
 * the items, and the picked title goes to the field's selected listener.
 */
public final class DropdownMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final List items;
    public final ReviewFieldClickAndEditHolder holder;
    public final Function1<String, Unit> selectedListener;
    public final int kind;

    public DropdownMenuItemClickListener(List items, ReviewFieldClickAndEditHolder holder, Function1<String, Unit> selectedListener, int kind) {
        this.items = items;
        this.holder = holder;
        this.selectedListener = selectedListener;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        selectedListener.invoke((String) items.get(item.getItemId()));
        return true;
    }
}
