/*
 * Handles clicks on a single-choice row. Mode 0 first toggles the row's radio button; then both
 * modes store the holder's position as the adapter's selectedPosition, refresh the old and new
 * rows, and tell the holder's listener the selection changed.
 */
package app.advert.options;

import android.view.View;

public final class RadioClickListener implements View.OnClickListener {
    public final int mode;
    public final RadioViewHolder holder;

    public RadioClickListener(RadioViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        RadioViewHolder holder = this.holder;
        switch (mode) {
            case 0:
                {
                    holder.radioButton.toggle();
                    SingleChoiceAdapter adapter = holder.adapter;
                    int oldPosition = adapter.selectedPosition;
                    int newPosition = adapter.selectedPosition = holder.getPosition();
                    // Both rows are refreshed so the previous and the new row are redrawn;
                    // clicking the row that is already selected refreshes it twice.
                    adapter.notifyItemChanged(oldPosition);
                    adapter.notifyItemChanged(newPosition);
                    holder.listener.onSelectionChanged();
                    return;
                }
            default:
                {
                    SingleChoiceAdapter adapter = holder.adapter;
                    int oldPosition = adapter.selectedPosition;
                    int newPosition = adapter.selectedPosition = holder.getPosition();
                    adapter.notifyItemChanged(oldPosition);
                    adapter.notifyItemChanged(newPosition);
                    holder.listener.onSelectionChanged();
                    return;
                }
        }
    }
}
