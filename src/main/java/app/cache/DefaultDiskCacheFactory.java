/*
 * Disk-cache factory that adds nothing to its base; every setting comes from the config.
 */
package app.cache;

import app.schema.RangeSchemaBounds;

public final class DefaultDiskCacheFactory extends DiskCacheFactory {
    public DefaultDiskCacheFactory(RangeSchemaBounds config) {
        super(config);
    }
}
