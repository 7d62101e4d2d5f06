/*
 * Callback with one method that takes no arguments and returns nothing, run for an action.
 */
package by.dorrinix.ui.custom_dialog;

public interface ActionListener {
    void onAction();
}
