/*
 * Confirmation-dialog listener for DirectChatActivity that asks the presenter to change the chat
 * action. Variant 0 requests DELETE and any other value requests CLEAR. The clicked button index
 * is never read, so the action depends only on the variant.
 */
package by.dorrinix.chat.feature.messaging;

import android.content.DialogInterface;

import chataction.ChatAction;

public final class DirectChatDialogListener implements DialogInterface.OnClickListener {
    public final int variant;

    public DirectChatDialogListener(DirectChatActivity directChatActivity, int variant) {
        this.variant = variant;
        this.activity = directChatActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.variant) {
            case 0:
                int i2 = DirectChatActivity.NO_FLAGS;
                this.activity.getPresenter().changeChatAction(ChatAction.DELETE);
                return;
            default:
                int i3 = DirectChatActivity.NO_FLAGS;
                this.activity.getPresenter().changeChatAction(ChatAction.CLEAR);
                return;
        }
    }

    public final DirectChatActivity activity;
}
