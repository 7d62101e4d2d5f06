/*
 * Routes clicks on a checkable option row: action 0 toggles the checkbox and then applies the
 * option, and any other action applies the current checked state unchanged. Both paths end in the
 * owner's applyOption.
 */
package app.advert.options;

import android.view.View;

public final class CheckableOptionClickListener implements View.OnClickListener {

    public final int action;

    public final CheckableOptionViewHolder owner;

    public CheckableOptionClickListener(CheckableOptionViewHolder owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                onCheckboxClick(view, owner);
                break;
            // Every non-zero action takes the container path.
            default:
                onContainerClick(view, owner);
                break;
        }
    }

    private void onCheckboxClick(View view, CheckableOptionViewHolder holder) {
        // Toggling comes first so applyOption reads the new checked state.
        holder.checkBox.toggle();
        holder.applyOption();
    }

    private void onContainerClick(View view, CheckableOptionViewHolder holder) {
        holder.applyOption();
    }

}
