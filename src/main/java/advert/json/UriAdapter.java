/*
 * Converts android.net.Uri to and from a JSON string, passing null through in both directions.
 * FACTORY hands out this adapter when Moshi asks for Uri.
 */
package advert.json;

import android.net.Uri;

import by.dorrinix.ab.fcm.event.AnalyticsEvent;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class UriAdapter extends JsonAdapter {

    public static final AnalyticsEvent version = new AnalyticsEvent(11, 0);
    /**
     * Shared factory instance; adding it to a Moshi builder makes Uri fields use this adapter.
     */
    public static final UriAdapterFactory FACTORY = new UriAdapterFactory();

    @Override // com.squareup.moshi.JsonAdapter
    public final Object fromJson(JsonReader reader) throws IOException {
        // Expects a string or a JSON null. Moshi's nextString also accepts a number.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
            return null;
        }
        // The string is passed to Uri.parse as it stands.
        Uri parse = Uri.parse(reader.nextString());
        return parse;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        Uri uri = (Uri) obj;
        // A null Uri is written as JSON null; otherwise its string form is written.
        writer.value(uri != null ? uri.toString() : null);
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final String toString() {
        return "JsonAdapter(Uri)";
    }
}
