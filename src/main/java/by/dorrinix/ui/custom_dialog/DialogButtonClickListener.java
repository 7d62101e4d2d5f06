/*
 * Click handler for a CustomDialog's accept or decline button. It dismisses the dialog and then
 * passes it to the matching listener, read from the dialog's builder at click time. CustomDialog
 * creates it with id 0 for accept and id 1 for decline.
 */
package by.dorrinix.ui.custom_dialog;

import android.content.DialogInterface;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final CustomDialog dialog;
    public final int id;

    public DialogButtonClickListener(CustomDialog customDialog, int id) {
        this.id = id;
        this.dialog = customDialog;
    }

    // Id 0 is the accept button; any other id is the decline button.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CustomDialog customDialog = this.dialog;
        switch (this.id) {
            case 0: {
                Intrinsics.checkNotNullParameter(customDialog, "this$0");
                // Dismiss comes before the listener call, so the listener runs after the dialog
                // has been asked to close; with no positive listener, the click only dismisses.
                customDialog.dismiss();
                DialogInterface.OnClickListener positiveListener = customDialog.builder.positiveListener;
                if (positiveListener != null) {
                    // -1 is passed as the which argument here; the decline branch passes -2.
                    positiveListener.onClick(customDialog, -1);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(customDialog, "this$0");
                customDialog.dismiss();
                DialogInterface.OnClickListener negativeListener = customDialog.builder.negativeListener;
                if (negativeListener != null) {
                    negativeListener.onClick(customDialog, -2);
                }
                return;
            }
        }
    }
}
