package json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

/**
 * The backend's value adapters, by kind: 0 a JSON object read into and written from an
 * org.json JSONObject, 10 a date in the backend's RFC 3339 form (handed on to Moshi's adapter).
 */
public final class KindAdapter extends JsonAdapter<Object> {
    public final int kind;
    private final Rfc3339DateJsonAdapter dateAdapter = new Rfc3339DateJsonAdapter();

    public KindAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        switch (kind) {
            case 10:
                return dateAdapter.fromJson(reader);
            default:
                Object value = reader.readJsonValue();
                return value == null ? null : new JSONObject((Map) value);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        switch (kind) {
            case 10:
                dateAdapter.toJson(writer, (java.util.Date) value);
                break;
            default:
                if (value == null) {
                    writer.nullValue();
                } else {
                    writer.jsonValue(JsonReader.of(new okio.Buffer().writeUtf8(value.toString())).readJsonValue());
                }
                break;
        }
    }
}
