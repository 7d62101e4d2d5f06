package adapter;

import android.content.Context;

import app.adverts.data.AdvertsApiHolderQuaternary;
import app.adverts.data.DictionariesRepository;
import app.reviews.RegionDetailsLoader;

import by.dorrinix.abtest.util.ImageDownloader;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds a new object on each get from two dependencies, by mode: 1 the region loader of the
 * location pickers, 26 the image downloader on the app's HTTP client.
 */
public final class ProviderAdapter implements dagger.internal.Factory {
    public final Provider first;
    public final Provider second;
    public final int mode;

    public ProviderAdapter(Provider first, Provider second, int mode) {
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 1:
                return new RegionDetailsLoader((DictionariesRepository) first.get(), (AdvertsApiHolderQuaternary) second.get());
            case 26:
                return new ImageDownloader((Context) first.get(), (OkHttpClient) second.get());
            default:
                throw new IllegalStateException("mode " + mode);
        }
    }
}
