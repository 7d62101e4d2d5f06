package app.chat.cache;

import by.dorrinix.chat.core.entity.chat.Chat;
import by.dorrinix.chat.core.entity.chat.ChatHistory;
import by.dorrinix.chat.core.entity.chat.MessageId;
import by.dorrinix.chat.core.entity.message.response.MessageResponse;

import java.util.HashMap;

/**
 * Holds CacheCount entries keyed by chat id; an unknown id gives null or does nothing.
 */
public final class ChatCacheManager {
    public static ChatCacheManager instance;

    public final HashMap<String, CacheCount> entries;

    public ChatCacheManager() {
        this.entries = new HashMap<>();
    }

    /** The one cache of the chats' histories, made on first use. */
    public static synchronized ChatCacheManager getInstance() {
        if (instance == null) {
            instance = new ChatCacheManager();
        }
        return instance;
    }

    public final ChatHistory acquireHistory(String id) {
        CacheCount messages = entries.get(id);
        if (messages != null) {
            // Only a hit bumps the counter, and a miss adds no entry.
            messages.usageCount++;
            return messages.messages;
        }
        return null;
    }

    /**
     * Removes the message from that chat's lists and returns the chat's history only when a
     * message was removed.
     */
    public final ChatHistory findHistoryByMessage(String chatId, MessageId message) {
        if (chatId != null && message != null) {
            MessageResponse m = null;
            CacheCount possible = entries.get(chatId);
            if (possible != null) m = possible.removeMessage(message);

            if (m != null) {
                CacheCount messages = entries.get(chatId);
                if (messages != null) {
                    return messages.messages;
                }
            }
        }
        return null;
    }

    public final Chat getChat(String chatId) {
        return entries.get(chatId) != null? entries.get(chatId).messages.getChat() : null;
    }

    public final MessageResponse replaceMessage(String chatId, String oldMessageId,
                                                MessageResponse message) {
        if (chatId != null) {
            CacheCount messages = entries.get(chatId);
            if (messages != null) {
                // Only the main list is searched, so a pending message with oldMessageId is left
                // alone and null is returned.
                int index = messages.findIndexInMessages(oldMessageId);
                if (index != -1) {
                    // Replaces in place without carrying over draftId, unlike
                    // CacheCount.putMessage.
                    messages.messages.getMessages().set(index, message);

                    MessageResponse message_response = (MessageResponse) messages.messages.getMessages().get(index);
                    return message_response;
                }
            }
        }
        return null;
    }
    /**
     * A null chat id, a null message or an unknown chat is skipped.
     */
    public final void putMessage(String chatId, MessageResponse message, boolean isNew) {
        CacheCount possibleMessages;
        if (chatId != null && message != null &&
                (possibleMessages = entries.get(chatId)) != null)
            possibleMessages.putMessage(message, isNew);
    }
}
