package app.reviews;

import by.dorrinix.abtest.util.ImageDownloader;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Carries one ImageDownloader for photos; the field is fixed at construction.
 */
public final class PhotosDownloaderHolder {
    public final ImageDownloader photosDownloader;

    public PhotosDownloaderHolder(ImageDownloader photosDownloader) {
        Intrinsics.checkNotNullParameter(photosDownloader, "photosDownloader");
        this.photosDownloader = photosDownloader;
    }

    /**
     * Turns each photo into a string map of its JSON form (size name to url), keeping order; a photo
     * whose JSON gives no map becomes an empty map.
     */
    public static ArrayList convertImages(List images) {
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<Map> mapAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class));
        ArrayList result = new ArrayList();
        for (Object image : images) {
            Map map;
            try {
                map = mapAdapter.fromJson(((JsonAdapter<Object>) moshi.adapter((Class) image.getClass())).toJson(image));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            result.add(map != null ? map : new java.util.HashMap());
        }
        return result;
    }
}
