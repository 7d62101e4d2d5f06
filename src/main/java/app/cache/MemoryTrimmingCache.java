/*
 * An LRU cache with two behaviours picked by kind. Kind 0 weighs Resources by their size and hands
 * evicted ones to an Engine's recycler. Kind 1 counts entries and returns evicted ModelKeys to a
 * shared queue. trimToLevel shrinks either kind in response to memory-pressure levels.
 */
package app.cache;

import java.util.ArrayDeque;

import engine.Engine;
import engine.Resource;

import models.ModelKey;

import lru.LruCache;

public final class MemoryTrimmingCache extends LruCache {
    public final int kind;
    public Object payload;

    /**
     * The kind-0 constructor leaves payload null, so evicted resources are not recycled until
     * payload is set.
     */
    public MemoryTrimmingCache(long maxSize) {
        super(maxSize);
        this.kind = 0;
    }

    public MemoryTrimmingCache(ModelCache modelCache) {
        // Each entry weighs 1, so this cache holds at most 500 keys.
        super(500L);
        this.kind = 1;
        this.payload = modelCache;
    }

    @Override
    public final int getSize(Object object) {
        switch(this.kind) {
            case 0: {
                Resource resource = (Resource)object;
                int size = 1;
                // A null resource still counts as 1.
                if(resource != null) {
                    size = resource.getSize();
                }
                return size;
            }
            default: {
                return 1;
            }
        }
    }

    @Override
    public final void onItemEvicted(Object key, Object value) {
        switch(this.kind) {
            case 0: {
                Resource resource = (Resource)value;
                // The payload must be an Engine, because the listener is cast to Engine before its
                // recycler is used.
                ReleaseListener engineResourceListener = (ReleaseListener)this.payload;
                if(engineResourceListener != null && resource != null) {
                    ((Engine)engineResourceListener).recycler.recycle(resource, true);
                }
                return;
            }
            default: {
                ModelKey modelKey = (ModelKey)key;
                // getClass() throws NullPointerException right away if the key is null.
                modelKey.getClass();
                ArrayDeque arrayDeque = ModelKey.queue;
                // The queue is shared and static, so every offer is made while holding the queue's
                // own lock.
                synchronized(arrayDeque) {
                    arrayDeque.offer(modelKey);
                }
            }
        }
    }

    public final void trimToLevel(int level) {
        // Level 40 or above empties the cache completely.
        if(level >= 40) {
            this.trimToSize(0L);
            return;
        }
        // Levels 20 to 39, and also 15, halve the cache: with maxSize 1000 it trims to 500. Any
        // other level below 40 leaves the cache as it is.
        if(level >= 20 || level == 15) {
            long currentMaxSize;
            synchronized(this) {
                currentMaxSize = this.maxSize;
            }
            this.trimToSize(currentMaxSize / 2L);
        }
    }
}
