/*
 * Gives callers access to a process-wide ChatStore. The constructor creates that store on first
 * use, subscribes it once to the analytics event stream, and keeps a reference to it. Message
 * edits go through the store's cache manager. Each edit is then announced on the store's relays:
 * messagesRelay observers get a MessagesUpdate with the changed message and the chat's current
 * state, and chatsRelay observers get the history that was found. Because the store is shared, its
 * flag and cache are the same for every ChatInteractor.
 */
package app.chat.data;

import analytics.AnalyticsTracker;

import androidx.compose.animation.core.DispatchingHandler;

import app.chat.cache.CacheCount;
import app.chat.cache.ChatCacheManager;
import app.chat.history.ChatStore;
import app.chat.history.MessagesUpdate;

import by.dorrinix.authentication.OnlinerAccountManager;
import by.dorrinix.chat.core.backend.ChatBackend;
import by.dorrinix.chat.core.backend.ChatErrorMapper;
import by.dorrinix.chat.core.entity.chat.ChatHistory;
import by.dorrinix.chat.core.entity.chat.MessageId;
import by.dorrinix.chat.core.entity.message.response.MessageResponse;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Iterator;

import logging.Logger;
import logging.Logs;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;

import util.ListUtils;

public final class ChatInteractor {
    public static final ChatErrorMapper historyMapper = new ChatErrorMapper();
    /**
     * The cache manager given to this instance; getUnreadCount reads it, while the message methods
     * go through the shared store's historyCache.
     */
    public final ChatCacheManager historyStore;
    public final ChatStore chatInteractor;

    public ChatInteractor(OnlinerAccountManager authentication, ChatBackend backend, ChatCacheManager historyStore) {
        this.historyStore = historyStore;
        // The store is created only when none exists yet, so the authentication, backend and cache
        // manager passed to later constructors are not handed to it.
        if (ChatStore.instance == null) {
            ChatStore.instance = new ChatStore(authentication, backend, historyStore);
        }
        ChatStore chatStore = ChatStore.instance;
        Intrinsics.checkNotNull(chatStore);
        Disposable subscription = chatStore.subscription;
        // Subscribes only when there is no live subscription, so building more controllers does
        // not stack observers. Errors go to Functions.ON_ERROR_MISSING.
        if (subscription == null || subscription.isDisposed()) {
            Observable observable = AnalyticsTracker.events;
            LambdaObserver observer = new LambdaObserver(new DispatchingHandler(chatStore, 22), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            observable.subscribe(observer);
            chatStore.subscription = observer;
        }
        ChatStore chatStore2 = ChatStore.instance;
        Intrinsics.checkNotNull(chatStore2);
        this.chatInteractor = chatStore2;
    }

    public final void setCanSaveUserMessages(boolean active) {
        Logs.logger.setTag("SEND_BUG");
        Logs.logger.log("ChatInteractor canSaveUserMessages " + active);
        // Writes the shared store's flag, so the value applies to every ChatInteractor, not only
        // this one.
        this.chatInteractor.active = active;
    }

    public final void deleteMessage(String channel, String id) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(id, "id");
        ChatStore chatStore = this.chatInteractor;
        chatStore.getClass();
        MessageId messageIdValue = new MessageId(id);
        // Finds the history in this channel that holds the given id and republishes it on
        // chatsRelay; an id with no matching history emits nothing.
        ChatHistory chat2 = chatStore.historyCache.findHistoryByMessage(channel, messageIdValue);
        if (chat2 != null) {
            chatStore.chatsRelay.accept(chat2);
        }
    }

    public final Integer getUnreadCount(String channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        ChatCacheManager historyStore = this.historyStore;
        historyStore.getClass();
        CacheCount entry = (CacheCount) historyStore.entries.get(channel);
        // The cached entry's position is returned as the count; a channel with no entry yields
        // null rather than 0.
        return entry != null ? Integer.valueOf(entry.position) : null;
    }

    public final void replaceMessageWithNotify(String user, String oldMessageId, MessageResponse newMessage) {
        Intrinsics.checkNotNullParameter(oldMessageId, "oldMessageId");
        // newMessage must be non-null, since its id is read at once.
        String newId = newMessage.getId();
        ChatStore chatStore = this.chatInteractor;
        chatStore.getClass();
        ChatCacheManager historyStore = chatStore.historyCache;
        historyStore.getClass();
        // Before the swap, every message that already has the new id is dropped, so the history
        // never holds it twice. Each removal rescans from the start. For example, ids [a, n, b, n]
        // with new id n: index 1 is removed giving [a, b, n], then index 2 giving [a, b], then the
        // scan returns -1 and the loop ends. With a null user or an uncached chat this step is
        // skipped.
        if (user != null) {
            CacheCount entry = (CacheCount) historyStore.entries.get(user);
            if (entry != null) {
                ChatHistory chat2 = entry.messages;
                Iterator iterator = chat2.messages.iterator();
                int index = 0;
                while (true) {
                    if (iterator.hasNext()) {
                        MessageResponse message = (MessageResponse) iterator.next();
                        if (Intrinsics.areEqual(message.getId(), newId)) break;
                        index += 1;
                    } else {
                        index = -1;
                        break;
                    }
                }
                // Remove every message that already carries the new id.
                while (true) {
                    if (index == -1) break;
                    chat2.messages.remove(index);
                    Iterator iterator2 = chat2.messages.iterator();
                    int index2 = 0;
                    while (true) {
                        if (iterator2.hasNext()) {
                            MessageResponse message2 = (MessageResponse) iterator2.next();
                            if (Intrinsics.areEqual(message2.getId(), newId)) {
                                index = index2;
                                break;
                            }
                            index2 += 1;
                        } else {
                            index = -1;
                            break;
                        }
                    }
                }
            }
        }
        // Runs after the removal, so oldMessageId is replaced by the only copy of newMessage; it
        // is also called when user is null.
        historyStore.replaceMessage(user, oldMessageId, newMessage);
        Logs.logger.setTag("SEND_BUG");
        Logger logger = Logs.logger;
        StringBuilder message = new StringBuilder();
        logger.log(message.append("ChatRepository replaceMessageWithNotify ").append(oldMessageId).append(" new ").append(newId).toString());
        // Observers receive just the changed message together with the chat as it is after the
        // replacement.
        MessagesUpdate update = new MessagesUpdate(ListUtils.singletonList(newMessage), historyStore.getChat(user));
        chatStore.messagesRelay.accept(update);
    }

    public final void updateMessageWithNotify(MessageResponse newMessage, String user) {
        ChatStore chatStore = this.chatInteractor;
        ChatCacheManager historyStore = chatStore.historyCache;
        historyStore.getClass();
        if (user != null) {
            CacheCount entry = (CacheCount) historyStore.entries.get(user);
            if (entry != null) {
                // Only a cached chat is updated, but the update below is emitted in either case.
                entry.updateMessage(newMessage);
            }
        }
        Logs.logger.setTag("SEND_BUG");
        Logs.logger.log("ChatRepository updateMessageWithNotify " + newMessage.getId());
        MessagesUpdate update = new MessagesUpdate(ListUtils.singletonList(newMessage), historyStore.getChat(user));
        chatStore.messagesRelay.accept(update);
    }
}
