/*
 * Maps SecondaryMarksRequest to and from a JSON object with Moshi, using one List<String> adapter
 * for both pros and cons. fromJson scans the keys and rejects an explicit null at once and a
 * missing key after the object closes. So both lists must be present, though either may be empty.
 */
package by.dorrinix.ab.repository.model.car_review.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.JsonErrors

class SecondaryMarksRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SecondaryMarksRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pros", "cons")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "carPlus")

    /**
     * 43 is the exact length of GeneratedJsonAdapter(SecondaryMarksRequest): 21 + 21 + 1.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("SecondaryMarksRequest").append(')') }

    override fun fromJson(reader: JsonReader): SecondaryMarksRequest {
        var carPlus: List<String>? = null
        var carMinus: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is pros and 1 is cons, following the options order; any other key returns -1
            // and is skipped along with its value.
            when (reader.selectName(options)) {
                0 -> carPlus = listOfStringAdapter.fromJson(reader) ?:
                        throw JsonErrors.unexpectedNull("carPlus", "pros", reader)
                1 -> carMinus = listOfStringAdapter.fromJson(reader) ?:
                        throw JsonErrors.unexpectedNull("carMinus", "cons", reader)
                -1 -> {
                    // Unknown name, skip it.

                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (carPlus == null) throw JsonErrors.missingProperty("carPlus", "pros", reader)
        if (carMinus == null) throw JsonErrors.missingProperty("carMinus", "cons", reader)

        return SecondaryMarksRequest(
            carPlus = carPlus,
            carMinus = carMinus
        )
    }

    /**
     * Both lists are always written, each as a JSON array, so the output has exactly the keys pros
     * and cons.
     */
    override fun toJson(writer: JsonWriter, value_: SecondaryMarksRequest?): Unit = (value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")).let {
        writer.beginObject()
        writer.name("pros")
        listOfStringAdapter.toJson(writer, it.carPlus)
        writer.name("cons")
        listOfStringAdapter.toJson(writer, it.carMinus)
        writer.endObject()
    }
}
