/*
 * Reads and writes CarReviewRequest as a JSON object with Moshi. Each field type gets its own
 * delegate adapter, built once from the Moshi instance at construction and reused on every call.
 * fromJson gathers values into local nullable variables while scanning keys. After the object
 * closes, it checks that the four non-null fields arrived and builds the request. toJson emits all
 * eleven keys in declaration order, and the adapter keeps no per-call state.
 */
package by.dorrinix.ab.repository.model.car_review.request

import by.dorrinix.ab.repository.model.car_review.CarReviewVideo
import by.dorrinix.ab.repository.model.form.AdvertFormCar
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.JsonErrors

class CarReviewRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarReviewRequest>() {
    /**
     * Positions 0 to 10 are the branch numbers used in fromJson, so reordering or inserting a key
     * here means renumbering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("manufacturer_id", "model_id",
            "generation_id", "specs", "summary", "text", "tenure", "videos", "rating",
            "secondary_marks", "images")

    /**
     * The third argument only labels the field in Moshi's error messages; this one adapter also
     * serves modelId and generationId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "manufacturerId")

    private val advertFormCarAdapter: JsonAdapter<AdvertFormCar> = moshi.adapter(AdvertFormCar::class.java,
        emptySet(), "carSpecs")

    /**
     * Shared by summary and text, which are both required, so a JSON null read through it is
     * rejected in fromJson rather than stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "reviewSummary")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "tenure")

    private val nullableListOfCarReviewVideoAdapter: JsonAdapter<List<CarReviewVideo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CarReviewVideo::class.java),
        emptySet(), "reviewVideos")

    private val nullableMutableMapOfStringIntAdapter: JsonAdapter<Map<String, Int>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Int::class.javaObjectType), emptySet(), "rating")

    private val nullableSecondaryMarksRequestAdapter: JsonAdapter<SecondaryMarksRequest?> =
        moshi.adapter(SecondaryMarksRequest::class.java, emptySet(), "marks")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "images")

    /**
     * 38 is the exact length of GeneratedJsonAdapter(CarReviewRequest): 21 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("CarReviewRequest").append(')') }

    override fun fromJson(reader: JsonReader): CarReviewRequest {
        // All locals start null, so for a required field a null after the loop means its key never
        // appeared.
        var manufacturerId: Int? = null
        var modelId: Int? = null
        var generationId: Int? = null
        var carSpecs: AdvertFormCar? = null
        var reviewSummary: String? = null
        var reviewText: String? = null
        var tenure: String? = null
        var reviewVideos: List<CarReviewVideo>? = null
        var rating: Map<String, Int>? = null
        var marks: SecondaryMarksRequest? = null
        var images: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> manufacturerId = nullableIntAdapter.fromJson(reader)
                1 -> modelId = nullableIntAdapter.fromJson(reader)
                2 -> generationId = nullableIntAdapter.fromJson(reader)
                // Required fields fail at once on an explicit JSON null, naming both the Kotlin
                // property and the JSON key, while nullable fields just store the null.
                3 -> carSpecs = advertFormCarAdapter.fromJson(reader) ?:
                        throw JsonErrors.unexpectedNull("carSpecs", "specs", reader)
                4 -> reviewSummary = stringAdapter.fromJson(reader) ?:
                        throw JsonErrors.unexpectedNull("reviewSummary", "summary", reader)
                5 -> reviewText = stringAdapter.fromJson(reader) ?:
                        throw JsonErrors.unexpectedNull("reviewText", "text", reader)
                6 -> tenure = nullableStringAdapter.fromJson(reader)
                7 -> reviewVideos = nullableListOfCarReviewVideoAdapter.fromJson(reader)
                8 -> rating = nullableMutableMapOfStringIntAdapter.fromJson(reader)
                9 -> marks = nullableSecondaryMarksRequestAdapter.fromJson(reader)
                10 -> images = listOfStringAdapter.fromJson(reader) ?:
                        throw JsonErrors.unexpectedNull("images", "images", reader)
                -1 -> {
                    // Unknown name, skip it.

                    reader.skipName()
                    // The value of an unknown key is skipped whole, including any nested object or
                    // array, after skipName has consumed the unmatched name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run only after endObject, so a required key may appear anywhere in the
        // object, and a missing key is reported apart from an explicit null.
        if (carSpecs == null) throw JsonErrors.missingProperty("carSpecs", "specs", reader)
        if (reviewSummary == null) throw JsonErrors.missingProperty("reviewSummary", "summary", reader)
        if (reviewText == null) throw JsonErrors.missingProperty("reviewText", "text", reader)
        if (images == null) throw JsonErrors.missingProperty("images", "images", reader)

        return CarReviewRequest(
            manufacturerId = manufacturerId,
            modelId = modelId,
            generationId = generationId,
            carSpecs = carSpecs,
            reviewSummary = reviewSummary,
            reviewText = reviewText,
            tenure = tenure,
            reviewVideos = reviewVideos,
            rating = rating,
            marks = marks,
            images = images
        )
    }

    /**
     * Null input throws instead of writing JSON null; callers that need nulls use this adapter's
     * nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: CarReviewRequest?): Unit = (value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")).let {
        writer.beginObject()
        writer.name("manufacturer_id")
        nullableIntAdapter.toJson(writer, it.manufacturerId)
        writer.name("model_id")
        nullableIntAdapter.toJson(writer, it.modelId)
        writer.name("generation_id")
        nullableIntAdapter.toJson(writer, it.generationId)
        writer.name("specs")
        advertFormCarAdapter.toJson(writer, it.carSpecs)
        writer.name("summary")
        stringAdapter.toJson(writer, it.reviewSummary)
        writer.name("text")
        stringAdapter.toJson(writer, it.reviewText)
        // Nullable values are passed to their adapters as null, and whether the key then appears
        // as null or is dropped depends on the writer's serializeNulls setting.
        writer.name("tenure")
        nullableStringAdapter.toJson(writer, it.tenure)
        writer.name("videos")
        nullableListOfCarReviewVideoAdapter.toJson(writer, it.reviewVideos)
        writer.name("rating")
        nullableMutableMapOfStringIntAdapter.toJson(writer, it.rating)
        writer.name("secondary_marks")
        nullableSecondaryMarksRequestAdapter.toJson(writer, it.marks)
        writer.name("images")
        listOfStringAdapter.toJson(writer, it.images)
        writer.endObject()
    }
}
