package by.dorrinix.ui.custom_dialog;

/**
 * What the dialog's choice list reports: the index of the item just chosen.
 */
public interface DialogCallbacks {
    void onChooseItemSelected(int index);
}
