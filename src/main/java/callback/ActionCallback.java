package callback;

/**
 * Told that the data behind a list changed, whatever the change.
 */
public interface ActionCallback {
    void onDataChanged();
}
