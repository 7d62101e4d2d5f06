/*
 * View contract for a private chat. It adds group deletion and group header updates to what
 * ServiceChatView already requires.
 */
package by.dorrinix.chat.feature.privateChat;

import by.dorrinix.chat.core.entity.chat.ChatFull;

import by.dorrinix.chat.feature.serviceChat.ServiceChatView;

public interface ChatView extends ServiceChatView {

    void onGroupDeleted();

    void updateChatGroup(ChatFull chatFull);
}
