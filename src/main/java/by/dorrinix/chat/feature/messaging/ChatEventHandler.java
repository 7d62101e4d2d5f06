/*
 * Routes each chat stream event from DirectChatPresenter into the presenter's state and its
 * MessagingView, with one instance per stream chosen by mode. accept sends connectivity changes
 * straight to the view and passes every other value to handleEvent. handleEvent switches on the
 * same mode to decide how a Success, Empty or Failure changes presenter fields such as page,
 * participants, chatId and historyReadFailed, and which view methods run. apply turns an auth
 * token into a chat action request through requestChatAction. Every branch reads the static
 * DirectChatPresenter.channel as the current chat, so results are matched and requests are sent
 * against whatever that field holds at the moment of the call.
 */
package by.dorrinix.chat.feature.messaging;

import by.dorrinix.advert.R;
import by.dorrinix.authentication.core.entity.User;
import by.dorrinix.chat.core.backend.ResponseFunction;
import by.dorrinix.chat.core.entity.Participant;
import by.dorrinix.chat.core.entity.chat.Chat;
import by.dorrinix.chat.core.entity.chat.ChatHistory;
import by.dorrinix.chat.core.entity.chat.Permissions;
import by.dorrinix.chat.core.entity.message.MessagePermissions;
import by.dorrinix.chat.core.entity.message.response.MessageResponse;
import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;

import analytics.AnalyticsTracker;
import app.chat.history.MessagesUpdate;
import kotlin.jvm.internal.Intrinsics;
import connectivity.ConnectivityState;
import app.errors.ClientRuntimeException;
import app.errors.ErrorMessageException;
import app.errors.ReadFailureException;
import chat.event.SubscribeOpponentEvent;
import functional.Consumer;
import functional.UnaryFunction;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import logging.Logger;
import logging.Logs;
import moxy.MvpView;
import io.reactivex.rxjava3.core.SingleSource;
import util.RxUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Handles the results of the chat streams of {@link DirectChatPresenter};
 * the mode selects which stream this instance serves.
 */
public final class ChatEventHandler implements UnaryFunction, Consumer {
	/**
	 * Selects the stream this instance serves. In accept, modes 0 to 10 and any other value take a
	 * Result and mode 11 takes a ConnectivityState. In apply, modes 0, 1 and 2 request accept, delete
	 * and clear, and every other mode requests block.
	 */
	public final int mode;
	/**
	 * Presenter whose fields this handler writes and whose view state it drives in every mode.
	 */
	public final DirectChatPresenter presenter;

	public ChatEventHandler(DirectChatPresenter directChatPresenter, int mode) {
		this.mode = mode;
		this.presenter = directChatPresenter;
	}

	@Override
	public void accept(Object value) {
		// Modes 0 to 10 and the default all go to handleEvent. The cast throws ClassCastException
		// if a mode 11 instance receives a Result, or if any other mode receives something that is
		// not a Result.
		switch (this.mode) {
			case 0:
				handleEvent((Result) value);
				return;
			case 1:
				handleEvent((Result) value);
				return;
			case 2:
				handleEvent((Result) value);
				return;
			case 3:
				handleEvent((Result) value);
				return;
			case 4:
				handleEvent((Result) value);
				return;
			case 5:
				handleEvent((Result) value);
				return;
			case 6:
				handleEvent((Result) value);
				return;
			case 7:
				handleEvent((Result) value);
				return;
			case 8:
				handleEvent((Result) value);
				return;
			case 9:
				handleEvent((Result) value);
				return;
			case 10:
				handleEvent((Result) value);
				return;
			case 11:
				ConnectivityState networkState = (ConnectivityState) value;
				// Fails fast on a null state before its isConnected flag is read.
				Intrinsics.checkNotNullParameter(networkState, "it");
				((MessagingView) this.presenter.getViewState())
						.showLostInternet(!networkState.isConnected);
				return;
			default:
				handleEvent((Result) value);
				return;
		}
	}

	@Override
	public Object apply(Object value) {
		// Every mode reaches requestChatAction, which switches on mode again to pick the endpoint.
		switch (this.mode) {
			case 0:
				return requestChatAction((String) value);
			case 1:
				return requestChatAction((String) value);
			case 2:
				return requestChatAction((String) value);
			default:
				return requestChatAction((String) value);
		}
	}

	public void handleEvent(Result result) {
		switch (this.mode) {
			// A Failure goes first to handleCommonError, and the general toast is shown only when
			// that returns false. A Success of true enables message creation with a null
			// Permissions object. A Success of false, and any Empty, change nothing.
			case 0:
				Intrinsics.checkNotNullParameter(result, "it");
				if (result instanceof Failure) {
					if (!this.presenter.handleCommonError(((Failure) result).error)) {
						((MessagingView) this.presenter.getViewState())
								.showToast(R.string.message_error_general);
						return;
					}
					return;
				} else {
					if (result instanceof Success) {
						Object bool = ((Success) result).value;
						Intrinsics.checkNotNullExpressionValue(bool, "<get-data>(...)");
						if ((Boolean) bool) {
							MvpView viewState = this.presenter.getViewState();
							((MessagingView) viewState).updateMessagePermissions(true, null);
							return;
						}
						return;
					}
					return;
				}
			// Only a Failure that the common handler does not take produces a toast; Success and
			// Empty are ignored. Modes 8 and 9 behave the same way.
			case 1:
				Intrinsics.checkNotNullParameter(result, "it");
				if ((result instanceof Failure)
						&& !this.presenter.handleCommonError(((Failure) result).error)) {
					((MessagingView) this.presenter.getViewState())
							.showToast(R.string.message_error_general);
					return;
				}
				return;
			// Handles a full history load. It picks the opponent, stores page and participants,
			// loads the new messages and then refreshes each part of the view from the same
			// ChatHistory.
			case 2:
				Intrinsics.checkNotNullParameter(result, "it");
				if (result instanceof Success) {
					Object data = ((Success) result).value;
					Intrinsics.checkNotNullExpressionValue(data, "<get-data>(...)");
					ChatHistory chatHistory = (ChatHistory) data;
					User user = this.presenter.user;
					// With no logged-in user, userId is null, so the first participant with a
					// non-null id is taken as the opponent.
					final Long userId = user == null ? null : Long.valueOf(user.id);
					Iterator it = chatHistory.participants.iterator();
					// The first participant other than the current user is the opponent
					while (true) {
						if (it.hasNext()) {
							Participant participant = (Participant) it.next();
							// For participants with ids 5 and 9 and a user id of 5, chatId becomes
							// 9 and one SubscribeOpponentEvent is tracked. If every participant
							// matches the user, chatId keeps its old value and nothing is tracked.
							if (!Intrinsics.areEqual(userId, participant.getId())) {
								this.presenter.chatId = participant.getId();
								AnalyticsTracker.track(new SubscribeOpponentEvent(this.presenter.chatId));
								break;
							}
						} else {
							break;
						}
					}
					// A null page keeps the presenter's previous page rather than clearing it.
					if (chatHistory.page != null) {
						this.presenter.page = chatHistory.page;
					}
					List participants = chatHistory.participants;
					// The list is stored before updateBanState and the view calls run, so any
					// presenter code that reads participants during those calls sees this load's
					// list.
					this.presenter.participants = participants;
					List historyItems = chatHistory.newMessages;
					this.presenter.markAsNew(historyItems);
					this.presenter.onMessagesLoaded(historyItems);
					this.presenter.updateInputState(
							chatHistory.chat == null ? null : chatHistory.chat.status);
					this.presenter.updateBanState();
					((MessagingView) this.presenter.getViewState()).updateParticipants(participants);
					((MessagingView) this.presenter.getViewState())
							.initSmsValidationBottomView(
									!this.presenter.isSmsValidated(participants));
					((MessagingView) this.presenter.getViewState()).updateHistoryState(chatHistory,
							chatHistory.permissions, this.presenter.chatController
									.getUnreadCount(DirectChatPresenter.channel));
					return;
				}
				// Empty only hides the loading indicator.
				if (result instanceof Empty) {
					((MessagingView) this.presenter.getViewState()).hideLoading();
					return;
				} else {
					if (result instanceof Failure) {
						// ErrorMessageException switches the view to SMS validation and skips
						// onError. ReadFailureException sets historyReadFailed before calling
						// onError, so the flag is already true while onError runs.
						if (((Failure) result).error instanceof ErrorMessageException) {
							((MessagingView) this.presenter.getViewState()).showSmsValidation();
							return;
						} else if (((Failure) result).error instanceof ReadFailureException) {
							this.presenter.historyReadFailed = true;
							this.presenter.onError(((Failure) result).error);
							return;
						} else {
							this.presenter.onError(((Failure) result).error);
							return;
						}
					}
					return;
				}
			// Only a Success is used, and its value must be a ChatObjectDataModel or the cast
			// throws.
			case 3:
				Intrinsics.checkNotNullParameter(result, "it");
				if (result instanceof Success) {
					((MessagingView) this.presenter.getViewState()).updateChatObject(
							(ChatObjectDataModel) ((Success) result).value);
					return;
				}
				return;
			// On Success this performs the same refresh as mode 2, but it does not look for the
			// opponent or update page. It also stores participants after updateInputState rather
			// than before markAsNew. Empty and Failure are ignored.
			case 4:
				Intrinsics.checkNotNullParameter(result, "it");
				Logs.logger.tag("SEND_CLEAR_CHAT");
				Logs.logger.log("listenHistoryEvents() " + result);
				if (result instanceof Success) {
					Object data2 = ((Success) result).value;
					Intrinsics.checkNotNullExpressionValue(data2, "<get-data>(...)");
					ChatHistory chatHistory3 = (ChatHistory) data2;
					this.presenter.markAsNew(chatHistory3.newMessages);
					this.presenter.onMessagesLoaded(chatHistory3.newMessages);
					this.presenter.updateInputState(
							chatHistory3.chat == null ? null : chatHistory3.chat.status);
					this.presenter.participants = chatHistory3.participants;
					this.presenter.updateBanState();
					((MessagingView) this.presenter.getViewState())
							.updateParticipants(chatHistory3.participants);
					((MessagingView) this.presenter.getViewState())
							.initSmsValidationBottomView(!this.presenter
									.isSmsValidated(chatHistory3.participants));
					((MessagingView) this.presenter.getViewState()).updateHistoryState(chatHistory3,
							chatHistory3.permissions, this.presenter.chatController
									.getUnreadCount(DirectChatPresenter.channel));
					return;
				}
				return;
			case 5:
				Intrinsics.checkNotNullParameter(result, "it");
				if (result instanceof Success) {
					MessagesUpdate messagesUpdate = (MessagesUpdate) ((Success) result).value;
					Logger logger = Logs.logger;
					String str = DirectChatPresenter.channel;
					Chat chat = messagesUpdate.chat;
					logger.log("Message update, current chat = " + str + ", update chat = "
							+ (chat != null ? chat.getId() : null));
					String str2 = DirectChatPresenter.channel;
					Chat chat2 = messagesUpdate.chat;
					// Updates for another chat are logged and then dropped. Ids are compared with
					// Intrinsics.areEqual, so a null update chat matches only when channel is also
					// null.
					if (Intrinsics.areEqual(str2, chat2 != null ? chat2.getId() : null)) {
						List list2 = messagesUpdate.update;
						// collectNewMessages runs before pendingMessages is checked, so anything
						// it adds there is counted below.
						this.presenter.collectNewMessages(list2);
						// Whatever happens to pendingMessages below, updateMessage is then called
						// with the update list and its chat.
						DirectChatPresenter presenter = this.presenter;
						if (!presenter.pendingMessages.isEmpty()) {
							// When listPosition is not 0, the view receives the pending count; for
							// example, 3 pending messages call setViewState(3). At position 0 with
							// the screen attached, each pending message is marked not new and read
							// at once. At position 0 while detached, nothing happens here.
							if (presenter.listPosition != 0) {
								int size = presenter.pendingMessages.size();
								MessagingView view2 = (MessagingView) presenter.getViewState();
								view2.setViewState(size);
							} else if (DirectChatPresenter.isAttached) {
								for (MessageResponse response : (Collection<MessageResponse>) presenter.pendingMessages
										.values()) {
									response.setNewMessage(false);
									presenter.readMessage(response);
								}
							}
						}
						((MessagingView) this.presenter.getViewState()).updateMessage(list2,
								chat2);
						return;
					}
					return;
				}
				return;
			case 6:
				Intrinsics.checkNotNullParameter(result, "it");
				if (result instanceof Success) {
					Permissions permissions = (Permissions) ((Success) result).value;
					MessagePermissions messagePermissions = permissions.getMessagePermissions();
					// A null messagePermissions or a null create flag leaves the view untouched.
					// Otherwise the flag and the whole Permissions object are passed on.
					Boolean bool2 = messagePermissions == null ? null : messagePermissions.getCreate();
					if (bool2 != null) {
						((MessagingView) this.presenter.getViewState()).updateMessagePermissions(
								bool2.booleanValue(),
								permissions);
						return;
					}
					return;
				}
				return;
			// Handles a further page of history. page advances unless it is null, each message's
			// content is logged under CHAT_LIST, and newMessages are loaded before updateMessages
			// refreshes the list. Empty shows footer progress, and a Failure other than
			// ErrorMessageException shows a footer error instead of going to onError.
			case 7:
				Intrinsics.checkNotNullParameter(result, "it");
				if (result instanceof Success) {
					ChatHistory chatHistory4 = (ChatHistory) ((Success) result).value;
					if (chatHistory4.page != null) {
						this.presenter.page = chatHistory4.page;
					}
					List<MessageResponse> list3 = chatHistory4.messages;
					Logger logger2 = Logs.logger;
					Iterator it2 = list3.iterator();
					while (it2.hasNext()) {
						logger2.log("CHAT_LIST " + ((MessageResponse) it2.next()).getContent());
					}
					List list4 = chatHistory4.newMessages;
					this.presenter.markAsNew(list4);
					this.presenter.onMessagesLoaded(list4);
					((MessagingView) this.presenter.getViewState())
							.initSmsValidationBottomView(!this.presenter
									.isSmsValidated(chatHistory4.participants));
					((MessagingView) this.presenter.getViewState()).updateMessages(chatHistory4,
							chatHistory4.permissions);
					return;
				} else if (result instanceof Empty) {
					((MessagingView) this.presenter.getViewState()).showFooterProgress();
					return;
				} else {
					if (result instanceof Failure) {
						if (((Failure) result).error instanceof ErrorMessageException) {
							((MessagingView) this.presenter.getViewState()).showSmsValidation();
							return;
						} else {
							((MessagingView) this.presenter.getViewState())
									.showFooterError(((Failure) result).error);
							return;
						}
					}
					return;
				}
			case 8:
				Intrinsics.checkNotNullParameter(result, "it");
				if ((result instanceof Failure)
						&& !this.presenter.handleCommonError(((Failure) result).error)) {
					((MessagingView) this.presenter.getViewState())
							.showToast(R.string.message_error_general);
					return;
				}
				return;
			case 9:
				Intrinsics.checkNotNullParameter(result, "it");
				if ((result instanceof Failure)
						&& !this.presenter.handleCommonError(((Failure) result).error)) {
					((MessagingView) this.presenter.getViewState())
							.showToast(R.string.message_error_general);
					return;
				}
				return;
			// Mirror of mode 0: a Success of true disables message creation instead of enabling
			// it.
			case 10:
				Intrinsics.checkNotNullParameter(result, "it");
				if (result instanceof Failure) {
					if (!this.presenter.handleCommonError(((Failure) result).error)) {
						((MessagingView) this.presenter.getViewState())
								.showToast(R.string.message_error_general);
						return;
					}
					return;
				} else {
					if (result instanceof Success) {
						Object bool3 = ((Success) result).value;
						Intrinsics.checkNotNullExpressionValue(bool3, "<get-data>(...)");
						if ((Boolean) bool3) {
							MvpView viewState = this.presenter.getViewState();
							((MessagingView) viewState).updateMessagePermissions(false, null);
							return;
						}
						return;
					}
					return;
				}
			// A Failure not taken by handleCommonError shows the ClientRuntimeException's own
			// message when it is non-empty, and the general toast otherwise. Success reports
			// messageSuccessfullyUpdated, and Empty is ignored.
			default:
				Intrinsics.checkNotNullParameter(result, "it");
				if (result instanceof Failure) {
					Throwable error = ((Failure) result).error;
					if (!this.presenter.handleCommonError(error)) {
						if (error instanceof ClientRuntimeException) {
							String message3 = error.getMessage();
							if (message3 != null && message3.length() != 0) {
								((MessagingView) this.presenter.getViewState())
										.showMessage(message3);
								return;
							} else {
								((MessagingView) this.presenter.getViewState())
										.showToast(R.string.message_error_general);
								return;
							}
						} else {
							((MessagingView) this.presenter.getViewState())
									.showToast(R.string.message_error_general);
							return;
						}
					}
					return;
				} else if (result instanceof Success) {
					((MessagingView) this.presenter.getViewState()).messageSuccessfullyUpdated();
					return;
				} else {
					return;
				}
		}
	}

	/**
	 * Builds the header "Bearer " plus the token, so token abc gives Bearer abc. It then calls the
	 * chatsApi endpoint picked by mode for the current channel and flat-maps that Single through
	 * the matching ResponseFunction mapper.
	 */
	public SingleSource requestChatAction(String token) {
		switch (this.mode) {
			case 0:
				Intrinsics.checkNotNullParameter(token, "it");
				return new SingleFlatMap(this.presenter.backend.chatsApi
						.acceptChat(RxUtils.format(new Object[] { token }, 1, "Bearer %s", "format(...)"),
								DirectChatPresenter.channel),
						ResponseFunction.mapper0);
			case 1:
				Intrinsics.checkNotNullParameter(token, "it");
				return new SingleFlatMap(this.presenter.backend.chatsApi
						.deleteChat(RxUtils.format(new Object[] { token }, 1, "Bearer %s", "format(...)"),
								DirectChatPresenter.channel),
						ResponseFunction.mapper1);
			case 2:
				Intrinsics.checkNotNullParameter(token, "it");
				return new SingleFlatMap(this.presenter.backend.chatsApi
						.clearChat(RxUtils.format(new Object[] { token }, 1, "Bearer %s", "format(...)"),
								DirectChatPresenter.channel),
						ResponseFunction.mapper2);
			// Any mode above 2 blocks the chat, including the modes that accept uses for other
			// streams.
			default:
				Intrinsics.checkNotNullParameter(token, "it");
				return new SingleFlatMap(this.presenter.backend.chatsApi
						.blockChat(RxUtils.format(new Object[] { token }, 1, "Bearer %s", "format(...)"),
								DirectChatPresenter.channel),
						ResponseFunction.mapper3);
		}
	}
}
