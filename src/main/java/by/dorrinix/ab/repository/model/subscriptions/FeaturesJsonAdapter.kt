/*
 * Reads and writes Features as a JSON object whose keys are "features", "periods" and
 * "legal_info", using Moshi adapters built once in the constructor. Only features is mandatory:
 * fromJson throws a JsonDataException when that key is missing or explicitly null, while the other
 * two keys may be absent or null. toJson writes all three keys in that order and needs a non-null
 * value.
 */
package by.dorrinix.ab.repository.model.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeaturesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Features>() {
    /**
     * The JSON key "legal_info" maps to the legalInfo property, and both fromJson and toJson use
     * this snake_case spelling.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("features", "periods", "legal_info")

    /**
     * This adapter is not typed as nullable, so a null result from it is treated as an error
     * rather than stored.
     */
    private val listOfFeatureAdapter: JsonAdapter<List<Feature>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Feature::class.java),
            emptySet(), "features",
        )

    private val nullableListOfPeriodAdapter: JsonAdapter<List<Period>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Period::class.java),
            emptySet(), "periods",
        )

    private val nullableLegalInfoAdapter: JsonAdapter<LegalInfo?> =
        moshi.adapter(LegalInfo::class.java, emptySet(), "legalInfo")

    override fun fromJson(reader: JsonReader): Features {
        var features: List<Feature>? = null
        var periods: List<Period>? = null
        var legalInfo: LegalInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit {"features": null} fails here with unexpectedNull, which reports
                    // the reader's current path.
                    features =
                        listOfFeatureAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("features", "features", reader)
                }
                1 -> {
                    periods = nullableListOfPeriodAdapter.fromJson(reader)
                }
                2 -> {
                    legalInfo = nullableLegalInfoAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var exception: JsonDataException? = null
        // A missing key is handled separately from an explicit null: {"periods": []} reaches this
        // check and fails with missingProperty.
        if (features == null) {
            exception = Util.missingProperty("features", "features", reader)
        }
        return if (exception == null) {
            // The !! cannot fail, because a null features value has already set exception above.
            Features(features!!, periods, legalInfo)
        } else {
            throw exception
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Features?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("features")
        listOfFeatureAdapter.toJson(writer, value.features)
        writer.name("periods")
        nullableListOfPeriodAdapter.toJson(writer, value.periods)
        writer.name("legal_info")
        nullableLegalInfoAdapter.toJson(writer, value.legalInfo)
        writer.endObject()
    }

    /**
     * 30 = 21 characters of prefix + 8 for the name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Features").append(')')
    }
}
