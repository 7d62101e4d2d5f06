/*
 * Checks that Moshi reads the chat backend's JSON into ChatFull, Chat and Permissions, with each
 * field taken from its declared JSON key and each enum value mapped from its wire name.
 */
package by.dorrinix.chat.core.entity.chat

import by.dorrinix.chat.core.entity.Action
import by.dorrinix.chat.core.entity.message.MessagePermissions
import by.dorrinix.chat.core.moshi.adapter.ChatPriceAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

/** A chat and a history's permissions as the chat backend answers them, under the keys their classes declare. */
class ChatJsonTest {
    /**
     * Both tests share this one Moshi instance: Date values are read as RFC 3339 text, and
     * ChatPriceAdapter is registered alongside it.
     */
    private val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).add(ChatPriceAdapter()).build()

    @Test
    fun readsTheChatsGroupAndAction() {
        // The wire name "typing" maps to Action.TYPING, and Chat reads the same "group" key below.
        val chat = moshi.adapter(ChatFull::class.java).fromJson("""{"id": "7", "group": "advert.103", "action": "typing"}""")!!
        assertEquals("advert.103", chat.groupKey)
        assertEquals(Action.TYPING, chat.chatAction)
        assertEquals("advert.103", moshi.adapter(Chat::class.java).fromJson("""{"id": "7", "group": "advert.103"}""")!!.groupKey)
    }

    @Test
    fun readsTheChatAndMessagePermissions() {
        val permissions = moshi.adapter(Permissions::class.java).fromJson(
            """{"chat_permissions": {"delete": true, "clear": false}, "message_permissions": {"create": true}}""")!!
        // Compared through equals; the third ChatPermissions value, which the JSON leaves out, is
        // expected as null.
        assertEquals(Permissions(ChatPermissions(true, false, null), MessagePermissions(true)), permissions)
    }
}
