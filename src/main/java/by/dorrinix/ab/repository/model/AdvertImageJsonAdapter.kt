/*
 * Maps AdvertImage to a JSON object keyed by size labels such as "80x80" rather than by property
 * names. The key at index i in options fills the i-th constructor parameter. Missing keys leave a
 * property null and unknown keys are skipped. toJson always writes all eight keys.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdvertImageJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertImage>() {
    /**
     * The index order mirrors the constructor order. For example, "256x192" is index 4 and goes to
     * px256Url, so only the first dimension appears in the property name.
     */
    private val options = JsonReader.Options.of(
        "original",
        "80x80",
        "100x100",
        "800x800",
        "256x192",
        "380x240",
        "600x370",
        "1900x1180"
    )

    /**
     * One nullable String adapter is shared by all eight fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "original")

    override fun fromJson(reader: JsonReader): AdvertImage {
        var original: String? = null
        var px80Url: String? = null
        var px100Url: String? = null
        var px800Url: String? = null
        var px256Url: String? = null
        var px380Url: String? = null
        var px600Url: String? = null
        var px1900Url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each index fills exactly one variable; a repeated key overwrites the earlier
                // value.
                0 -> original = nullableStringAdapter.fromJson(reader)
                1 -> px80Url = nullableStringAdapter.fromJson(reader)
                2 -> px100Url = nullableStringAdapter.fromJson(reader)
                3 -> px800Url = nullableStringAdapter.fromJson(reader)
                4 -> px256Url = nullableStringAdapter.fromJson(reader)
                5 -> px380Url = nullableStringAdapter.fromJson(reader)
                6 -> px600Url = nullableStringAdapter.fromJson(reader)
                7 -> px1900Url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed with their values so the loop stays aligned on the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These arguments are positional, so they must follow the declaration order in
        // AdvertImage.
        return AdvertImage(original, px80Url, px100Url, px800Url, px256Url, px380Url, px600Url, px1900Url)

    }

    override fun toJson(writer: JsonWriter, value_: AdvertImage?) {
        // A null image throws instead of writing JSON null; wrap with nullSafe() to write nullable
        // values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes keys in the same order as options, and a null URL still gets its name written.
        writer.beginObject()
        writer.name("original")
        nullableStringAdapter.toJson(writer, value_.original)
        writer.name("80x80")
        nullableStringAdapter.toJson(writer, value_.px80Url)
        writer.name("100x100")
        nullableStringAdapter.toJson(writer, value_.px100Url)
        writer.name("800x800")
        nullableStringAdapter.toJson(writer, value_.px800Url)
        writer.name("256x192")
        nullableStringAdapter.toJson(writer, value_.px256Url)
        writer.name("380x240")
        nullableStringAdapter.toJson(writer, value_.px380Url)
        writer.name("600x370")
        nullableStringAdapter.toJson(writer, value_.px600Url)
        writer.name("1900x1180")
        nullableStringAdapter.toJson(writer, value_.px1900Url)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("AdvertImage")
        append(')')
    }
}
