package by.dorrinix.chat.feature.messaging;

import by.dorrinix.chat.ui.view.ChatBlockView;
import by.dorrinix.chat.ui.view.ChatSpamView;
import by.dorrinix.chat.ui.view.MessageEditorView;
import by.dorrinix.chat.ui.view.NotSmsValidatedView;

public final class ChatViewVisibilityUpdater {

    /**
     * These defaults let the first update reach the editor branch: SMS validated, editor enabled,
     * spam not flagged.
     */
    public ChatViewVisibilityUpdater(DirectChatActivity activity) {
        this.activity = activity;
        this.editorEnabled = true;
        this.smsValidated = true;
    }

    // Shows exactly one of: SMS validation notice, spam notice, editor or block notice.
    public final void updateViewVisibility() {
        // SMS validation takes precedence. In this branch the spam, block and editor views are not
        // touched and keep their prior state.
        if (!this.smsValidated) {
            int i = DirectChatActivity.NO_FLAGS;
            NotSmsValidatedView notSmsValidatedView = this.activity.getBinding().notSmsValidated;
            com.bumptech.glide.c_2.m0(notSmsValidatedView);
        } else {
            int i2 = DirectChatActivity.NO_FLAGS;
            NotSmsValidatedView notSmsValidatedView2 = this.activity.getBinding().notSmsValidated;
            com.bumptech.glide.c_2.G(notSmsValidatedView2);
            // The spam check is reached only for validated chats. When spam is flagged, the block
            // and editor views are left as they were.
            if (this.spamFlagged) {
                ChatSpamView chatSpamView = this.activity.getBinding().chatSpam;
                com.bumptech.glide.c_2.m0(chatSpamView);
            } else {
                ChatSpamView chatSpamView2 = this.activity.getBinding().chatSpam;
                com.bumptech.glide.c_2.G(chatSpamView2);
                // The block view is reset before the editor check, so it is set again only when
                // the editor is disabled.
                ChatBlockView chatBlockView = this.activity.getBinding().chatBlock;
                com.bumptech.glide.c_2.G(chatBlockView);
                if (this.editorEnabled) {
                    MessageEditorView messageEditorView = this.activity.getMessageEditor();
                    com.bumptech.glide.c_2.m0(messageEditorView);
                } else {
                    ChatBlockView chatBlockView2 = this.activity.getBinding().chatBlock;
                    com.bumptech.glide.c_2.m0(chatBlockView2);
                    MessageEditorView messageEditorView2 = this.activity.getMessageEditor();
                    com.bumptech.glide.c_2.G(messageEditorView2);
                }
            }
        }
    }

    public final DirectChatActivity activity;
    /**
     * Changing these flags has no effect until updateViewVisibility is called again.
     */
    public boolean editorEnabled;
    public boolean smsValidated;
    public boolean spamFlagged;
}
