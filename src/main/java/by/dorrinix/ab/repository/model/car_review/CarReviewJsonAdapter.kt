/*
 * Converts CarReview objects to and from JSON objects with Moshi. The constructor looks up one
 * delegate adapter per property type, and fromJson and toJson route each property through it.
 * fromJson matches each incoming key against the options table by index, stores the value in a
 * local variable and builds the CarReview at the end. toJson writes every key in the same order.
 * Several delegates are shared by properties of the same type, such as the string, date and
 * mark-list adapters, and no key is required on input.
 */
package by.dorrinix.ab.repository.model.car_review

import by.dorrinix.ab.repository.model.AdvertAuthor
import by.dorrinix.ab.repository.model.AdvertSpecifications
import by.dorrinix.ab.repository.model.Manufacturer
import by.dorrinix.ab.repository.model.car_review.mark.MarkDictionary
import by.dorrinix.ab.repository.model.car_review.permission.CarReviewPermission
import by.dorrinix.ab.repository.model.car_review.stats.ReviewStats
import by.dorrinix.ab.repository.model.car_review.status.ReviewClosed
import by.dorrinix.ab.repository.model.car_review.status.ReviewMark
import by.dorrinix.ab.repository.model.car_review.status.ReviewStatus
import by.dorrinix.ab.repository.model.generation.Generation
import by.dorrinix.ab.repository.model.generation.ModelDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

/**
 * Keys are snake_case on the wire while properties are camelCase, and two keys differ from their
 * property names: images is stored in photos and closed_by in closed.
 */
internal class CarReviewJsonAdapter(moshi: Moshi) : JsonAdapter<CarReview>() {
    /**
     * Order matters here: selectName returns the position of a matched key in this list, and each
     * branch of the when in fromJson is keyed to that position. Inserting or reordering a name
     * means renumbering those branches; for example "rating_average" sits at index 10 and lands in
     * ratingAverage.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "summary", "text", "tenure",
            "author", "manufacturer", "model", "generation", "specs", "rating", "rating_average",
            "pros", "cons", "images", "videos", "status", "stats", "my_mark",
            "created_at", "updated_at", "status_changed_at", "closed_at", "closure_reason",
            "closed_by", "permissions", "url", "includes")

    /**
     * Delegates are resolved once per adapter instance and reused for every call. Moshi uses the
     * last argument only to describe the property when a lookup fails, so its camelCase spelling
     * has no effect on the wire keys.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "summary")

    private val nullableAdvertAuthorAdapter: JsonAdapter<AdvertAuthor?> =
            moshi.adapter(AdvertAuthor::class.java, emptySet(), "author")

    private val nullableManufacturerAdapter: JsonAdapter<Manufacturer?> =
            moshi.adapter(Manufacturer::class.java, emptySet(), "manufacturer")

    private val nullableModelDetailsAdapter: JsonAdapter<ModelDetails?> =
            moshi.adapter(ModelDetails::class.java, emptySet(), "model")

    private val nullableGenerationAdapter: JsonAdapter<Generation?> =
            moshi.adapter(Generation::class.java, emptySet(), "generation")

    private val nullableAdvertSpecificationsAdapter: JsonAdapter<AdvertSpecifications?> =
            moshi.adapter(AdvertSpecifications::class.java, emptySet(), "specs")

    /**
     * Keys are strings and values are boxed Integer, because Java collections cannot hold
     * primitive ints, so an object like {"x": 4} becomes one map entry from x to 4.
     */
    private val nullableMutableMapOfStringIntAdapter:
            JsonAdapter<Map<String, Int>?> = moshi.adapter(Types.newParameterizedType(
            MutableMap::class.java, String::class.java, Int::class.javaObjectType), emptySet(),
            "rating")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
            moshi.adapter(Float::class.javaObjectType, emptySet(), "ratingAverage")

    /**
     * One delegate serves both pros and cons, since both hold lists of MarkDictionary.
     */
    private val nullableListOfMarkDictionaryAdapter
            : JsonAdapter<List<MarkDictionary>?> = moshi.adapter(Types.newParameterizedType(List::
            class.java, MarkDictionary::class.java), emptySet(), "pros")

    private val nullableListOfReviewImageAdapter
            : JsonAdapter<List<ReviewImage>?> = moshi.adapter(Types.newParameterizedType(List::
            class.java, ReviewImage::class.java), emptySet(), "photos")

    private val nullableListOfCarReviewVideoAdapter
            : JsonAdapter<List<CarReviewVideo>?> = moshi.adapter(Types.newParameterizedType(List::
            class.java, CarReviewVideo::class.java), emptySet(), "videos")

    private val nullableReviewStatusAdapter: JsonAdapter<ReviewStatus?> =
            moshi.adapter(ReviewStatus::class.java, emptySet(), "status")

    private val nullableReviewStatsAdapter: JsonAdapter<ReviewStats?> =
            moshi.adapter(ReviewStats::class.java, emptySet(), "stats")

    private val nullableReviewMarkAdapter: JsonAdapter<ReviewMark?> =
            moshi.adapter(ReviewMark::class.java, emptySet(), "myMark")

    /**
     * One delegate serves created_at, updated_at, status_changed_at and closed_at, so all four
     * dates use the format of whatever Date adapter the supplied Moshi instance provides.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
            moshi.adapter(Date::class.java, emptySet(), "createdAt")

    private val nullableReviewClosedAdapter: JsonAdapter<ReviewClosed?> =
            moshi.adapter(ReviewClosed::class.java, emptySet(), "closed")

    private val nullableCarReviewPermissionAdapter: JsonAdapter<CarReviewPermission?> =
            moshi.adapter(CarReviewPermission::class.java, emptySet(), "permissions")

    private val nullableModelCarRatingAdapter: JsonAdapter<ModelCarRating?> =
            moshi.adapter(ModelCarRating::class.java, emptySet(), "includes")

    /**
     * Reads one JSON object. A key that never appears leaves its property null, and a key repeated
     * in the input keeps its last value because each occurrence overwrites the local variable.
     */
    override fun fromJson(reader: JsonReader): CarReview {
        var id: Int? = null
        var summary: String? = null
        var text: String? = null
        var tenure: String? = null
        var author: AdvertAuthor? = null
        var manufacturer: Manufacturer? = null
        var model: ModelDetails? = null
        var generation: Generation? = null
        var specs: AdvertSpecifications? = null
        var rating: Map<String, Int>? = null
        var ratingAverage: Float? = null
        var pros: List<MarkDictionary>? = null
        var cons: List<MarkDictionary>? = null
        var photos: List<ReviewImage>? = null
        var videos: List<CarReviewVideo>? = null
        var status: ReviewStatus? = null
        var stats: ReviewStats? = null
        var myMark: ReviewMark? = null
        var createdAt: Date? = null
        var updatedAt: Date? = null
        var statusChangedAt: Date? = null
        var closedAt: Date? = null
        var closureReason: String? = null
        var closedBy: ReviewClosed? = null
        var permissions: CarReviewPermission? = null
        var url: String? = null
        var includes: ModelCarRating? = null
        // beginObject requires the reader to be positioned at an object, so an array or scalar
        // there fails before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // When the key matches, selectName consumes it and returns its index in options. On no
            // match it returns -1 and leaves the name unread, which is why the -1 branch calls
            // skipName before skipValue.
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)

                1 -> summary = nullableStringAdapter.fromJson(reader)

                2 -> text = nullableStringAdapter.fromJson(reader)

                3 -> tenure = nullableStringAdapter.fromJson(reader)

                4 -> author = nullableAdvertAuthorAdapter.fromJson(reader)

                5 -> manufacturer = nullableManufacturerAdapter.fromJson(reader)

                6 -> model = nullableModelDetailsAdapter.fromJson(reader)

                7 -> generation = nullableGenerationAdapter.fromJson(reader)

                8 -> specs = nullableAdvertSpecificationsAdapter.fromJson(reader)

                9 -> rating = nullableMutableMapOfStringIntAdapter.fromJson(reader)

                10 -> ratingAverage = nullableFloatAdapter.fromJson(reader)

                11 -> pros = nullableListOfMarkDictionaryAdapter.fromJson(reader)

                12 -> cons = nullableListOfMarkDictionaryAdapter.fromJson(reader)

                13 -> photos = nullableListOfReviewImageAdapter.fromJson(reader)

                14 -> videos = nullableListOfCarReviewVideoAdapter.fromJson(reader)

                15 -> status = nullableReviewStatusAdapter.fromJson(reader)

                16 -> stats = nullableReviewStatsAdapter.fromJson(reader)

                17 -> myMark = nullableReviewMarkAdapter.fromJson(reader)

                18 -> createdAt = nullableDateAdapter.fromJson(reader)

                19 -> updatedAt = nullableDateAdapter.fromJson(reader)

                20 -> statusChangedAt = nullableDateAdapter.fromJson(reader)

                21 -> closedAt = nullableDateAdapter.fromJson(reader)

                22 -> closureReason = nullableStringAdapter.fromJson(reader)

                23 -> closedBy = nullableReviewClosedAdapter.fromJson(reader)

                24 -> permissions = nullableCarReviewPermissionAdapter.fromJson(reader)

                25 -> url = nullableStringAdapter.fromJson(reader)

                26 -> includes = nullableModelCarRatingAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects and arrays included, so
                    // an unknown key never shifts the reader's position for the keys after it.
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so a caller's reader resumes right after this
        // object, for example at the next element of an enclosing array.
        reader.endObject()
        // Nothing is validated before construction, so an empty object {} yields a CarReview with
        // every field null.
        return CarReview(
                id = id,
                summary = summary,
                text = text,
                tenure = tenure,
                author = author,
                manufacturer = manufacturer,
                model = model,
                generation = generation,
                specs = specs,
                rating = rating,
                ratingAverage = ratingAverage,
                pros = pros,
                cons = cons,
                photos = photos,
                videos = videos,
                status = status,
                stats = stats,
                myMark = myMark,
                createdAt = createdAt,
                updatedAt = updatedAt,
                statusChangedAt = statusChangedAt,
                closedAt = closedAt,
                closureReason = closureReason,
                closed = closedBy,
                permissions = permissions,
                url = url,
                includes = includes
        )
    }

    /**
     * Writes all 27 keys in the same order as options. A null property still passes through its
     * delegate, and whether its key then appears in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CarReview?) {
        // A null review itself is rejected here. Callers that need to write null must wrap this
        // adapter with nullSafe(), which handles null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("summary")
        nullableStringAdapter.toJson(writer, value.summary)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("tenure")
        nullableStringAdapter.toJson(writer, value.tenure)
        writer.name("author")
        nullableAdvertAuthorAdapter.toJson(writer, value.author)
        writer.name("manufacturer")
        nullableManufacturerAdapter.toJson(writer, value.manufacturer)
        writer.name("model")
        nullableModelDetailsAdapter.toJson(writer, value.model)
        writer.name("generation")
        nullableGenerationAdapter.toJson(writer, value.generation)
        writer.name("specs")
        nullableAdvertSpecificationsAdapter.toJson(writer, value.specs)
        writer.name("rating")
        nullableMutableMapOfStringIntAdapter.toJson(writer, value.rating)
        writer.name("rating_average")
        nullableFloatAdapter.toJson(writer, value.ratingAverage)
        writer.name("pros")
        nullableListOfMarkDictionaryAdapter.toJson(writer, value.pros)
        writer.name("cons")
        nullableListOfMarkDictionaryAdapter.toJson(writer, value.cons)
        // Written as images, the key that fromJson reads back into photos, so output from this
        // method can be parsed again by fromJson.
        writer.name("images")
        nullableListOfReviewImageAdapter.toJson(writer, value.photos)
        writer.name("videos")
        nullableListOfCarReviewVideoAdapter.toJson(writer, value.videos)
        writer.name("status")
        nullableReviewStatusAdapter.toJson(writer, value.status)
        writer.name("stats")
        nullableReviewStatsAdapter.toJson(writer, value.stats)
        writer.name("my_mark")
        nullableReviewMarkAdapter.toJson(writer, value.myMark)
        writer.name("created_at")
        nullableDateAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableDateAdapter.toJson(writer, value.updatedAt)
        writer.name("status_changed_at")
        nullableDateAdapter.toJson(writer, value.statusChangedAt)
        writer.name("closed_at")
        nullableDateAdapter.toJson(writer, value.closedAt)
        writer.name("closure_reason")
        nullableStringAdapter.toJson(writer, value.closureReason)
        // Written as closed_by from the closed property, mirroring index 23 in fromJson.
        writer.name("closed_by")
        nullableReviewClosedAdapter.toJson(writer, value.closed)
        writer.name("permissions")
        nullableCarReviewPermissionAdapter.toJson(writer, value.permissions)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("includes")
        nullableModelCarRatingAdapter.toJson(writer, value.includes)
        writer.endObject()
    }

    /**
     * Capacity 31 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 9
     * for CarReview and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(capacity = 31) {
            append("GeneratedJsonAdapter(").append("CarReview").append(')')
        }
    }
}
