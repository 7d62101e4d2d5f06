package by.dorrinix.ui.custom_dialog;

import android.content.DialogInterface;

/**
 * Holds the dialog it was created for: a chosen item goes to the builder's item click listener with
 * its index, then the dialog closes.
 */
public final class DialogCallbacksImpl implements DialogCallbacks {
    public final CustomDialog dialog;

    public DialogCallbacksImpl(CustomDialog customDialog) {
        this.dialog = customDialog;
    }

    @Override
    public final void onChooseItemSelected(int index) {
        DialogInterface.OnClickListener listener = this.dialog.builder.itemClickListener;
        if (listener != null) {
            listener.onClick(this.dialog, index);
        }
        this.dialog.dismiss();
    }
}
