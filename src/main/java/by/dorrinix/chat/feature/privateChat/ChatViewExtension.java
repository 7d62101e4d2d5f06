package by.dorrinix.chat.feature.privateChat;

import app.chat.callback.ChatListener;

/**
 * ChatListener's callback plus the retry of the list's footer.
 */
public interface ChatViewExtension extends ChatListener {
    void onRetryClick();
}
