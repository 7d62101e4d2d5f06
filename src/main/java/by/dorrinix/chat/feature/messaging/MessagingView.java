/*
 * Declares the calls a presenter makes on the messaging screen, on top of those inherited from
 * BaseView. MessagingViewState implements these methods. It queues each call as a Moxy command and
 * forwards it to the views that are attached. The strategy of each method's command decides
 * whether a view that attaches later gets the call replayed, and how many copies of it are kept.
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

import java.util.Date;
import java.util.List;

import by.dorrinix.chat.feature.base.BaseView;

public interface MessagingView extends BaseView {

    void showLostInternet(boolean isConnected);

    /**
     * Its command is the only one tagged "VIEW_STATE", so a newer call replaces the queued one and
     * only the latest state replays.
     */
    void setViewState(int state);

    void showPhotoProgress(int percent, String uri);

    void updateMessages(ChatHistory chatHistory, Permissions messagePermissions);

    void hideNotification(String id, String clientId);

    void updateStatus(ActivityUpdatedEvent.Status status, Date date);

    void showSmsValidation();

    void updateParticipants(List<Participant> participants);

    void setDraft(String text);

    void updateMessagePermissions(boolean hasHeader, Permissions messagePermissions);

    void updateMessage(List<MessageResponse> message, Chat chat);

    void removeMessageWithoutNotify(String messageId);

    void updateChatPermissions(ChatPermissions chatPermissions);

    void initSpamOpponentLocked();

    void showFooterProgress();

    /**
     * Shares the "STATE" tag with showToast, hideLoading, onError and showMessage. The newest call
     * among these five replaces whichever of them is queued.
     */
    void updateHistoryState(ChatHistory chatHistory, Permissions messagePermissions, Integer messagesPosition);

    void initSmsValidationBottomView(boolean isInit);

    void showFooterError(Throwable e);

    void showErrorMessage(MessageAdapterModel messageAdapterModel);

    void initUntrustedView(boolean show);

    void clearState();

    /**
     * Start and end events are never queued, so a view that is not attached when one arrives never
     * receives it.
     */
    void updateChatActionStarted(ActionStartEvent.ActionStartData actionUpdated);

    void initSpamViewDate(Date spamDate, int simpleDateFormat);

    void notifySelectedMessagesDeleted(List<String> ids);

    void updateChatActionEnded(ActionEndEvent.ActionEndData actionUpdated);

    void updateChatObject(ChatObjectDataModel chatObjectDataModel);

    void messageSuccessfullyUpdated();

    void onChatDeleted();
}
