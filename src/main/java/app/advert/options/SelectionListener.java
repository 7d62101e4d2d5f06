/*
 * Callback with a single no-argument method for reporting a selection change.
 */
package app.advert.options;

public interface SelectionListener {
    void onSelectionChanged();
}
