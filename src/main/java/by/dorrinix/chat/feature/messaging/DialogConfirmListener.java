/*
 * On dialog confirmation, asks the presenter to delete every message whose id is a key of the
 * activity's selectedMessages, then leaves selection mode.
 */
package by.dorrinix.chat.feature.messaging;

import by.dorrinix.ui.custom_dialog.ActionListener;
import kotlin.collections.CollectionsKt;

/**
 * Passes the selected messages to the presenter when the dialog is confirmed.
 */
public final class DialogConfirmListener implements ActionListener {
    public final DirectChatActivity activity;

    public DialogConfirmListener(DirectChatActivity directChatActivity) {
        this.activity = directChatActivity;
    }

    @Override
    public void onAction() {
        // The ids are copied into a list before exitSelectionMode runs.
        this.activity.getPresenter().deleteMessagesByIds(CollectionsKt.toList((Iterable) this.activity.selectedMessages.keySet()));
        this.activity.exitSelectionMode();
    }
}
