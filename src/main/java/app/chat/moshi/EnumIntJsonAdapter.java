/*
 * Converts between JSON integers and enum constants through two maps given at construction.
 * Reading looks the number up in valueToEnum, and writing looks the constant up in enumToValue. A
 * round trip gives back the same value only when the two maps are inverses of each other.
 */
package app.chat.moshi;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import advert.json.EnumIntFactory;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EnumIntJsonAdapter
    extends JsonAdapter {

    public final Map valueToEnum;

    public static final EnumIntFactory FACTORY = new EnumIntFactory(2);

    public final Map enumToValue;

    public EnumIntJsonAdapter(LinkedHashMap valueToEnum, LinkedHashMap enumToValue) {
        this.valueToEnum = valueToEnum;
        this.enumToValue = enumToValue;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // The int is boxed to Integer, so valueToEnum must use Integer keys for the lookup to
        // match.
        Object key = reader.nextInt();

        Object value;
        value = this.valueToEnum.get(key);
        // An unknown number fails with the accepted keys and the reader path; for example, reading
        // 7 against keys [1, 2] reports both.
        if (value == null) {
            Set keys = this.valueToEnum.keySet();

            String location = reader.getPath();

            throw new JsonDataException(
                "Expected one of " + keys + " but was " + key + " at path " + location
            );
        }
        return value;
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        writer.value((Number) this.enumToValue.get((Enum) value));
    }
}
