/*
 * Implements the screen interface by recording each call as a Moxy view command and forwarding it
 * to every attached view, so a view that attaches later can be brought up to date by replaying the
 * queue. Every method keeps one order: build the command, call viewCommands.beforeApply so its
 * strategy updates the queue, stop if no view is attached, call the method on each view, then call
 * afterApply. The strategy chosen in each command's constructor decides what is kept for replay:
 * the latest per class, every instance, one delivery only, or the latest per shared tag.
 */
package by.dorrinix.chat.feature.serviceChat;

import by.dorrinix.chat.core.entity.chat.ChatFull;
import by.dorrinix.chat.core.entity.chat.ChatPermissions;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ServiceChatViewState extends MvpViewState<ServiceChatView> implements ServiceChatView {
	/**
	 * AddToEndSingleStrategy drops any queued ShowChatsCommand before adding this one, so only the
	 * latest first page is kept for replay.
	 */
	public class ShowChatsCommand extends ViewCommand<ServiceChatView> {
		public final List<ChatFull> chats;

		public final ChatPermissions permissions;

		public ShowChatsCommand(List<ChatFull> chats, ChatPermissions permissions) {
			super("showChats", AddToEndSingleStrategy.class);
			this.chats = chats;
			this.permissions = permissions;
		}

		@Override
		public void apply(ServiceChatView mvpView) {
			mvpView.showChats(chats, permissions);
		}
	}

	public class UpdateChatsNextPageCommand extends ViewCommand<ServiceChatView> {
		public final List<ChatFull> chats;

		public final ChatPermissions permissions;

		public UpdateChatsNextPageCommand(List<ChatFull> chats, ChatPermissions permissions) {
			// Every next-page command is kept in order. A reattached view therefore gets the
			// first page plus each page appended after it.
			super("updateChatsNextPage", AddToEndStrategy.class);
			this.chats = chats;
			this.permissions = permissions;
		}

		@Override
		public void apply(ServiceChatView mvpView) {
			mvpView.updateChatsNextPage(chats, permissions);
		}
	}

	/**
	 * Footer progress and footer error are different classes, so each keeps its own latest entry:
	 * progress, then error, then progress again leaves error followed by progress in the queue,
	 * and replay ends with progress.
	 */
	public class ShowFooterProgressCommand extends ViewCommand<ServiceChatView> {
		public ShowFooterProgressCommand() {
			super("showFooterProgress", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(ServiceChatView mvpView) {
			mvpView.showFooterProgress();
		}
	}

	public class ShowFooterErrorCommand extends ViewCommand<ServiceChatView> {
		public final Throwable error;

		public ShowFooterErrorCommand(Throwable error) {
			super("showFooterError", AddToEndSingleStrategy.class);
			this.error = error;
		}

		@Override
		public void apply(ServiceChatView mvpView) {
			mvpView.showFooterError(error);
		}
	}

	/**
	 * Holds only the latest full list, because an earlier queued UpdateChatListCommand is dropped
	 * when a new one is issued.
	 */
	public class UpdateChatListCommand extends ViewCommand<ServiceChatView> {
		public final List<ChatFull> chats;

		public UpdateChatListCommand(List<ChatFull> chats) {
			super("updateChatList", AddToEndSingleStrategy.class);
			this.chats = chats;
		}

		@Override
		public void apply(ServiceChatView mvpView) {
			mvpView.updateChatList(chats);
		}
	}

	/**
	 * Unlike authenticate, this prompt uses AddToEndSingleStrategy, so it stays queued and is
	 * replayed to each view that attaches until a newer one replaces it.
	 */
	public class ShowSmsValidationCommand extends ViewCommand<ServiceChatView> {
		public ShowSmsValidationCommand() {
			super("showSmsValidation", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(ServiceChatView mvpView) {
			mvpView.showSmsValidation();
		}
	}

	/**
	 * Carries true when offline, since the connectivity consumer passes the negation of
	 * isConnected; as a one-shot command it is not replayed after delivery.
	 */
	public class ShowLostInternetCommand extends ViewCommand<ServiceChatView> {
		public final boolean offline;

		public ShowLostInternetCommand(boolean offline) {
			super("showLostInternet", OneExecutionStateStrategy.class);
			this.offline = offline;
		}

		@Override
		public void apply(ServiceChatView mvpView) {
			mvpView.showLostInternet(offline);
		}
	}

	/**
	 * OneExecutionStateStrategy delivers authenticate once and never replays it on later attaches.
	 */
	public class AuthenticateCommand extends ViewCommand<ServiceChatView> {
		public AuthenticateCommand() {
			super("authenticate", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(ServiceChatView mvpView) {
			mvpView.authenticate();
		}
	}

	/**
	 * The STATE tag is shared by this command and those for showMessage, showToast and onError;
	 * AddToEndSingleTagStrategy removes any queued command with that tag before adding, so onError
	 * followed by hideLoading leaves only hideLoading to replay.
	 */
	public class ShowLoadingCommand extends ViewCommand<ServiceChatView> {
		public ShowLoadingCommand() {
			super("STATE", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(ServiceChatView mvpView) {
			mvpView.hideLoading();
		}
	}

	public class ShowStateMessageCommand extends ViewCommand<ServiceChatView> {
		public final String message;

		public ShowStateMessageCommand(String message) {
			super("STATE", AddToEndSingleTagStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(ServiceChatView mvpView) {
			mvpView.showMessage(message);
		}
	}

	/**
	 * The int given to showToast is stored here and passed on unchanged, and it competes for the
	 * STATE slot with the other tagged commands.
	 */
	public class SetStateCommand extends ViewCommand<ServiceChatView> {
		public final int state;

		public SetStateCommand(int state) {
			super("STATE", AddToEndSingleTagStrategy.class);
			this.state = state;
		}

		@Override
		public void apply(ServiceChatView mvpView) {
			mvpView.showToast(state);
		}
	}

	public class ShowErrorCommand extends ViewCommand<ServiceChatView> {
		public final Throwable error;

		public ShowErrorCommand(Throwable error) {
			super("STATE", AddToEndSingleTagStrategy.class);
			this.error = error;
		}

		@Override
		public void apply(ServiceChatView mvpView) {
			mvpView.onError(error);
		}
	}

	/**
	 * Returning before afterApply when no view is attached leaves a one-shot command queued, so
	 * the next view to attach still receives it once; with a view present, afterApply removes it
	 * after delivery.
	 */
	@Override
	public void authenticate() {
		AuthenticateCommand command = new AuthenticateCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (ServiceChatView view : views) {
			view.authenticate();
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void showLostInternet(boolean offline) {
		ShowLostInternetCommand command = new ShowLostInternetCommand(offline);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (ServiceChatView view : views) {
			view.showLostInternet(offline);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void showSmsValidation() {
		ShowSmsValidationCommand command = new ShowSmsValidationCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (ServiceChatView view : views) {
			view.showSmsValidation();
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void showToast(int message) {
		SetStateCommand command = new SetStateCommand(message);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (ServiceChatView view : views) {
			view.showToast(message);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void hideLoading() {
		// Issued when a first-page load yields Empty, and it replaces a queued error or message
		// because they share the STATE tag.
		ShowLoadingCommand command = new ShowLoadingCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (ServiceChatView view : views) {
			view.hideLoading();
		}
		viewCommands.afterApply(command);
	}

	/**
	 * The list reference is stored in the command as given, so later changes to that same list
	 * object are seen on replay.
	 */
	@Override
	public void showChats(List chats, ChatPermissions permissions) {
		ShowChatsCommand command = new ShowChatsCommand(chats, permissions);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (ServiceChatView view : views) {
			view.showChats(chats, permissions);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void onError(Throwable error) {
		// First-page load errors land here unless they are ErrorMessageException, which goes to
		// showSmsValidation instead.
		ShowErrorCommand command = new ShowErrorCommand(error);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (ServiceChatView view : views) {
			view.onError(error);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void showFooterProgress() {
		ShowFooterProgressCommand command = new ShowFooterProgressCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (ServiceChatView view : views) {
			view.showFooterProgress();
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void showFooterError(Throwable error) {
		// Only next-page failures reach this, and the error object is held for replay until a
		// newer footer error replaces it.
		ShowFooterErrorCommand command = new ShowFooterErrorCommand(error);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (ServiceChatView view : views) {
			view.showFooterError(error);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void updateChatList(List chats) {
		UpdateChatListCommand command = new UpdateChatListCommand(chats);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (ServiceChatView view : views) {
			view.updateChatList(chats);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void showMessage(String message) {
		ShowStateMessageCommand command = new ShowStateMessageCommand(message);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (ServiceChatView view : views) {
			view.showMessage(message);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void updateChatsNextPage(List chats, ChatPermissions permissions) {
		// Because AddToEndStrategy never drops entries, the queue grows by one command for each
		// page loaded.
		UpdateChatsNextPageCommand command = new UpdateChatsNextPageCommand(chats, permissions);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (ServiceChatView view : views) {
			view.updateChatsNextPage(chats, permissions);
		}
		viewCommands.afterApply(command);
	}
}
