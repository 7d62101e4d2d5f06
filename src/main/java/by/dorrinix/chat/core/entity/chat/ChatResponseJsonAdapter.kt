/*
 * Reads and writes ChatResponse as a JSON object with the keys chats, page and permissions. Each
 * value goes to an adapter that the constructor obtains from Moshi. fromJson collects the values
 * in local variables key by key and builds the object only after the reader leaves the object.
 * toJson writes the three keys in a fixed order.
 */
package by.dorrinix.chat.core.entity.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ChatResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChatResponse>() {
    /**
     * Option indexes 0, 1 and 2 are the branch numbers matched in fromJson, so reordering these
     * names means reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chats", "page", "permissions")

    /**
     * The list type is built as a parameterized List<ChatFull> so that Moshi can resolve an
     * adapter for the elements.
     */
    private val nullableListOfChatFullAdapter: JsonAdapter<List<ChatFull>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ChatFull::class.java), emptySet(), "chats")

    private val nullablePageAdapter: JsonAdapter<Page?> = moshi.adapter(Page::class.java, emptySet(), "page")

    private val nullableChatPermissionsAdapter: JsonAdapter<ChatPermissions?> =
        moshi.adapter(ChatPermissions::class.java, emptySet(), "permissions")

    override fun fromJson(reader: JsonReader): ChatResponse {
        var chats: List<ChatFull>? = null
        var page: Page? = null
        var permissions: ChatPermissions? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not listed, and that key is skipped with its
            // value. A repeated key overwrites the earlier value, and a missing key leaves null.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> chats = nullableListOfChatFullAdapter.fromJson(reader)
                1 -> page = nullablePageAdapter.fromJson(reader)
                2 -> permissions = nullableChatPermissionsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ChatResponse(chats, page, permissions)
    }

    override fun toJson(writer: JsonWriter, value_: ChatResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chats")
        nullableListOfChatFullAdapter.toJson(writer, value_.chats)
        writer.name("page")
        nullablePageAdapter.toJson(writer, value_.page)
        writer.name("permissions")
        nullableChatPermissionsAdapter.toJson(writer, value_.permissions)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
           append("GeneratedJsonAdapter(").append("ChatResponse").append(')')
        }
}
