/*
 * Click handler for the two buttons of an UntrustedChatView. It works on the DirectChatActivity
 * reached through the view's chatListener. Kind 0 marks the chat not accepted and asks the
 * presenter for ChatAction.CHANGE_STATUS. Any other kind marks it accepted and calls acceptChat.
 * Both then hide the untrusted-chat view and update the chat state. With no chatListener, the
 * click does nothing.
 */
package by.dorrinix.chat.ui.view;

import android.view.View;

import chataction.ChatAction;
import by.dorrinix.chat.feature.messaging.DialogConfirmListener;
import by.dorrinix.chat.feature.messaging.DirectChatActivity;
import by.dorrinix.ui.base.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class UntrustedChatClickListener implements View.OnClickListener {
    // Fields
    public final UntrustedChatView view;
    public final int kind;

    // Constructor
    public UntrustedChatClickListener(UntrustedChatView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    // Logic

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.view, "this$0");
                DialogConfirmListener dialogConfirmListener = this.view.chatListener;
                if (dialogConfirmListener != null) {
                    DirectChatActivity directChatActivity = dialogConfirmListener.activity;
                    // The flag and the presenter call come first, and updateChatState runs last,
                    // after both.
                    directChatActivity.untrustedChatAccepted = false;
                    directChatActivity.getPresenter().changeChatAction(ChatAction.CHANGE_STATUS);
                    UntrustedChatView untrustedView = directChatActivity.getUntrustedChatView();
                    // If the activity returns no view, this throws a NullPointerException before
                    // anything is hidden.
                    Intrinsics.checkNotNullExpressionValue(untrustedView, "access$getUntrustedChatView(...)");
                    ViewHelpers.hide(untrustedView);
                    directChatActivity.updateChatState();
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(this.view, "this$0");
                DialogConfirmListener dialogConfirmListener2 = this.view.chatListener;
                if (dialogConfirmListener2 != null) {
                    DirectChatActivity directChatActivity2 = dialogConfirmListener2.activity;
                    // The accept path mirrors kind 0 and differs only in the flag value and the
                    // presenter call.
                    directChatActivity2.untrustedChatAccepted = true;
                    directChatActivity2.getPresenter().acceptChat();
                    UntrustedChatView untrustedView2 = directChatActivity2.getUntrustedChatView();
                    Intrinsics.checkNotNullExpressionValue(untrustedView2, "access$getUntrustedChatView(...)");
                    ViewHelpers.hide(untrustedView2);
                    directChatActivity2.updateChatState();
                }
                break;
        }
    }
}
