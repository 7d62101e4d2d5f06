/*
 * Applies chat-list load results and connectivity updates to the presenter's shared state (page,
 * chats, isLoading) and to its view state. accept casts the item and, for the two load modes,
 * passes it to handleResult, which gives Empty, Failure and Success a different view call in each
 * mode. The first page replaces presenter.chats while each later page is appended, and
 * connectivity updates use isLoading to start one refresh after an outage.
 */
package by.dorrinix.chat.feature.serviceChat;

import by.dorrinix.chat.core.entity.chat.ChatResponse;
import by.dorrinix.chat.core.entity.chat.Page;
import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;
import connectivity.ConnectivityState;
import app.errors.ErrorMessageException;
import functional.Consumer;
import logging.Logs;

import java.util.List;

/** Mode 0 handles the first page of chats, mode 1 the next page, any other mode connectivity changes. */
public final class ChatResultConsumer implements Consumer {

	public final int mode;

	public final ServiceChatPresenter presenter;

	public ChatResultConsumer(ServiceChatPresenter presenter, int mode) {
		this.mode = mode;
		this.presenter = presenter;
	}

	@Override
	public void accept(Object arg0) {
		switch (mode) {
			case 0: {
				final Object it = arg0;
				handleResult((Result) it);
				return;
			}
			case 1: {
				final Object it = arg0;
				handleResult((Result) it);
				return;
			}
		}
		// Modes other than 0 and 1 must receive ConnectivityState items, or the cast throws.
		final ConnectivityState it = (ConnectivityState) arg0;
		if (it.isConnected) {
			// isLoading is set while offline, so a reconnect refreshes the list once: a disconnect
			// sets it true, the next connected update clears it and calls refreshChatList, and
			// further connected updates do nothing.
			if (presenter.isLoading) {
				presenter.isLoading = false;
				presenter.refreshChatList();
			}
		} else {
			presenter.isLoading = true;
		}
		presenter.getViewState().showLostInternet(!it.isConnected);
		return;
	}

	public void handleResult(final Result it) {
		switch (mode) {
			case 0: {
				if (it instanceof Empty) {
					presenter.getViewState().hideLoading();
				} else {
					if (it instanceof Failure) {
						final Throwable e = ((Failure) it).error;
						Logs.logger.log(e);
						// This error type opens SMS validation rather than the generic error
						// display.
						if (e instanceof ErrorMessageException) {
							presenter.getViewState().showSmsValidation();
						} else {
							presenter.getViewState().onError(e);
						}
					} else {
						if (it instanceof Success) {
							final ChatResponse response = (ChatResponse) ((Success) it).value;
							if (response != null) {
								Page page = response.page;
								if (page != null)
									presenter.page = page;
								List chats = response.chats;
								if (chats != null) {
									// Clearing first makes the first page replace chats kept from
									// earlier loads.
									presenter.chats.clear();
									presenter.chats.addAll(chats);
									presenter.getViewState().showChats(chats, response.permissions);
								}
							}
						}
					}
				}
				return;
			}
		}
		// Mode 1 and any other mode treat the result as a next page.
		if (it instanceof Empty) {
			presenter.getViewState().showFooterProgress();
		} else {
			if (it instanceof Failure) {
				final Throwable e = ((Failure) it).error;
				presenter.getViewState().showFooterError(e);
			} else {
				if (it instanceof Success) {
					final ChatResponse response = (ChatResponse) ((Success) it).value;
					if (response != null) {
						Page page = response.page;
						if (page != null)
							presenter.page = page;
						List chats = response.chats;
						if (chats != null) {
							presenter.chats.addAll(chats);
							presenter.getViewState().updateChatsNextPage(chats, response.permissions);
						}
					}
				}
			}
		}
	}
}
