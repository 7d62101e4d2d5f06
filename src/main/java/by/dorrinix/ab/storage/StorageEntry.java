/*
 * Mutable pair of a string key and an AdvertState, both initially null.
 */
package by.dorrinix.ab.storage;

import advert.seller.AdvertState;

public final class StorageEntry {
    public String key;
    public AdvertState value;
}
