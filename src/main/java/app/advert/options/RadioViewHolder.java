/*
 * Each holder is built from the view_choice_single layout and sends clicks back to its adapter and
 * listener. A row click (mode 0) first toggles the radio button. Both modes then store the
 * holder's position in selectedPosition, refresh the old and new rows, and call
 * onSelectionChanged.
 */
package app.advert.options;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import by.dorrinix.advert.R;

/**
 * Radio row for SingleChoiceAdapter. It keeps the adapter so clicks can move selectedPosition
 * directly, and the row and radio button use separate click modes.
 */
public final class RadioViewHolder extends RecyclerView.ViewHolder {
    public final SingleChoiceAdapter adapter;
    public final SelectionListener listener;
    public final ImageView icon;
    public final TextView nameText;
    public final TextView countText;
    public final RadioButton radioButton;

    public RadioViewHolder(SingleChoiceAdapter adapter, View view, SelectionListener selectionListener) {
        super(view);
        this.adapter = adapter;
        this.listener = selectionListener;
        this.icon = (ImageView) view.findViewById(R.id.image_icon);
        this.nameText = (TextView) view.findViewById(R.id.text_name);
        this.countText = (TextView) view.findViewById(R.id.text_count);
        // The button_choice view must be a RadioButton in this layout, or the cast throws
        // ClassCastException.
        this.radioButton = (RadioButton) view.findViewById(R.id.button_choice);
        // The container with id view gets mode 0, so tapping the row itself also moves the
        // selection.
        view.findViewById(R.id.view).setOnClickListener(new RadioClickListener(this, 0));
        this.radioButton.setOnClickListener(new RadioClickListener(this, 1));
    }
}
