/*
 * Builds a DiskCache inside the app's cache directory, optionally in a named subfolder, with a
 * fixed size limit. Returns null instead of a cache when no usable directory can be found or
 * created.
 */
package app.cache;

import android.content.Context;

import callbacks.SwitchCallback;

import app.schema.RangeSchemaBounds;

import disk.DiskCache;

import java.io.File;

public abstract class DiskCacheFactory {
    /**
     * 0xFA00000 equals 262,144,000, that is 250 × 1024 × 1024.
     */
    private static final long MAX_SIZE = 0xFA00000L;
    public final long maxSize;
    public final RangeSchemaBounds config;

    public DiskCacheFactory(RangeSchemaBounds config) {
        this.maxSize = MAX_SIZE;
        this.config = config;
    }

    public final DiskCache buildDiskCache() {
        RangeSchemaBounds config = this.config;
        // The config carries the Context in its b field and the subfolder name in its c field.
        Context context = (Context)config.b;
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            cacheDir = null;
        }
        else {
            String path = (String)config.c;
            // A null subfolder name puts the cache straight into the app cache directory.
            if (path != null) {
                cacheDir = new File(cacheDir, path);
            }
        }
        if (cacheDir == null) {
            return null;
        }
        // mkdirs runs only when the path is not already a directory; if it fails, for example
        // because a plain file sits there, no cache is built.
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            return null;
        }
        DiskCache diskCache = new DiskCache();
        diskCache.secondaryCallback = new SwitchCallback(15, null);
        diskCache.directory = cacheDir;
        diskCache.maxSize = maxSize;
        diskCache.primaryCallback = new SwitchCallback(16, null);
        return diskCache;
    }
}
