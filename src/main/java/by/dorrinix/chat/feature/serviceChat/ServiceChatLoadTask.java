/*
 * When run, calls ServiceChatPresenter.applyActionToChat with a null first argument, the
 * presenter, chatId and whatever pendingText holds at that moment; chatId is always null.
 */
package by.dorrinix.chat.feature.serviceChat;

public final class ServiceChatLoadTask implements Runnable {

	public final ServiceChatPresenter presenter;

	public String pendingText = null;

	public final Long chatId = null;

	public ServiceChatLoadTask(ServiceChatPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void run() {
		ServiceChatPresenter.applyActionToChat(null, presenter, chatId, pendingText);
	}
}
