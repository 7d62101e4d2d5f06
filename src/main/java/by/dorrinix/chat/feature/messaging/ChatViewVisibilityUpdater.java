/*
 * Holds three flags for a direct chat screen and, when updateViewVisibility is called, shows or
 * hides the SMS-validation notice, the spam notice, the block notice and the message editor. The
 * flags are public and mutable, and changing them has no visible effect until the update method
 * runs again.
 */
package by.dorrinix.chat.feature.messaging;

import by.dorrinix.chat.ui.view.ChatBlockView;
import by.dorrinix.chat.ui.view.ChatSpamView;
import by.dorrinix.chat.ui.view.MessageEditorView;
import by.dorrinix.chat.ui.view.NotSmsValidatedView;
import by.dorrinix.ui.base.ViewHelpers;

public final class ChatViewVisibilityUpdater {

    /**
     * Initial state is validated, not spam-flagged (Java's false default) and editor enabled, so
     * the first update shows the editor.
     */
    public ChatViewVisibilityUpdater(DirectChatActivity activity) {
        this.activity = activity;
        this.editorEnabled = true;
        this.smsValidated = true;
    }

    // Shows exactly one of: SMS validation notice, spam notice, editor or block notice.
    public final void updateViewVisibility() {
        // The flags are checked in priority order: validation first, then spam, then editor. While
        // unvalidated, only the validation notice is touched and the other views keep their last
        // state.
        if (!this.smsValidated) {
            int i = DirectChatActivity.NO_FLAGS;
            NotSmsValidatedView notSmsValidatedView = this.activity.getBinding().notSmsValidated;
            ViewHelpers.show(notSmsValidatedView);
        } else {
            int i2 = DirectChatActivity.NO_FLAGS;
            NotSmsValidatedView notSmsValidatedView2 = this.activity.getBinding().notSmsValidated;
            ViewHelpers.hide(notSmsValidatedView2);
            if (this.spamFlagged) {
                ChatSpamView chatSpamView = this.activity.getBinding().chatSpam;
                ViewHelpers.show(chatSpamView);
            } else {
                ChatSpamView chatSpamView2 = this.activity.getBinding().chatSpam;
                ViewHelpers.hide(chatSpamView2);
                ChatBlockView chatBlockView = this.activity.getBinding().chatBlock;
                ViewHelpers.hide(chatBlockView);
                // With validated true, spam false and editor false, the spam notice is hidden, the
                // block notice is hidden and then shown, and the editor is hidden.
                if (this.editorEnabled) {
                    MessageEditorView messageEditorView = this.activity.getMessageEditor();
                    ViewHelpers.show(messageEditorView);
                } else {
                    ChatBlockView chatBlockView2 = this.activity.getBinding().chatBlock;
                    ViewHelpers.show(chatBlockView2);
                    MessageEditorView messageEditorView2 = this.activity.getMessageEditor();
                    ViewHelpers.hide(messageEditorView2);
                }
            }
        }
    }

    public final DirectChatActivity activity;
    public boolean editorEnabled;
    public boolean smsValidated;
    public boolean spamFlagged;
}
