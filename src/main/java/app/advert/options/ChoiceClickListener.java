/*
 * Click handler for a color-choice row: mode 0 is set on the row view and mode 1 on its check box,
 * and both modes toggle the holder's selection the same way.
 */
package app.advert.options;

import android.view.View;

public final class ChoiceClickListener implements View.OnClickListener {
    public final int mode;
    public final ColorChoiceViewHolder holder;

    public ChoiceClickListener(ColorChoiceViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ColorChoiceViewHolder holder = this.holder;
        switch (mode) {
            case 0:
                holder.toggleSelection();
                return;
            default:
                holder.toggleSelection();
                return;
        }
    }
}
