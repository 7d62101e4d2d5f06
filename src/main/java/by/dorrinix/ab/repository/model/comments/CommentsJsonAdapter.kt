/*
 * Reads and writes Comments as one JSON object with six keys. fromJson fills one local per key,
 * skips unknown keys, and builds Comments only after endObject. Only pins and active_ban may be
 * absent or null. The other four fail on an explicit null as soon as they are read, or fail on
 * absence once the object is done. Nested values are passed to adapters obtained from the Moshi
 * instance, so how they parse depends on those adapters. toJson writes all six keys in the same
 * order as the options table.
 */
package by.dorrinix.ab.repository.model.comments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CommentsJsonAdapter(moshi: Moshi) : JsonAdapter<Comments>() {
    /**
     * Indices 0 to 5 here are the when branches in fromJson. Adding or reordering a key means
     * changing both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pins", "active_ban", "settings",
            "comments", "total", "page")

    /**
     * Typed as nullable, so a JSON null for "pins" becomes null instead of an error.
     */
    private val nullableCommentsPinsAdapter: JsonAdapter<CommentsPins?> = moshi.adapter(CommentsPins::class.java,
            emptySet(), "pins")

    private val nullableActiveBanCommentsAdapter: JsonAdapter<ActiveBanComments?> =
            moshi.adapter(ActiveBanComments::class.java, emptySet(), "activeBan")

    private val settingsCommentsAdapter: JsonAdapter<SettingsComments> =
            moshi.adapter(SettingsComments::class.java, emptySet(), "settings")

    /**
     * The parameterized List<Comment> type lets Moshi pick an adapter that decodes each element as
     * Comment and not as a raw map.
     */
    private val listOfCommentAdapter: JsonAdapter<List<Comment>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Comment::class.java), emptySet(), "comments")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    private val commentsPageAdapter: JsonAdapter<CommentsPage> = moshi.adapter(CommentsPage::class.java,
            emptySet(), "page")

    override fun toString(): String = "GeneratedJsonAdapter(Comments)"

    override fun fromJson(reader: JsonReader): Comments {
        var pins: CommentsPins? = null
        var activeBan: ActiveBanComments? = null
        var settings: SettingsComments? = null
        var comments: List<Comment>? = null
        var total: Int? = null
        var page: CommentsPage? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // pins and activeBan have no null check, so a missing key and a JSON null both
                // leave them null.
                0 -> pins = this.nullableCommentsPinsAdapter.fromJson(reader)
                1 -> activeBan = this.nullableActiveBanCommentsAdapter.fromJson(reader)
                // An explicit null for any of the four required keys throws JsonDataException at
                // once, for example {"total": null}.
                2 -> settings = this.settingsCommentsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("settings", "settings", reader)
                3 -> comments = this.listOfCommentAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("comments", "comments", reader)
                4 -> total = this.intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("total", "total", reader)
                5 -> page = this.commentsPageAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("page", "page", reader)
                -1 -> {
                    // The unmatched name and its value are skipped so that the reader moves on to
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only here. An object with settings, comments and total but
        // no page throws JsonDataException for page.
        return Comments(
                pins = pins,
                activeBan = activeBan,
                settings = settings ?: throw Util.missingProperty("settings", "settings", reader),
                comments = comments ?: throw Util.missingProperty("comments", "comments", reader),
                total = total ?: throw Util.missingProperty("total", "total", reader),
                page = page ?: throw Util.missingProperty("page", "page", reader)
        )
    }

    /**
     * A null Comments is rejected. Nullable members are passed through their nullable adapters,
     * and the other four are written as they are.
     */
    override fun toJson(writer: JsonWriter, `value`: Comments?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pins")
        this.nullableCommentsPinsAdapter.toJson(writer, `value`.pins)
        writer.name("active_ban")
        this.nullableActiveBanCommentsAdapter.toJson(writer, `value`.activeBan)
        writer.name("settings")
        this.settingsCommentsAdapter.toJson(writer, `value`.settings)
        writer.name("comments")
        this.listOfCommentAdapter.toJson(writer, `value`.comments)
        writer.name("total")
        this.intAdapter.toJson(writer, `value`.total)
        writer.name("page")
        this.commentsPageAdapter.toJson(writer, `value`.page)
        writer.endObject()
    }
}
