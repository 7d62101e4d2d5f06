/*
 * Moshi factory that returns a new UriAdapter only when the requested type is exactly Uri. For any
 * other type it returns null, so Moshi tries its other factories; the annotation set is not
 * consulted.
 */
package advert.json;

import android.net.Uri;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.Set;

public final class UriAdapterFactory implements JsonAdapter.Factory {
    @Override // com.squareup.moshi.JsonAdapter.Factory
    public final JsonAdapter create(Type type, Set set, Moshi moshi) {
        if (type == Uri.class) {
            return new UriAdapter();
        }
        return null;
    }
}
