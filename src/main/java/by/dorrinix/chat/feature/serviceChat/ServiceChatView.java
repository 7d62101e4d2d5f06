/*
 * Screen operations that the chat-list presenter drives through its Moxy view state: the first
 * page and next pages with permissions, footer progress and errors, the offline banner, SMS
 * validation and authentication.
 */
package by.dorrinix.chat.feature.serviceChat;

import by.dorrinix.chat.core.entity.chat.ChatFull;
import by.dorrinix.chat.core.entity.chat.ChatPermissions;
import by.dorrinix.chat.feature.base.BaseView;

import java.util.List;

public interface ServiceChatView extends BaseView {
	void authenticate();

	/**
	 * Receives true when the device is offline.
	 */
	void showLostInternet(boolean e);

	void showSmsValidation();

	void showChats(List<ChatFull> chats, ChatPermissions permissions);

	void showFooterProgress();

	void showFooterError(Throwable e);

	void updateChatList(List<ChatFull> chats);

	void updateChatsNextPage(List<ChatFull> chats, ChatPermissions permissions);
}
