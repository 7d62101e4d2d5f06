/*
 * Adds no members and only gives ChatListener a type of its own for this feature.
 */
package by.dorrinix.chat.feature.serviceChat;

import app.chat.callback.ChatListener;

public interface ServiceChatStateEvent extends ChatListener {


}
