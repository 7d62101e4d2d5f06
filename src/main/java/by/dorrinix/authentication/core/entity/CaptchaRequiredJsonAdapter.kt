/*
 * Reads and writes CaptchaRequired as a JSON object, mapping the JSON key captcha_id to the
 * captchaId property. The type and params keys keep their names. The two string fields share one
 * nullable string adapter. params uses a map adapter built from a parameterized type, so the key
 * and value types are known at runtime. fromJson accepts missing and unknown keys and leaves
 * missing fields null.
 */
package by.dorrinix.authentication.core.entity

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CaptchaRequiredJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<CaptchaRequired>() {
    /**
     * The indices 0, 1 and 2 follow type, captcha_id and params. The snake_case spelling is the
     * key matched in the input, not the Kotlin property name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "captcha_id", "params")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * newParameterizedType supplies the full Map<String, String> type, which Map::class.java alone
     * would erase.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "params",
        )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): CaptchaRequired {
        var type: String? = null
        var captchaId: String? = null
        var params: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = nullableStringAdapter.fromJson(reader)

                1 -> captchaId = nullableStringAdapter.fromJson(reader)

                // A JSON null here gives a null map, the same result as an absent key.
                2 ->
                    params =
                        nullableMapOfStringStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CaptchaRequired(
            type = type,
            captchaId = captchaId,
            params = params,
        )
    }

    override fun toJson(writer: JsonWriter, value: CaptchaRequired?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        // Written back as captcha_id, so the output uses the same key that fromJson reads.
        writer.name("captcha_id")
        nullableStringAdapter.toJson(writer, value.captchaId)
        writer.name("params")
        nullableMapOfStringStringAdapter.toJson(writer, value.params)
        writer.endObject()
    }

    override fun toString(): String = ToStringHelper.build(37, "GeneratedJsonAdapter(CaptchaRequired)", "toString(...)")
}
