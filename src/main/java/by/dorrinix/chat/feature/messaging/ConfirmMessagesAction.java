/*
 * Acts as a dialog action: when triggered, it hands its stored message list to the chat activity's
 * presenter as a complaint request.
 */
package by.dorrinix.chat.feature.messaging;

import java.util.List;

import by.dorrinix.ui.custom_dialog.ActionListener;

public final class ConfirmMessagesAction implements ActionListener {

    public final DirectChatActivity activity;
    public final List messages;

    public ConfirmMessagesAction(DirectChatActivity activity,
                                 List messages) {
        this.activity = activity;
        this.messages = messages;
    }

    @Override
    public void onAction() {
        // The presenter is looked up when the action runs, not when the action is built.
        activity.getPresenter().sendComplaintByIds(messages);
    }
}
