/*
 * Holds the storage entry given at construction and an item contract that stays null until
 * assigned.
 */
package advert.mapping;

import by.dorrinix.ab.contract.ItemContract;
import by.dorrinix.ab.storage.StorageEntry;

public final class AdvertStateHolder {
    public ItemContract contract;
    public final StorageEntry storage;

    public AdvertStateHolder(StorageEntry storage) {
        this.storage = storage;
    }
}
