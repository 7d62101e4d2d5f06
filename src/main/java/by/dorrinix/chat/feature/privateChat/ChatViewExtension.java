package by.dorrinix.chat.feature.privateChat;

import app.chat.callback.ChatListener;

/**
 * Adds nothing beyond ChatListener, so implementers get only its callbacks.
 */
public interface ChatViewExtension extends ChatListener {
}
