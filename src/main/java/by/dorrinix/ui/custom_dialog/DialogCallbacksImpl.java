package by.dorrinix.ui.custom_dialog;

/**
 * Holds the dialog it was created for and adds no callbacks of its own.
 */
public final class DialogCallbacksImpl implements DialogCallbacks {
    public final CustomDialog dialog;

    public DialogCallbacksImpl(CustomDialog customDialog) {
        this.dialog = customDialog;
    }
}
