package by.dorrinix.ab.epoxy_holders.review;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import by.dorrinix.ab.repository.model.Dictionary;

import java.util.List;

/**
 * The review form's dropdown menu click (ReviewDropdownModel): each item's id is its index in the
 * dictionaries, so the chosen dictionary is shown in the row and handed to the listener.
 */
public final class DropdownMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final List dictionaries;
    public final DropdownHolder holder;
    public final Integer text;
    public final DictionarySelectListener listener;

    public DropdownMenuClickListener(List dictionaries, DropdownHolder holder, Integer text, DictionarySelectListener listener) {
        this.dictionaries = dictionaries;
        this.holder = holder;
        this.text = text;
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (dictionaries == null) {
            return false;
        }
        Dictionary dictionary = (Dictionary) dictionaries.get(item.getItemId());
        holder.bind(dictionary, text);
        if (listener != null) {
            listener.onDictionarySelected(dictionary);
        }
        return true;
    }
}
