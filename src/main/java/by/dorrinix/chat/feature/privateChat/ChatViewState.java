/*
 * Moxy view state for ChatView. Each method wraps the call in a command and queues it under that
 * command's strategy, then sends the call to every attached view. The queue is what a later view
 * receives on attach. Four commands share the tag "STATE" with AddToEndSingleTagStrategy: the
 * error, the toast, the loading command and the title. Only the newest of those four stays queued.
 */
package by.dorrinix.chat.feature.privateChat;

import by.dorrinix.chat.core.entity.chat.ChatFull;
import by.dorrinix.chat.core.entity.chat.ChatPermissions;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ChatViewState extends MvpViewState<ChatView> implements ChatView {

    /**
     * OneExecutionStateStrategy keeps the command until one application to a view, then drops it.
     * A later attach does not authenticate again.
     */
    public class AuthenticateCommand extends ViewCommand<ChatView> {
        public AuthenticateCommand() {
            super("authenticate", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView chatView) {
            chatView.authenticate();
        }
    }

    /**
     * Also runs once, so a view attached after the deletion was handled is not told again.
     */
    public class GroupDeletedCommand extends ViewCommand<ChatView> {
        public GroupDeletedCommand() {
            super("groupDeleted", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView chatView) {
            chatView.onGroupDeleted();
        }
    }

    /**
     * Only the latest showChats stays queued. Each new first page replaces the queued one.
     */
    public class ShowChatsCommand extends ViewCommand<ChatView> {
        public final List<ChatFull> chats;
        public final ChatPermissions permissions;

        public ShowChatsCommand(List<ChatFull> list, ChatPermissions chatPermissions) {
            super("showChats", AddToEndSingleStrategy.class);
            this.chats = list;
            this.permissions = chatPermissions;
        }

        @Override
        public void apply(ChatView chatView) {
            chatView.showChats(this.chats, this.permissions);
        }
    }

    /**
     * Shares the "STATE" tag. Example: onError followed by showToast leaves only the toast queued,
     * so a reattached view shows the toast and not the error.
     */
    public class ShowErrorCommand extends ViewCommand<ChatView> {
        public final Throwable error;

        public ShowErrorCommand(Throwable th) {
            super("STATE", AddToEndSingleTagStrategy.class);
            this.error = th;
        }

        @Override
        public void apply(ChatView chatView) {
            chatView.onError(this.error);
        }
    }

    /**
     * Takes the "STATE" slot like the error, loading and title commands, and its apply calls
     * showToast with the stored message id.
     */
    public class ShowErrorMessageCommand extends ViewCommand<ChatView> {
        public final int messageId;

        public ShowErrorMessageCommand(int i) {
            super("STATE", AddToEndSingleTagStrategy.class);
            this.messageId = i;
        }

        @Override
        public void apply(ChatView chatView) {
            chatView.showToast(this.messageId);
        }
    }

    /**
     * Queued under its own name, so a footer error stays queued next to a queued footer progress
     * command. Their order in the queue decides which one a reattached view ends on.
     */
    public class ShowFooterErrorCommand extends ViewCommand<ChatView> {
        public final Throwable error;

        public ShowFooterErrorCommand(Throwable th) {
            super("showFooterError", AddToEndSingleStrategy.class);
            this.error = th;
        }

        @Override
        public void apply(ChatView chatView) {
            chatView.showFooterError(this.error);
        }
    }

    public class ShowFooterProgressCommand extends ViewCommand<ChatView> {
        public ShowFooterProgressCommand() {
            super("showFooterProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ChatView chatView) {
            chatView.showFooterProgress();
        }
    }

    /**
     * Calls hideLoading on the view. Its "STATE" tag means it removes any queued error, toast or
     * title command.
     */
    public class ShowLoadingCommand extends ViewCommand<ChatView> {
        public ShowLoadingCommand() {
            super("STATE", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ChatView chatView) {
            chatView.hideLoading();
        }
    }

    /**
     * Applied once. A reattached view gets no lost-internet state from the queue after the first
     * delivery.
     */
    public class ShowLostInternetCommand extends ViewCommand<ChatView> {
        public final boolean lostInternet;

        public ShowLostInternetCommand(boolean z) {
            super("showLostInternet", OneExecutionStateStrategy.class);
            this.lostInternet = z;
        }

        @Override
        public void apply(ChatView chatView) {
            chatView.showLostInternet(this.lostInternet);
        }
    }

    public class ShowSmsValidationCommand extends ViewCommand<ChatView> {
        public ShowSmsValidationCommand() {
            super("showSmsValidation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ChatView chatView) {
            chatView.showSmsValidation();
        }
    }

    /**
     * Its apply calls showMessage with the stored string. It competes for the shared "STATE" slot.
     */
    public class ShowTitleCommand extends ViewCommand<ChatView> {
        public final String title;

        public ShowTitleCommand(String str) {
            super("STATE", AddToEndSingleTagStrategy.class);
            this.title = str;
        }

        @Override
        public void apply(ChatView chatView) {
            chatView.showMessage(this.title);
        }
    }

    /**
     * Queued under the name "updateChatGroupEntity". Only the latest group header is replayed.
     */
    public class UpdateChatGroupCommand extends ViewCommand<ChatView> {
        public final ChatFull chatFull;

        public UpdateChatGroupCommand(ChatFull chatFull2) {
            super("updateChatGroupEntity", AddToEndSingleStrategy.class);
            this.chatFull = chatFull2;
        }

        @Override
        public void apply(ChatView chatView) {
            chatView.updateChatGroup(this.chatFull);
        }
    }

    /**
     * Only the latest list update stays queued. It is replayed apart from showChats and the
     * next-page commands.
     */
    public class UpdateChatListCommand extends ViewCommand<ChatView> {
        public final List<ChatFull> chats;

        public UpdateChatListCommand(List<ChatFull> list) {
            super("updateChatList", AddToEndSingleStrategy.class);
            this.chats = list;
        }

        @Override
        public void apply(ChatView chatView) {
            chatView.updateChatList(this.chats);
        }
    }

    public class UpdateChatsNextPageCommand extends ViewCommand<ChatView> {
        public final List<ChatFull> chats;
        public final ChatPermissions permissions;

        public UpdateChatsNextPageCommand(List<ChatFull> list, ChatPermissions chatPermissions) {
            // Every next-page command is kept, so a reattached view gets the first page
            // from showChats plus each appended page.
            super("updateChatsNextPage", AddToEndStrategy.class);
            this.chats = list;
            this.permissions = chatPermissions;
        }

        @Override
        public void apply(ChatView chatView) {
            chatView.updateChatsNextPage(this.chats, this.permissions);
        }
    }

    @Override
    public void authenticate() {
        AuthenticateCommand authenticateCommand = new AuthenticateCommand();
        // The command is queued before the view check. If no view is attached, authentication
        // waits in the queue for the next attach.
        this.viewCommands.beforeApply(authenticateCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((ChatView) it.next()).authenticate();
            }
            // For one-execution commands, afterApply removes the command again once the attached
            // views have received it.
            this.viewCommands.afterApply(authenticateCommand);
        }
    }

    @Override
    public void showLostInternet(boolean z) {
        ShowLostInternetCommand showLostInternetCommand = new ShowLostInternetCommand(z);
        this.viewCommands.beforeApply(showLostInternetCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((ChatView) it.next()).showLostInternet(z);
            }
            this.viewCommands.afterApply(showLostInternetCommand);
        }
    }

    @Override
    public void showSmsValidation() {
        ShowSmsValidationCommand showSmsValidationCommand = new ShowSmsValidationCommand();
        this.viewCommands.beforeApply(showSmsValidationCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((ChatView) it.next()).showSmsValidation();
            }
            this.viewCommands.afterApply(showSmsValidationCommand);
        }
    }

    @Override // by.dorrinix.chat.feature.privateChat.ChatView
    public void updateChatGroup(ChatFull chatFull) {
        UpdateChatGroupCommand updateChatGroupCommand = new UpdateChatGroupCommand(chatFull);
        this.viewCommands.beforeApply(updateChatGroupCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((ChatView) it.next()).updateChatGroup(chatFull);
            }
            this.viewCommands.afterApply(updateChatGroupCommand);
        }
    }

    @Override
    public void showToast(int i) {
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(i);
        this.viewCommands.beforeApply(showErrorMessageCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((ChatView) it.next()).showToast(i);
            }
            this.viewCommands.afterApply(showErrorMessageCommand);
        }
    }

    @Override
    public void hideLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((ChatView) it.next()).hideLoading();
            }
            this.viewCommands.afterApply(showLoadingCommand);
        }
    }

    @Override
    public void showChats(List<ChatFull> list, ChatPermissions chatPermissions) {
        ShowChatsCommand showChatsCommand = new ShowChatsCommand(list, chatPermissions);
        this.viewCommands.beforeApply(showChatsCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((ChatView) it.next()).showChats(list, chatPermissions);
            }
            this.viewCommands.afterApply(showChatsCommand);
        }
    }

    @Override
    public void onError(Throwable th) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(th);
        this.viewCommands.beforeApply(showErrorCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((ChatView) it.next()).onError(th);
            }
            this.viewCommands.afterApply(showErrorCommand);
        }
    }

    @Override
    public void showFooterProgress() {
        ShowFooterProgressCommand showFooterProgressCommand = new ShowFooterProgressCommand();
        this.viewCommands.beforeApply(showFooterProgressCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((ChatView) it.next()).showFooterProgress();
            }
            this.viewCommands.afterApply(showFooterProgressCommand);
        }
    }

    @Override
    public void showFooterError(Throwable th) {
        ShowFooterErrorCommand showFooterErrorCommand = new ShowFooterErrorCommand(th);
        this.viewCommands.beforeApply(showFooterErrorCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((ChatView) it.next()).showFooterError(th);
            }
            this.viewCommands.afterApply(showFooterErrorCommand);
        }
    }

    @Override
    public void updateChatList(List<ChatFull> list) {
        UpdateChatListCommand updateChatListCommand = new UpdateChatListCommand(list);
        this.viewCommands.beforeApply(updateChatListCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((ChatView) it.next()).updateChatList(list);
            }
            this.viewCommands.afterApply(updateChatListCommand);
        }
    }

    @Override
    public void showMessage(String str) {
        ShowTitleCommand showTitleCommand = new ShowTitleCommand(str);
        this.viewCommands.beforeApply(showTitleCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((ChatView) it.next()).showMessage(str);
            }
            this.viewCommands.afterApply(showTitleCommand);
        }
    }

    @Override
    public void updateChatsNextPage(List<ChatFull> list, ChatPermissions chatPermissions) {
        UpdateChatsNextPageCommand updateChatsNextPageCommand = new UpdateChatsNextPageCommand(list, chatPermissions);
        this.viewCommands.beforeApply(updateChatsNextPageCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((ChatView) it.next()).updateChatsNextPage(list, chatPermissions);
            }
            this.viewCommands.afterApply(updateChatsNextPageCommand);
        }
    }

    @Override // by.dorrinix.chat.feature.privateChat.ChatView
    public void onGroupDeleted() {
        GroupDeletedCommand groupDeletedCommand = new GroupDeletedCommand();
        this.viewCommands.beforeApply(groupDeletedCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((ChatView) it.next()).onGroupDeleted();
            }
            this.viewCommands.afterApply(groupDeletedCommand);
        }
    }
}
