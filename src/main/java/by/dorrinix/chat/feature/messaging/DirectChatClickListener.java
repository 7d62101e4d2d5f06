/*
 * One click listener class serves three DirectChatActivity buttons, and its variant picks the
 * action.
 */
package by.dorrinix.chat.feature.messaging;

import android.view.View;

public final class DirectChatClickListener implements View.OnClickListener {
    public final int variant;

    public DirectChatClickListener(DirectChatActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Variant 0 makes the presenter send its request, 1 handles the header click, and any
        // other value falls to the presenter's action click.
        switch (this.variant) {
            case 0:
                int i = DirectChatActivity.NO_FLAGS;
                this.activity.getPresenter().sendRequest();
                return;
            case 1:
                int i2 = DirectChatActivity.NO_FLAGS;
                this.activity.handleHeaderClick();
                return;
            default:
                int i3 = DirectChatActivity.NO_FLAGS;
                this.activity.getPresenter().handleActionClick();
                return;
        }
    }

    public final DirectChatActivity activity;
}
