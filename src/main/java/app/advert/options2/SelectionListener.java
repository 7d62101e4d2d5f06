package app.advert.options2;

/**
 * Called after a radio choice moves to a new position.
 */
public interface SelectionListener {
    void onSelectionChanged();
}
