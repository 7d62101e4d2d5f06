/*
 * Holds the shared chat state: the account manager, backend and history cache, plus relays that
 * carry messages, chats, errors, typing, updates and removals to subscribers. It also holds the
 * open channel, an active flag, a subscription handle and a token.
 */
package app.chat.history;

import by.dorrinix.authentication.OnlinerAccountManager;
import by.dorrinix.chat.core.backend.ChatBackend;

import app.chat.cache.ChatCacheManager;

import com.jakewharton.rxrelay3.PublishRelay;

import io.reactivex.rxjava3.disposables.Disposable;

public final class ChatStore {
    /**
     * Static holder for a shared store; nothing in this class assigns it.
     */
    public static ChatStore instance;
    public final OnlinerAccountManager authentication;
    public final ChatBackend backend;
    public final ChatCacheManager historyCache;
    /**
     * PublishRelay hands each value only to subscribers present at that moment, replays nothing
     * and never completes or errors.
     */
    public final PublishRelay messagesRelay = PublishRelay.create();
    public final PublishRelay chatsRelay = PublishRelay.create();
    public final PublishRelay errorsRelay = PublishRelay.create();
    public final PublishRelay typingRelay = PublishRelay.create();
    // Changed and removed messages of the open chat, which DirectChatPresenter follows.
    public final PublishRelay updates = PublishRelay.create();
    public final PublishRelay removals = PublishRelay.create();
    // The channel of the chat screen now open, or null.
    public String activeChannel;
    /**
     * Starts as true for every new store.
     */
    public boolean active = true;
    public Disposable subscription;
    public String token;

    public ChatStore(OnlinerAccountManager authentication, ChatBackend backend, ChatCacheManager historyCache) {
        this.authentication = authentication;
        this.backend = backend;
        this.historyCache = historyCache;
    }
}
