/*
 * Serves as one of two steps for a chat channel, chosen by mode. Mode 0 asks the ChatStore's
 * backend to load the channel's history. Any other mode takes a loaded ChatHistory and stores it
 * in the store's historyCache map, keyed by channel. It then returns the cached copy. When a
 * channel is already cached, messages that failed to send are kept from the old entry, and past 10
 * cached channels one aged entry is evicted first.
 */
package app.chat.history;

import by.dorrinix.chat.feature.messaging.SortComparator;

import by.dorrinix.chat.core.entity.chat.ChatHistory;
import by.dorrinix.chat.core.entity.message.response.MessageResponse;

import app.chat.cache.CacheCount;
import app.chat.cache.ChatCacheManager;

import kotlin.jvm.internal.Intrinsics;

import functional.UnaryFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class ChatHistoryFunction implements UnaryFunction {
    public final ChatStore chatStore;

    /**
     * 0 selects the load step; every other value, negative included, selects the caching step.
     */
    public final int mode;
    public final String channel;

    public ChatHistoryFunction(ChatStore chatStore, String channel, int mode) {
        this.mode = mode;
        this.chatStore = chatStore;
        this.channel = channel;
    }

    @Override// functional.UnaryFunction
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                String input = (String) obj;
                Intrinsics.checkNotNullParameter(input, "it");
                // The third argument is passed as null, and the result is returned as is, without
                // touching the cache.
                return this.chatStore.backend.loadHistory(input, this.channel, null);
            default:
                ChatHistory chatHistory = (ChatHistory) obj;
                Intrinsics.checkNotNullParameter(chatHistory, "it");
                final ChatStore chatStore = this.chatStore;
                ChatCacheManager chatCacheManager = chatStore.historyCache;
                final String channel = this.channel;
                chatCacheManager.getClass();
                // Fails at once on a null channel, before the cache map is read or changed.
                Intrinsics.checkNotNullParameter(channel, "channel");
                HashMap entries = chatCacheManager.entries;
                // Past 10 cached channels, age the entries pass after pass until one reaches zero, then evict it
                if (entries.size() > 10) {
                    // Each pass lowers every non-zero usageCount by one, and the first zero met is
                    // removed before the loop ends, so exactly one entry leaves per call. For
                    // example, with counts A=1 and B=2 in that iteration order, pass one gives A=0
                    // and B=1, and pass two removes A.
                    evict:
                    while (true) {
                        for (String key : (Set<String>) entries.keySet()) {
                            CacheCount cacheEntry = (CacheCount) entries.get(key);
                            if (cacheEntry != null) {
                                int usage = cacheEntry.usageCount;
                                if (usage == 0) {
                                    entries.remove(key);
                                    break evict;
                                } else if (usage != 0) {
                                    usage--;
                                    cacheEntry.usageCount = usage;
                                }
                            }
                        }
                    }
                }
                CacheCount existing = (CacheCount) entries.get(channel);
                if (existing == null) {
                    entries.put(channel, new CacheCount(chatHistory));
                } else {
                    // Keep messages that failed to send ahead of the fresh history
                    List messages = existing.messages.messages;
                    // Only ERROR messages survive from the old entry; its other messages are
                    // dropped in favour of the fresh page.
                    ArrayList failed = new ArrayList();
                    for (Object item : messages) {
                        if (((MessageResponse) item).getStatus() == MessageResponse.Status.ERROR) {
                            failed.add(item);
                        }
                    }
                    List sortedFailed = CollectionsKt.sortedWith(failed, new SortComparator(14));
                    ArrayList merged = new ArrayList();
                    merged.addAll(sortedFailed);
                    // Failed messages come first in the merged list, followed by the new history's
                    // messages in their received order.
                    merged.addAll(chatHistory.messages);
                    // A new CacheCount replaces the old one, so the old entry's usageCount is not
                    // carried over.
                    entries.put(channel, new CacheCount(chatHistory.copy(merged, chatHistory.newMessages, chatHistory.participants, chatHistory.chat, chatHistory.permissions, chatHistory.page)));
                }
                CacheCount updated = (CacheCount) entries.get(channel);
                ChatHistory result = updated != null ? updated.messages : null;
                // The put just above always leaves an entry for this channel, so this check only
                // guards the nullable read.
                Intrinsics.checkNotNull(result);
                return result;
        }
    }
}
