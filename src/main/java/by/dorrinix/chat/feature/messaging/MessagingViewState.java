/*
 * Each MessagingView method here wraps its arguments in a ViewCommand, hands it to
 * viewCommands.beforeApply, forwards the call to every attached view, then calls afterApply. When
 * no view is attached, it returns right after beforeApply, so afterApply is skipped. The strategy
 * class and tag given to each command's constructor decide what those two hooks do with the queue:
 * keep every call, keep only the newest per class or per tag, keep a call until it has run once,
 * or record nothing. When a view attaches, Moxy replays the queue by calling each command's apply
 * on it.
 */
package by.dorrinix.chat.feature.messaging;

import by.dorrinix.chat.core.entity.Participant;
import by.dorrinix.chat.core.entity.chat.Chat;
import by.dorrinix.chat.core.entity.chat.ChatHistory;
import by.dorrinix.chat.core.entity.chat.ChatPermissions;
import by.dorrinix.chat.core.entity.chat.Permissions;
import by.dorrinix.chat.core.entity.events.centrifuge.ActionEndEvent;
import by.dorrinix.chat.core.entity.events.centrifuge.ActionStartEvent;
import by.dorrinix.chat.core.entity.events.centrifuge.ActivityUpdatedEvent;
import by.dorrinix.chat.core.entity.message.response.MessageResponse;
import by.dorrinix.chat.core.moxy.ClearStateStrategy;

import java.util.Date;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/** Moxy view state for {@link MessagingView}: records view commands and replays them to attached views. */
public class MessagingViewState extends MvpViewState<MessagingView>
    implements MessagingView {

    /**
     * OneExecutionStateStrategy: beforeApply queues the command and afterApply removes it once
     * delivered. As a result, a connection banner reaches a view once. If no view is attached, the
     * early return leaves it queued, and it runs on the next attach.
     */
    @Override
    public void showLostInternet(boolean visible) {
        ShowLostInternetCommand showLostInternetCommand
            = new ShowLostInternetCommand(visible);
        // Recording happens before the no-view check so that the call is kept even when nothing is
        // attached.
        viewCommands.beforeApply(showLostInternetCommand);

        // Returning here also skips afterApply. For one-shot strategies, that is what keeps the
        // command waiting for the next view.
        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.showLostInternet(visible);
        }

        // Runs only after every attached view has received the call.
        viewCommands.afterApply(showLostInternetCommand);
    }

    /**
     * The "VIEW_STATE" tag is used by no other command. A new state evicts the previous one, so
     * setViewState(1) followed by setViewState(3) leaves only the 3 command for a later attach.
     */
    @Override
    public void setViewState(int state) {
        ViewStateCommand setStateCommand
            = new ViewStateCommand(state);
        viewCommands.beforeApply(setStateCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.setViewState(state);
        }

        viewCommands.afterApply(setStateCommand);
    }

    /**
     * AddToEndStrategy keeps every call. For example, progress 10, 40 and 90 for one uri all
     * replay, in that order, to a view that attaches later, and the queue grows by one entry per
     * call.
     */
    @Override
    public void showPhotoProgress(int progress, String uri) {
        ShowPhotoProgressCommand showPhotoProgressCommand
            = new ShowPhotoProgressCommand(progress, uri);
        viewCommands.beforeApply(showPhotoProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.showPhotoProgress(progress, uri);
        }

        viewCommands.afterApply(showPhotoProgressCommand);
    }

    /**
     * AddToEndSingleStrategy drops any queued UpdateMessagesCommand before adding this one, so
     * only the latest history and permissions pair replays.
     */
    @Override
    public void updateMessages(ChatHistory chatHistory, Permissions messagePermissions) {
        UpdateMessagesCommand updateMessagesCommand
            = new UpdateMessagesCommand(chatHistory, messagePermissions);
        viewCommands.beforeApply(updateMessagesCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.updateMessages(chatHistory, messagePermissions);
        }

        viewCommands.afterApply(updateMessagesCommand);
    }

    /**
     * The parameter names differ from the interface's, but both strings pass through unchanged and
     * in the same order. Only the newest pair stays queued, and it replays on each attach.
     */
    @Override
    public void hideNotification(String chatId, String latestMessageId) {
        HideNotificationCommand hideNotificationCommand
            = new HideNotificationCommand(chatId, latestMessageId);
        viewCommands.beforeApply(hideNotificationCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.hideNotification(chatId, latestMessageId);
        }

        viewCommands.afterApply(hideNotificationCommand);
    }

    /**
     * The status and date are delivered once. A status that arrives while detached waits in the
     * queue, runs on the next attach, and is then removed.
     */
    @Override
    public void updateStatus(ActivityUpdatedEvent.Status status, Date date) {
        UpdateStatusCommand updateStatusCommand
            = new UpdateStatusCommand(status, date);
        viewCommands.beforeApply(updateStatusCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.updateStatus(status, date);
        }

        viewCommands.afterApply(updateStatusCommand);
    }

    /**
     * This command has no arguments. Repeated calls collapse into one queued command, which
     * replays on every attach until something removes it.
     */
    @Override
    public void showSmsValidation() {
        ShowSmsValidationCommand showSmsValidationCommand
            = new ShowSmsValidationCommand();
        viewCommands.beforeApply(showSmsValidationCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.showSmsValidation();
        }

        viewCommands.afterApply(showSmsValidationCommand);
    }

    /**
     * Only the newest participant list stays queued. The command stores the list reference itself,
     * so a replay shows that list as it is at replay time.
     */
    @Override
    public void updateParticipants(List<Participant> participants) {
        UpdateParticipantsCommand updateParticipantsCommand
            = new UpdateParticipantsCommand(participants);
        viewCommands.beforeApply(updateParticipantsCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.updateParticipants(participants);
        }

        viewCommands.afterApply(updateParticipantsCommand);
    }

    /**
     * The call goes through SetStateCommand under the shared "STATE" tag. A toast therefore evicts
     * a queued hideLoading, onError, updateHistoryState or showMessage command, and each of those
     * evicts a queued toast. Until one of them replaces it, the toast replays on each attach.
     */
    @Override
    public void showToast(int resId) {
        SetStateCommand setStateCommand
            = new SetStateCommand(resId);
        viewCommands.beforeApply(setStateCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.showToast(resId);
        }

        viewCommands.afterApply(setStateCommand);
    }

    /**
     * The draft text is applied once. If the screen is detached, the text is applied on the next
     * attach and then dropped, so a later re-attach does not apply it again.
     */
    @Override
    public void setDraft(String text) {
        SetDraftCommand setDraftCommand
            = new SetDraftCommand(text);
        viewCommands.beforeApply(setDraftCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.setDraft(text);
        }

        viewCommands.afterApply(setDraftCommand);
    }

    /**
     * The boolean is named sent here and hasHeader in the interface, and it passes through
     * unchanged. Only the newest flag and permissions pair stays queued.
     */
    @Override
    public void updateMessagePermissions(boolean sent, Permissions messagePermissions) {
        UpdateMessagePermissionsCommand updateMessagePermissionsCommand
            = new UpdateMessagePermissionsCommand(sent, messagePermissions);
        viewCommands.beforeApply(updateMessagePermissionsCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.updateMessagePermissions(sent, messagePermissions);
        }

        viewCommands.afterApply(updateMessagePermissionsCommand);
    }

    /**
     * Every batch is kept and replays in call order. Two updates with different message lists
     * therefore both reach a view that attaches later, the earlier one first.
     */
    @Override
    public void updateMessage(List<MessageResponse> messages, Chat chat) {
        UpdateMessageCommand updateMessageCommand
            = new UpdateMessageCommand(messages, chat);
        viewCommands.beforeApply(updateMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.updateMessage(messages, chat);
        }

        viewCommands.afterApply(updateMessageCommand);
    }

    /**
     * Each removal stays queued. A view that attaches later replays every removal in order,
     * interleaved with any updateMessage commands by their call order.
     */
    @Override
    public void removeMessageWithoutNotify(String messageId) {
        RemoveMessageWithoutNotifyCommand removeMessageWithoutNotifyCommand
            = new RemoveMessageWithoutNotifyCommand(messageId);
        viewCommands.beforeApply(removeMessageWithoutNotifyCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.removeMessageWithoutNotify(messageId);
        }

        viewCommands.afterApply(removeMessageWithoutNotifyCommand);
    }

    /**
     * Uses ShowStateCommand on the "STATE" tag. Because it evicts a queued onError or
     * updateHistoryState, a view that attaches after hideLoading gets neither of them replayed.
     */
    @Override
    public void hideLoading() {
        ShowStateCommand showStateCommand
            = new ShowStateCommand();
        viewCommands.beforeApply(showStateCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(showStateCommand);
    }

    /**
     * ShowStateErrorCommand keeps the throwable under "STATE". Until another "STATE" command
     * replaces it, it is applied again on each attach, so the same error can be shown more than
     * once.
     */
    @Override
    public void onError(Throwable e) {
        ShowStateErrorCommand showStateErrorCommand
            = new ShowStateErrorCommand(e);
        viewCommands.beforeApply(showStateErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.onError(e);
        }

        viewCommands.afterApply(showStateErrorCommand);
    }

    /**
     * The permissions are delivered once. If they arrive while detached, they wait for the next
     * attach, run, and are then removed.
     */
    @Override
    public void updateChatPermissions(ChatPermissions chatPermissions) {
        UpdateChatPermissionsCommand updateChatPermissionsCommand
            = new UpdateChatPermissionsCommand(chatPermissions);
        viewCommands.beforeApply(updateChatPermissionsCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.updateChatPermissions(chatPermissions);
        }

        viewCommands.afterApply(updateChatPermissionsCommand);
    }

    /**
     * This command has no arguments. Repeated calls keep a single queued command, which replays on
     * each attach.
     */
    @Override
    public void initSpamOpponentLocked() {
        InitSpamOpponentLockedCommand initSpamOpponentLockedCommand
            = new InitSpamOpponentLockedCommand();
        viewCommands.beforeApply(initSpamOpponentLockedCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.initSpamOpponentLocked();
        }

        viewCommands.afterApply(initSpamOpponentLockedCommand);

    }

    /**
     * AddToEndSingleStrategy matches by class, and ShowFooterErrorCommand is a different class, so
     * both footer commands can be queued at once. For example, progress, then error, then progress
     * leaves the queue as error followed by progress, because the second progress removes the
     * first before being added.
     */
    @Override
    public void showFooterProgress() {
        ShowFooterProgressCommand showFooterProgressCommand
            = new ShowFooterProgressCommand();
        viewCommands.beforeApply(showFooterProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.showFooterProgress();
        }

        viewCommands.afterApply(showFooterProgressCommand);

    }

    /**
     * On the "STATE" tag, so this call replaces a queued toast, loading, error or text command.
     * The reverse also holds: updateHistoryState(h, p, 5) followed by hideLoading leaves only
     * hideLoading. The Integer position is stored as given, null included.
     */
    @Override
    public void updateHistoryState(ChatHistory chatHistory, Permissions messagePermissions, Integer messagesPosition) {
        UpdateHistoryStateCommand updateHistoryStateCommand
            = new UpdateHistoryStateCommand(chatHistory, messagePermissions, messagesPosition);
        viewCommands.beforeApply(updateHistoryStateCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.updateHistoryState(chatHistory, messagePermissions, messagesPosition);
        }

        viewCommands.afterApply(updateHistoryStateCommand);

    }

    /**
     * Only the newest flag stays queued. For example, true followed by false replays just false.
     */
    @Override
    public void initSmsValidationBottomView(boolean isVisible) {
        InitSmsValidationBottomViewCommand initSmsValidationBottomViewCommand
            = new InitSmsValidationBottomViewCommand(isVisible);
        viewCommands.beforeApply(initSmsValidationBottomViewCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.initSmsValidationBottomView(isVisible);
        }

        viewCommands.afterApply(initSmsValidationBottomViewCommand);
    }

    /**
     * Only the newest footer error stays queued. It sits alongside a queued footer progress
     * command and does not replace it.
     */
    @Override
    public void showFooterError(Throwable e) {
        ShowFooterErrorCommand showFooterErrorCommand
            = new ShowFooterErrorCommand(e);
        viewCommands.beforeApply(showFooterErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.showFooterError(e);
        }

        viewCommands.afterApply(showFooterErrorCommand);

    }

    /**
     * The failed item model is delivered once. If it arrives while detached, it waits for the next
     * attach and is then removed.
     */
    @Override
    public void showErrorMessage(MessageAdapterModel messageAdapterModel) {
        ShowErrorMessageCommand showErrorMessageCommand
            = new ShowErrorMessageCommand(messageAdapterModel);
        viewCommands.beforeApply(showErrorMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.showErrorMessage(messageAdapterModel);
        }

        viewCommands.afterApply(showErrorMessageCommand);

    }

    /**
     * Only the newest visibility flag stays queued, and it replays on each attach.
     */
    @Override
    public void initUntrustedView(boolean visible) {
        InitUntrustedViewCommand initUntrustedViewCommand
            = new InitUntrustedViewCommand(visible);
        viewCommands.beforeApply(initUntrustedViewCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.initUntrustedView(visible);
        }

        viewCommands.afterApply(initUntrustedViewCommand);

    }

    /**
     * Queue handling comes from ClearStateStrategy rather than a stock Moxy strategy. The call
     * still reaches attached views through the same sequence: beforeApply, forward, afterApply.
     */
    @Override
    public void clearState() {
        ClearStateCommand clearStateCommand
            = new ClearStateCommand();
        viewCommands.beforeApply(clearStateCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.clearState();
        }

        viewCommands.afterApply(clearStateCommand);

    }

    /**
     * SkipStrategy leaves the queue untouched, so nothing is recorded. With no view attached, the
     * event is dropped, and it never replays. The "updateChatAction" tag it shares with the end
     * command plays no part under this strategy.
     */
    @Override
    public void updateChatActionStarted(ActionStartEvent.ActionStartData data) {
        UpdateChatActionStartCommand updateChatActionStartCommand
            = new UpdateChatActionStartCommand(data);
        viewCommands.beforeApply(updateChatActionStartCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.updateChatActionStarted(data);
        }

        viewCommands.afterApply(updateChatActionStartCommand);

    }

    /**
     * The date and the int are stored as given. Only the newest pair stays queued.
     */
    @Override
    public void initSpamViewDate(Date spamDate, int simpleDateFormat) {
        InitSpamViewDateCommand initSpamViewDateCommand
            = new InitSpamViewDateCommand(spamDate, simpleDateFormat);
        viewCommands.beforeApply(initSpamViewDateCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.initSpamViewDate(spamDate, simpleDateFormat);
        }

        viewCommands.afterApply(initSpamViewDateCommand);

    }

    /**
     * SetStateTextCommand places the header under "STATE", so it competes with toast, loading,
     * error and history state for the single slot of that tag.
     */
    @Override
    public void showMessage(String header) {
        SetStateTextCommand setStateTextCommand
            = new SetStateTextCommand(header);
        viewCommands.beforeApply(setStateTextCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.showMessage(header);
        }

        viewCommands.afterApply(setStateTextCommand);

    }

    /**
     * Only the newest id list stays queued. If two deletions happen while detached, only the
     * second list replays.
     */
    @Override
    public void notifySelectedMessagesDeleted(List<String> messageIds) {
        SelectedMessagesDeletedCommand selectedMessagesDeletedCommand
            = new SelectedMessagesDeletedCommand(messageIds);
        viewCommands.beforeApply(selectedMessagesDeletedCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.notifySelectedMessagesDeleted(messageIds);
        }

        viewCommands.afterApply(selectedMessagesDeletedCommand);

    }

    /**
     * Like the start event, the end event is never recorded. A view that attaches later does not
     * learn that an action ended.
     */
    @Override
    public void updateChatActionEnded(ActionEndEvent.ActionEndData data) {
        UpdateChatActionEndCommand updateChatActionEndCommand
            = new UpdateChatActionEndCommand(data);
        viewCommands.beforeApply(updateChatActionEndCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.updateChatActionEnded(data);
        }

        viewCommands.afterApply(updateChatActionEndCommand);

    }

    /**
     * The data model is delivered once. If it arrives while detached, it waits for the next attach
     * and is then removed.
     */
    @Override
    public void updateChatObject(ChatObjectDataModel chatObjectDataModel) {
        UpdateChatObjectCommand updateChatObjectCommand
            = new UpdateChatObjectCommand(chatObjectDataModel);
        viewCommands.beforeApply(updateChatObjectCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.updateChatObject(chatObjectDataModel);
        }

        viewCommands.afterApply(updateChatObjectCommand);

    }

    /**
     * Delivered once. A success signal raised while detached fires on the next attach and is not
     * repeated.
     */
    @Override
    public void messageSuccessfullyUpdated() {
        MessageSuccessfullyUpdatedCommand messageSuccessfullyUpdatedCommand
            = new MessageSuccessfullyUpdatedCommand();
        viewCommands.beforeApply(messageSuccessfullyUpdatedCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.messageSuccessfullyUpdated();
        }

        viewCommands.afterApply(messageSuccessfullyUpdatedCommand);

    }

    /**
     * Delivered once. A deletion seen while detached waits in the queue and fires exactly once on
     * the next attach.
     */
    @Override
    public void onChatDeleted() {
        ChatDeletedCommand chatDeletedCommand
            = new ChatDeletedCommand();
        viewCommands.beforeApply(chatDeletedCommand);

        if (hasNotView()) {
            return;
        }

        for (MessagingView view : views) {
            view.onChatDeleted();
        }

        viewCommands.afterApply(chatDeletedCommand);

    }

    /**
     * Like every command here, this is an inner non-static class, so each instance holds a
     * reference to this view state. The string passed to super is the command's tag. On replay,
     * apply calls the matching view method with the stored fields.
     */
    public class ShowLostInternetCommand
        extends ViewCommand<MessagingView> {
        public final boolean visible;

        public ShowLostInternetCommand(boolean visible)
        {
            super("showLostInternet", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MessagingView view) {
            view.showLostInternet(visible);
        }
    }

    public class ViewStateCommand
        extends ViewCommand<MessagingView> {
        public final int state;

        public ViewStateCommand(int state)
        {
            // The only command with "VIEW_STATE", so it never evicts, or is evicted by, the
            // "STATE" group.
            super("VIEW_STATE", AddToEndSingleTagStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(MessagingView view) {
            view.setViewState(state);
        }
    }

    public class ShowPhotoProgressCommand
        extends ViewCommand<MessagingView> {
        public final int progress;
        public final String uri;

        public ShowPhotoProgressCommand(int progress, String uri)
        {
            // One queue entry per call, which is never merged with others.
            super("showPhotoProgress", AddToEndStrategy.class);
            this.progress = progress;
            this.uri = uri;
        }

        @Override
        public void apply(MessagingView view) {
            view.showPhotoProgress(progress, uri);
        }
    }

    public class UpdateMessagesCommand
        extends ViewCommand<MessagingView> {
        public final ChatHistory chatHistory;
        public final Permissions messagePermissions;

        public UpdateMessagesCommand(ChatHistory chatHistory, Permissions messagePermissions)
        {
            // AddToEndSingleStrategy removes an earlier command of the same class, so the tag
            // string does not decide eviction here.
            super("updateMessages", AddToEndSingleStrategy.class);
            this.chatHistory = chatHistory;
            this.messagePermissions = messagePermissions;
        }

        @Override
        public void apply(MessagingView view) {
            view.updateMessages(chatHistory, messagePermissions);
        }
    }

    public class HideNotificationCommand
        extends ViewCommand<MessagingView> {
        public final String chatId;
        public final String latestMessageId;

        public HideNotificationCommand(String chatId, String latestMessageId)
        {
            super("hideNotification", AddToEndSingleStrategy.class);
            this.chatId = chatId;
            this.latestMessageId = latestMessageId;
        }

        @Override
        public void apply(MessagingView view) {
            view.hideNotification(chatId, latestMessageId);
        }
    }

    public class UpdateStatusCommand
        extends ViewCommand<MessagingView> {
        public final ActivityUpdatedEvent.Status status;
        public final Date date;

        public UpdateStatusCommand(ActivityUpdatedEvent.Status status, Date date)
        {
            // The Date reference is stored without a copy, so a replay reads that object as it is
            // at replay time.
            super("updateStatus", OneExecutionStateStrategy.class);
            this.status = status;
            this.date = date;
        }

        @Override
        public void apply(MessagingView view) {
            view.updateStatus(status, date);
        }
    }

    public class ShowSmsValidationCommand
        extends ViewCommand<MessagingView> {

        public ShowSmsValidationCommand()
        {
            super("showSmsValidation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MessagingView view) {
            view.showSmsValidation();
        }
    }

    public class UpdateParticipantsCommand
        extends ViewCommand<MessagingView> {
        public final List<Participant> participants;

        public UpdateParticipantsCommand(List<Participant> participants)
        {
            super("updateParticipants", AddToEndSingleStrategy.class);
            this.participants = participants;
        }

        @Override
        public void apply(MessagingView view) {
            view.updateParticipants(participants);
        }
    }

    public class SetStateCommand
        extends ViewCommand<MessagingView> {
        public final int state;

        public SetStateCommand(int state)
        {
            // Despite the class name, apply calls showToast with the stored int.
            super("STATE", AddToEndSingleTagStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(MessagingView view) {
            view.showToast(state);
        }
    }

    public class SetDraftCommand
        extends ViewCommand<MessagingView> {
        public final String text;

        public SetDraftCommand(String text)
        {
            super("setDraft", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(MessagingView view) {
            view.setDraft(text);
        }
    }

    public class UpdateMessagePermissionsCommand
        extends ViewCommand<MessagingView> {
        public final boolean sent;
        public final Permissions messagePermissions;

        public UpdateMessagePermissionsCommand(boolean sent, Permissions messagePermissions)
        {
            super("updateMessagePermissions", AddToEndSingleStrategy.class);
            this.sent = sent;
            this.messagePermissions = messagePermissions;
        }

        @Override
        public void apply(MessagingView view) {
            view.updateMessagePermissions(sent, messagePermissions);
        }
    }

    public class UpdateMessageCommand
        extends ViewCommand<MessagingView> {
        public final List<MessageResponse> messages;
        public final Chat chat;

        public UpdateMessageCommand(List<MessageResponse> messages, Chat chat)
        {
            super("updateMessage", AddToEndStrategy.class);
            this.messages = messages;
            this.chat = chat;
        }

        @Override
        public void apply(MessagingView view) {
            view.updateMessage(messages, chat);
        }
    }

    public class RemoveMessageWithoutNotifyCommand
        extends ViewCommand<MessagingView> {
        public final String messageId;

        public RemoveMessageWithoutNotifyCommand(String messageId)
        {
            super("removeMessageWithoutNotify", AddToEndStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(MessagingView view) {
            view.removeMessageWithoutNotify(messageId);
        }
    }

    public class ShowStateCommand
        extends ViewCommand<MessagingView> {

        public ShowStateCommand()
        {
            // Carries no data. Its tag alone lets it evict other "STATE" commands, and apply calls
            // hideLoading.
            super("STATE", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(MessagingView view) {
            view.hideLoading();
        }
    }

    public class ShowStateErrorCommand
        extends ViewCommand<MessagingView> {
        public final Throwable e;

        public ShowStateErrorCommand(Throwable e)
        {
            // The same throwable instance is reused on every replay.
            super("STATE", AddToEndSingleTagStrategy.class);
            this.e = e;
        }

        @Override
        public void apply(MessagingView view) {
            view.onError(e);
        }
    }

    public class UpdateChatPermissionsCommand
        extends ViewCommand<MessagingView> {
        public final ChatPermissions chatPermissions;

        public UpdateChatPermissionsCommand(ChatPermissions chatPermissions)
        {
            super("updateChatPermissions", OneExecutionStateStrategy.class);
            this.chatPermissions = chatPermissions;
        }

        @Override
        public void apply(MessagingView view) {
            view.updateChatPermissions(chatPermissions);
        }
    }

    public class InitSpamOpponentLockedCommand
        extends ViewCommand<MessagingView> {

        public InitSpamOpponentLockedCommand()
        {
            super("initSpamOpponentLocked", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MessagingView view) {
            view.initSpamOpponentLocked();
        }
    }

    public class ShowFooterProgressCommand
        extends ViewCommand<MessagingView> {

        public ShowFooterProgressCommand()
        {
            super("showFooterProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MessagingView view) {
            view.showFooterProgress();
        }
    }

    public class UpdateHistoryStateCommand
        extends ViewCommand<MessagingView> {
        public final ChatHistory chatHistory;
        public final Permissions messagePermissions;
        public final Integer messagesPosition;

        public UpdateHistoryStateCommand(ChatHistory chatHistory, Permissions messagePermissions, Integer messagesPosition)
        {
            // Shares "STATE" with four other commands, so only one of the five is queued at a
            // time.
            super("STATE", AddToEndSingleTagStrategy.class);
            this.chatHistory = chatHistory;
            this.messagePermissions = messagePermissions;
            this.messagesPosition = messagesPosition;
        }

        @Override
        public void apply(MessagingView view) {
            view.updateHistoryState(chatHistory, messagePermissions, messagesPosition);
        }
    }

    public class InitSmsValidationBottomViewCommand
        extends ViewCommand<MessagingView> {
        public final boolean isVisible;

        public InitSmsValidationBottomViewCommand(boolean isVisible)
        {
            super("initSmsValidationBottomView", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(MessagingView view) {
            view.initSmsValidationBottomView(isVisible);
        }
    }

    public class ShowFooterErrorCommand
        extends ViewCommand<MessagingView> {
        public final Throwable e;

        public ShowFooterErrorCommand(Throwable e)
        {
            super("showFooterError", AddToEndSingleStrategy.class);
            this.e = e;
        }

        @Override
        public void apply(MessagingView view) {
            view.showFooterError(e);
        }
    }

    public class ShowErrorMessageCommand
        extends ViewCommand<MessagingView> {
        public final MessageAdapterModel messageAdapterModel;

        public ShowErrorMessageCommand(MessageAdapterModel messageAdapterModel)
        {
            super("showErrorMessage", OneExecutionStateStrategy.class);
            this.messageAdapterModel = messageAdapterModel;
        }

        @Override
        public void apply(MessagingView view) {
            view.showErrorMessage(messageAdapterModel);
        }
    }

    public class InitUntrustedViewCommand
        extends ViewCommand<MessagingView> {
        public final boolean visible;

        public InitUntrustedViewCommand(boolean visible)
        {
            super("initUntrustedView", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MessagingView view) {
            view.initUntrustedView(visible);
        }
    }

    public class ClearStateCommand
        extends ViewCommand<MessagingView> {

        public ClearStateCommand()
        {
            // The only command that uses ClearStateStrategy.
            super("clearState", ClearStateStrategy.class);
        }

        @Override
        public void apply(MessagingView view) {
            view.clearState();
        }
    }

    public class UpdateChatActionStartCommand
        extends ViewCommand<MessagingView> {
        public final ActionStartEvent.ActionStartData data;

        public UpdateChatActionStartCommand(ActionStartEvent.ActionStartData data)
        {
            // The tag is unused, since SkipStrategy never places this command in the queue.
            super("updateChatAction", SkipStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(MessagingView view) {
            view.updateChatActionStarted(data);
        }
    }

    public class InitSpamViewDateCommand
        extends ViewCommand<MessagingView> {
        public final Date spamDate;
        public final int simpleDateFormat;

        public InitSpamViewDateCommand(Date spamDate, int simpleDateFormat)
        {
            super("initSpamViewDate", AddToEndSingleStrategy.class);
            this.spamDate = spamDate;
            this.simpleDateFormat = simpleDateFormat;
        }

        @Override
        public void apply(MessagingView view) {
            view.initSpamViewDate(spamDate, simpleDateFormat);
        }
    }

    public class SetStateTextCommand
        extends ViewCommand<MessagingView> {
        public final String header;

        public SetStateTextCommand(String header)
        {
            // apply calls showMessage with the stored header string.
            super("STATE", AddToEndSingleTagStrategy.class);
            this.header = header;
        }

        @Override
        public void apply(MessagingView view) {
            view.showMessage(header);
        }
    }

    public class SelectedMessagesDeletedCommand
        extends ViewCommand<MessagingView> {
        public final List<String> messageIds;

        public SelectedMessagesDeletedCommand(List<String> messageIds)
        {
            // Stores the id list reference as passed, with no copy.
            super("selectedMessagesDeleted", AddToEndSingleStrategy.class);
            this.messageIds = messageIds;
        }

        @Override
        public void apply(MessagingView view) {
            view.notifySelectedMessagesDeleted(messageIds);
        }
    }

    public class UpdateChatActionEndCommand
        extends ViewCommand<MessagingView> {
        public final ActionEndEvent.ActionEndData data;

        public UpdateChatActionEndCommand(ActionEndEvent.ActionEndData data)
        {
            // Never queued, so this tag has no effect on the start command either.
            super("updateChatAction", SkipStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(MessagingView view) {
            view.updateChatActionEnded(data);
        }
    }

    public class UpdateChatObjectCommand
        extends ViewCommand<MessagingView> {
        public final ChatObjectDataModel chatObjectDataModel;

        public UpdateChatObjectCommand(ChatObjectDataModel chatObjectDataModel)
        {
            super("updateChatObject", OneExecutionStateStrategy.class);
            this.chatObjectDataModel = chatObjectDataModel;
        }

        @Override
        public void apply(MessagingView view) {
            view.updateChatObject(chatObjectDataModel);
        }
    }

    public class MessageSuccessfullyUpdatedCommand
        extends ViewCommand<MessagingView> {

        public MessageSuccessfullyUpdatedCommand()
        {
            // Removed after its first successful delivery.
            super("messageSuccessfullyUpdated", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessagingView view) {
            view.messageSuccessfullyUpdated();
        }
    }

    public class ChatDeletedCommand
        extends ViewCommand<MessagingView> {

        public ChatDeletedCommand()
        {
            // Removed after its first successful delivery. Until then, it stays queued across
            // detaches.
            super("chatDeleted", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessagingView view) {
            view.onChatDeleted();
        }
    }
}
