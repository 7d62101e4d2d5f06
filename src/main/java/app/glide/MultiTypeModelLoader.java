/*
 * One Loader class whose behavior depends on type. handles and buildLoadData switch on the same
 * value. Each branch casts model and data to the classes for that type, so a mismatch throws
 * ClassCastException.
 */
package app.glide;

import app.cache.ObjectAdapter;

import fetch.LoadOptions;

import java.io.File;

import keys.ModelKey;

import loaders.ArrayDataFetcher;
import loaders.ByteArrayFetcher;
import loaders.ByteConverter;
import loaders.FileOpener;
import loaders.LoadEntry;
import loaders.Loader;
import loaders.RemoteUrl;

import okhttp3.Call;

public final class MultiTypeModelLoader implements Loader {
    public final int type;
    /**
     * Its runtime type must match type: Call.Factory for 0, ByteConverter for 1, ObjectAdapter for 2,
     * FileOpener otherwise.
     */
    public final Object data;

    public MultiTypeModelLoader(Object data, int type) {
        this.type = type;
        this.data = data;
    }

    @Override
    public boolean handles(Object model) {
        switch (this.type) {
            case 0:
                return true;
            case 1:
                return true;
            case 2:
                return model.toString().startsWith("data:image");
            default:
                return true;
        }
    }

    @Override
    public LoadEntry buildLoadData(Object model, int i, int i2, LoadOptions options) {
        switch (this.type) {
            case 0:
                // Type 0 uses the RemoteUrl itself as the cache key, while the other types wrap
                // the model in a ModelKey.
                return new LoadEntry((RemoteUrl) model, new OkHttpFetcher((Call.Factory) this.data, (RemoteUrl) model));
            case 1:
                return new LoadEntry(new ModelKey((byte[]) model), new ByteArrayFetcher((byte[]) model, (ByteConverter) this.data));
            case 2:
                return new LoadEntry(new ModelKey(model), new ArrayDataFetcher(model.toString(), (ObjectAdapter) this.data, 0));
            default:
                return new LoadEntry(new ModelKey((File) model), new ArrayDataFetcher((File) model, (FileOpener) this.data, 1));
        }
    }
}
