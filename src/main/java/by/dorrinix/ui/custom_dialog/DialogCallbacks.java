package by.dorrinix.ui.custom_dialog;

/**
 * Declares no methods. DialogCallbacksImpl carries the dialog reference.
 */
public interface DialogCallbacks {
}
