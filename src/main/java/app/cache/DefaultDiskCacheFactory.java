package app.cache;

import com.google.android.gms.internal.measurement.s4_2;

public final class DefaultDiskCacheFactory extends DiskCacheFactory {
    public DefaultDiskCacheFactory(s4_2 config) {
        super(config);
    }
}
