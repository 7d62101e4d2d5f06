/*
 * Converts CommentsPage to and from a JSON object with the keys items, limit and last_comment_id.
 * Every field is optional, so fromJson never fails on a missing or null key. It fills locals while
 * skipping unknown keys and then builds the page. toJson always writes all three keys in a fixed
 * order.
 */
package by.dorrinix.ab.repository.model.comments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommentsPageJsonAdapter(moshi: Moshi) : JsonAdapter<CommentsPage>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("items", "limit", "last_comment_id")

    /**
     * javaObjectType asks for the boxed Integer adapter, which accepts JSON null. items and limit
     * share this one adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "items")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "lastCommentId")

    override fun toString(): String = "GeneratedJsonAdapter(CommentsPage)"

    override fun fromJson(reader: JsonReader): CommentsPage {
        var items: Int? = null
        var limit: Int? = null
        var lastCommentId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A null check is not needed, so {} gives CommentsPage with items, limit and
                // lastCommentId all null.
                0 -> items = this.nullableIntAdapter.fromJson(reader)
                1 -> limit = this.nullableIntAdapter.fromJson(reader)
                2 -> lastCommentId = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped as a name and value pair, because selectName does
                    // not consume them.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments make the order here independent of the constructor's order.
        return CommentsPage(
                lastCommentId = lastCommentId,
                items = items,
                limit = limit
        )
    }

    /**
     * Only the page object itself must be non-null. Null fields are handed to the nullable
     * adapters.
     */
    override fun toJson(writer: JsonWriter, `value`: CommentsPage?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        this.nullableIntAdapter.toJson(writer, `value`.items)
        writer.name("limit")
        this.nullableIntAdapter.toJson(writer, `value`.limit)
        writer.name("last_comment_id")
        this.nullableStringAdapter.toJson(writer, `value`.lastCommentId)
        writer.endObject()
    }
}
