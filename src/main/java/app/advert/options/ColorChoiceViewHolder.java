/*
 * Holds one color-choice row's views and flips that row's selection. Tapping the row view or the
 * check box runs toggleSelection. It adds or removes the row position in the adapter's shared
 * selectedPositions set and asks the adapter to rebind that row. It then notifies the listener,
 * which must be an OptionValuesFragment, because it is cast to one.
 */
package app.advert.options;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import adverts.OptionValuesFragment;
import androidx.recyclerview.widget.RecyclerView;
import by.dorrinix.advert.R;

import java.util.HashSet;

public final class ColorChoiceViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView nameText;
    public final TextView countText;
    public final CheckBox checkBox;
    public final ColorChoiceAdapter adapter;
    public final ColorChoiceListener listener;

    public ColorChoiceViewHolder(ColorChoiceAdapter adapter, View view, ColorChoiceListener colorChoiceListener) {
        super(view);
        this.adapter = adapter;
        this.listener = colorChoiceListener;
        this.icon = (ImageView) view.findViewById(R.id.image_icon);
        this.nameText = (TextView) view.findViewById(R.id.text_name);
        this.countText = (TextView) view.findViewById(R.id.text_count);
        this.checkBox = (CheckBox) view.findViewById(R.id.button_choice);
        // Mode 0 goes on the row view and mode 1 on the check box; ChoiceClickListener handles
        // both the same way.
        view.findViewById(R.id.view).setOnClickListener(new ChoiceClickListener(this, 0));
        this.checkBox.setOnClickListener(new ChoiceClickListener(this, 1));
    }

    public final void toggleSelection() {
        int position = getPosition();
        ColorChoiceAdapter adapter = this.adapter;
        boolean contains = adapter.selectedPositions.contains(position);
        HashSet selected = adapter.selectedPositions;
        if (contains) {
            selected.remove(position);
        } else {
            selected.add(position);
        }
        // The rebind redraws the check box from the updated set.
        adapter.notifyItemChanged(position);
        ((OptionValuesFragment) this.listener).applySelection();
    }
}
