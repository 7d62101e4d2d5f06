/*
 * Contract for writing a cache entry under a key and locating that key's file.
 */
package app.cache;

import java.io.File;

import engine.EntryWriter;
import keys.CacheKey;

public interface CacheEntryStore {
    void store(CacheKey tokenData, EntryWriter cachedFile);
    File getCacheFile(CacheKey tokenData);
}
