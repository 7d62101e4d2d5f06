/*
 * Re-exports the constants and error builders of Moshi's internal Util through a public class, so
 * code outside Moshi's package can reach them under one name.
 */
package json;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;
import java.lang.annotation.Annotation;
import java.util.Set;

/** Hands on to Moshi's internal Util, which the generated JSON adapters call. */
public final class JsonErrors {
    public static final Set<Annotation> NO_ANNOTATIONS = Util.NO_ANNOTATIONS;
    public static final Class<?> DEFAULT_CONSTRUCTOR_MARKER = Util.DEFAULT_CONSTRUCTOR_MARKER;

    private JsonErrors() {
    }

    /**
     * Builds but does not throw the exception; callers must throw the returned value themselves,
     * and the same holds for unexpectedNull below.
     */
    public static JsonDataException missingProperty(String propertyName, String jsonName, JsonReader reader) {
        return Util.missingProperty(propertyName, jsonName, reader);
    }

    public static JsonDataException unexpectedNull(String propertyName, String jsonName, JsonReader reader) {
        return Util.unexpectedNull(propertyName, jsonName, reader);
    }
}
