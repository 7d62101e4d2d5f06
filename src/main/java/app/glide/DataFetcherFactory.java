/*
 * LoaderFactory whose type picks the loader: 0 gives a network loader over a Call.Factory, 1 gives
 * a MultiTypeModelLoader over an ObjectAdapter, and anything else gives a CacheLoader. The data
 * field holds the object that matches type, and build casts it to that class.
 */
package app.glide;

import app.cache.CacheConfig;
import app.cache.ObjectAdapter;

import loaders.Loader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;

import local.CacheLoader;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class DataFetcherFactory implements LoaderFactory {
    public static volatile OkHttpClient defaultClient;
    public int type;
    public final Object data;

    public DataFetcherFactory(Call.Factory client) {
        this.type = 0;
        this.data = client;
    }

    /**
     * Only 1 and 2 are kept as they are. Any other value, such as 5, falls back to type 0 with the
     * shared default client.
     */
    public DataFetcherFactory(int type) {
        if (type == 1) {
            this.type = type;
            this.data = new ObjectAdapter(this, 2);
        } else if (type == 2) {
            this.type = type;
            this.data = new CacheConfig((Object) null);
        } else {
            this.type = 0;
            this.data = createDefaultClient();
        }
    }

    @Override
    public Loader build(LoaderRegistry multiFactory) {
        switch (this.type) {
            case 0:
                return new MultiTypeModelLoader((Call.Factory) this.data, 0);
            case 1:
                // Factory type 1 builds loader type 2, the one that accepts only data:image
                // models.
                return new MultiTypeModelLoader((ObjectAdapter) this.data, 2);
            default:
                return new CacheLoader((CacheConfig) this.data);
        }
    }

    @Override
    public void teardown() {
    }

    /**
     * Double-checked locking: only the first caller creates the client, and later calls skip the
     * lock. The volatile field lets the unlocked first read see a fully built client.
     */
    public static Call.Factory createDefaultClient() {
        if (defaultClient == null) {
            synchronized (DataFetcherFactory.class) {
                if (defaultClient == null) {
                    defaultClient = new OkHttpClient();
                }
            }
        }
        return defaultClient;
    }
}
