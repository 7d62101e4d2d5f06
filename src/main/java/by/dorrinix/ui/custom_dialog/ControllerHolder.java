/*
 * Holds one CustomDialogController reference, fixed when the holder is constructed.
 */
package by.dorrinix.ui.custom_dialog;

public final class ControllerHolder {
    public final CustomDialogController controller;

    public ControllerHolder(CustomDialogController customDialogController) {
        this.controller = customDialogController;
    }
}
