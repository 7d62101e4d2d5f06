package androidx.compose.animation.core;

import app.chat.cache.CacheCount;
import app.chat.cache.ChatCacheManager;
import app.chat.history.ChatStore;
import app.chat.history.MessagesUpdate;

import by.dorrinix.chat.core.entity.chat.Chat;
import by.dorrinix.chat.core.entity.chat.ChatHistory;
import by.dorrinix.chat.core.entity.chat.MessageId;
import by.dorrinix.chat.core.entity.events.centrifuge.ChatMessagesDeletedEvent;
import by.dorrinix.chat.core.entity.events.centrifuge.ChatMessageUpdateEvent;
import by.dorrinix.chat.core.entity.events.centrifuge.ChatStatusChangedEvent;
import by.dorrinix.chat.core.entity.events.centrifuge.MessageCreatedEvent;
import by.dorrinix.chat.core.entity.message.response.MessageResponse;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Collections;
import java.util.Objects;

/**
 * The app's own consumers of the app-wide event stream, merged under one name; mode picks the
 * consumer. Mode 22 (owner a ChatStore): the realtime chat events go into the store: a created or
 * updated message is put into its chat's cached history and published on messagesRelay (the open
 * chat's screen shows it), deleted messages leave their chat's cached history, which goes out on
 * chatsRelay when it is the open chat's (its screen shows it again), and the open chat's changed
 * permissions go out on updates.
 */
public final class DispatchingHandler implements Consumer {
    public final Object owner;
    public final int mode;

    public DispatchingHandler(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void accept(Object value) {
        if (mode != 22) {
            throw new IllegalStateException("DispatchingHandler has no consumer of mode " + mode);
        }
        ChatStore store = (ChatStore) owner;
        if (value instanceof MessageCreatedEvent.MessageCreatedData) {
            MessageCreatedEvent.MessageCreatedData created = (MessageCreatedEvent.MessageCreatedData) value;
            publish(store, created.getChat(), created.getMessage(), false);
        } else if (value instanceof ChatMessageUpdateEvent.ChatMessageUpdateData) {
            ChatMessageUpdateEvent.ChatMessageUpdateData updated = (ChatMessageUpdateEvent.ChatMessageUpdateData) value;
            publish(store, updated.getChat(), updated.getMessage(), true);
        } else if (value instanceof ChatMessagesDeletedEvent.ChatMessagesDeletedData) {
            ChatMessagesDeletedEvent.ChatMessagesDeletedData deleted = (ChatMessagesDeletedEvent.ChatMessagesDeletedData) value;
            for (Object id : deleted.getMessages()) {
                ChatHistory history = deleted.getChat() == null ? null : store.historyCache.findHistoryByMessage(deleted.getChat().getId(), (MessageId) id);
                // Only the open chat's history goes out: its screen shows whatever history comes.
                if (history != null && Objects.equals(deleted.getChat().getId(), store.activeChannel)) {
                    store.chatsRelay.accept(history);
                }
            }
        } else if (value instanceof ChatStatusChangedEvent.ChatStatusChangedData) {
            ChatStatusChangedEvent.ChatStatusChangedData changed = (ChatStatusChangedEvent.ChatStatusChangedData) value;
            Chat chat = changed.getChat();
            if (changed.getPermissions() != null && chat != null && Objects.equals(chat.getId(), store.activeChannel)) {
                store.updates.accept(changed.getPermissions());
            }
        }
    }

    /** Puts the message into its chat's cached history, then tells the chat's listeners. */
    private static void publish(ChatStore store, Chat chat, MessageResponse message, boolean update) {
        if (chat == null || message == null) {
            return;
        }
        ChatCacheManager cache = store.historyCache;
        CacheCount entry = cache.entries.get(chat.getId());
        if (entry != null) {
            if (update) {
                entry.updateMessage(message);
            } else {
                entry.putMessage(message, false);
            }
        }
        store.messagesRelay.accept(new MessagesUpdate(Collections.singletonList(message), chat));
    }
}
