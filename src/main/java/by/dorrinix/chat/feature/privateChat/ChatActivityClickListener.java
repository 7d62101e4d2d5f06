/*
 * Click handler for the chat screen, with its action chosen by kind. Kind 0 sends an
 * OpenObjectEvent for the shown chat's entity to analytics. Any other kind asks the activity's
 * presenter to load messages again.
 */
package by.dorrinix.chat.feature.privateChat;

import analytics.AnalyticsTracker;

import android.view.View;

import by.dorrinix.chat.core.entity.chat.ChatEntity;
import by.dorrinix.chat.core.entity.chat.ChatFull;

import app.events.OpenObjectEvent;

public final class ChatActivityClickListener implements View.OnClickListener {

    public final ChatActivity activity;
    public final int kind;

    public ChatActivityClickListener(ChatActivity chatActivity, int i) {
        this.kind = i;
        this.activity = chatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        ChatActivity chatActivity = this.activity;
        switch (i) {
            case 0:
                // The id stays null when chatFull, its entity or the entity's id is null. In that
                // case the click is ignored and nothing is tracked.
                String id = null;
                ChatFull chatFull = chatActivity.chatFull;
                ChatEntity entity;
                if (!(chatFull == null || (entity = chatFull.entity) == null)) {
                    id = entity.getId();
                }
                if (id != null) {
                    AnalyticsTracker.track(new OpenObjectEvent(id));
                    return;
                }
                return;
            default:
                // Every kind other than 0 goes here, so a listener built with 1 or any other value
                // reloads messages.
                chatActivity.getPresenter().loadMessages();
                return;
        }
    }
}
