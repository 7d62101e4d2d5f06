/*
 * Reacts to the result of sending one pending message. In both outcomes it updates the chat
 * controller and view, and reopens the controller for saving user messages. On Failure the pending
 * message is stored again with ERROR status under its draft id, and the error is shown. On Success
 * the pending entry is removed from the view and replaced in the controller by the server's
 * message, which takes over the pending message's draft id. Empty results change nothing.
 */
package by.dorrinix.chat.feature.messaging;

import by.dorrinix.advert.R;
import by.dorrinix.chat.core.entity.message.response.MessageResponse;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;

import app.chat.data.ChatInteractor;
import kotlin.jvm.internal.Intrinsics;
import app.errors.ClientRuntimeException;
import functional.Consumer;
import logging.Logs;
import util.RxUtils;

/**
 * Handles the result of sending a single message.
 */
public final class SendMessageHandler implements Consumer {
	public final MessageAdapterModel pendingMessage;
	public final DirectChatPresenter presenter;

	public SendMessageHandler(MessageAdapterModel messageAdapterModel,
			DirectChatPresenter directChatPresenter) {
		this.pendingMessage = messageAdapterModel;
		this.presenter = directChatPresenter;
	}

	@Override
	public final void accept(Object obj) {
		Result result = (Result) obj;
		Intrinsics.checkNotNullParameter(result, "it");
		if (result instanceof Failure) {
			// The ERROR copy is what gets stored below, keyed by the pending message's draft id.
			MessageAdapterModel failedMessage = MessageAdapterModel.copy(
					this.pendingMessage, withStatus(this.pendingMessage.message,
							MessageResponse.Status.ERROR),
					false, 11);
			Logs.logger.tag("SEND_BUG");
			Logs.logger.log(RxUtils.concat("Presenter onError ", failedMessage.message.getId()));
			ChatInteractor chatController = this.presenter.chatController;
			String channel = DirectChatPresenter.channel;
			chatController.updateMessageWithNotify(
					withDraftId(failedMessage.message,
							this.pendingMessage.message.getDraftId()),
					channel);
			// This is set on both paths after the message is stored, so saving resumes whether the
			// send failed or succeeded.
			this.presenter.chatController.setCanSaveUserMessages(true);
			Throwable error = ((Failure) result).error;
			// Errors are shown in the same order as ChatEventHandler's default mode:
			// handleCommonError first, then a non-empty ClientRuntimeException message, then the
			// general toast.
			if (!this.presenter.handleCommonError(error)) {
				if (error instanceof ClientRuntimeException) {
					String message = error.getMessage();
					if (message != null && message.length() != 0) {
						((MessagingView) this.presenter.getViewState()).showMessage(message);
					} else {
						((MessagingView) this.presenter.getViewState())
								.showToast(R.string.message_error_general);
					}
				} else {
					((MessagingView) this.presenter.getViewState())
							.showToast(R.string.message_error_general);
				}
			}
		} else if (result instanceof Success) {
			Logs.logger.tag("SEND_BUG");
			Object data = ((Success) result).value;
			Logs.logger.log("Presenter onData " + this.pendingMessage.message.getId() + " new "
					+ ((MessageResponse) data).getId());
			((MessagingView) this.presenter.getViewState())
					.removeMessageWithoutNotify(this.pendingMessage.message.getId());
			String channel = DirectChatPresenter.channel;
			Intrinsics.checkNotNullExpressionValue(data, "<get-data>(...)");
			// The draft id comes from the pending message and replaces whatever the server
			// response holds.
			MessageResponse sentMessage = withDraftId((MessageResponse) data,
					this.pendingMessage.message.getDraftId());
			// Replacement is keyed by the pending message's local id, the same id the view entry
			// was removed under just above.
			this.presenter.chatController.replaceMessageWithNotify(channel,
					this.pendingMessage.message.getId(), sentMessage);
			this.presenter.chatController.setCanSaveUserMessages(true);
		}
	}

	// The data class's copy with one field changed, as Java calls it.
	private static MessageResponse withStatus(MessageResponse m, MessageResponse.Status status) {
		return m.copy(m.getId(), m.getType(), m.getContent(), m.getAuthor(), m.isRead(), m.getUpdatedAt(),
				m.getCreatedAt(), m.getPermissions(), m.isNewMessage(), status, m.getError(), m.getProgress(),
				m.getDraftId());
	}

	/**
	 * Like withStatus, but replaces only draftId.
	 */
	private static MessageResponse withDraftId(MessageResponse m, String draftId) {
		return m.copy(m.getId(), m.getType(), m.getContent(), m.getAuthor(), m.isRead(), m.getUpdatedAt(),
				m.getCreatedAt(), m.getPermissions(), m.isNewMessage(), m.getStatus(), m.getError(), m.getProgress(),
				draftId);
	}
}
