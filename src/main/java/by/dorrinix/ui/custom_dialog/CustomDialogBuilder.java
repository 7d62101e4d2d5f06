/*
 * Mutable settings that CustomDialog reads in its onCreate; the setters turn string resource ids
 * into text at once, through the stored context. create hands this same builder to the new dialog,
 * so field changes made before the dialog's onCreate runs still take effect, while cancelable is
 * applied only at create time.
 */
package by.dorrinix.ui.custom_dialog;

import android.content.Context;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CustomDialogBuilder {
    public final Context context;
    /**
     * Starts empty; the dialog shows a choice list only when this holds at least one item.
     */
    public final ArrayList<ChooseItem> items = new ArrayList<>();
    public boolean cancelable = true;
    public DialogInterface.OnClickListener itemClickListener;
    public String message;
    public DialogInterface.OnClickListener negativeListener;
    public String negativeText;
    public DialogInterface.OnClickListener neutralListener;
    public DialogInterface.OnClickListener positiveListener;
    public String positiveText;
    public boolean showDivider;
    public String title;

    public CustomDialogBuilder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final CustomDialog create() {
        CustomDialog dialog = new CustomDialog(this.context, this);
        dialog.setCancelable(this.cancelable);
        return dialog;
    }

    public final void setMessage(int resId) {
        this.message = this.context.getString(resId);
    }

    public final void setNegativeButton(int resId) {
        this.negativeText = this.context.getString(resId);
        // Clears any earlier negative listener, so the decline button then only dismisses the
        // dialog.
        this.negativeListener = null;
    }

    public final void setPositiveButton(int resId, DialogInterface.OnClickListener onClickListener) {
        this.positiveText = this.context.getString(resId);
        this.positiveListener = onClickListener;
    }

    public final void setTitle(int resId) {
        this.title = this.context.getString(resId);
    }
}
