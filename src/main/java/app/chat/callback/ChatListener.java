/*
 * Callback that receives a chat once it has been fully loaded.
 */
package app.chat.callback;

import by.dorrinix.chat.core.entity.chat.ChatFull;

public interface ChatListener {
    void onChatLoaded(ChatFull chatFull);
}
