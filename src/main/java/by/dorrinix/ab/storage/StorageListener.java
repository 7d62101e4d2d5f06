/*
 * Callbacks from ReviewOptionsStore: counts after every setCounts, options only after an actual
 * change.
 */
package by.dorrinix.ab.storage;

public interface StorageListener {
    void onCountsChanged();
    void onOptionsChanged();
}
