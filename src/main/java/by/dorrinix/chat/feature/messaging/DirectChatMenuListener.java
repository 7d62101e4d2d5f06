/*
 * Popup-menu handler shared by two screens, with the variant deciding which activity type
 * baseActivity is cast to. Variant 0 serves DirectChatActivity and handles the delete, clear,
 * change-status and open-advert items. Any other variant serves ChatActivity and handles only
 * group deletion. Delete and clear only open a confirmation dialog, and the change happens later
 * through the dialog's positive-button listener. Every branch returns true, so the click is
 * treated as consumed even for ids that match no item.
 */
package by.dorrinix.chat.feature.messaging;

import android.view.MenuItem;
import android.widget.PopupMenu;

import by.dorrinix.chat.feature.base.BaseActivity;
import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.advert.DialogClickListener;
import by.dorrinix.chat.core.entity.chat.Chat;
import by.dorrinix.chat.core.entity.chat.ChatEntity;
import by.dorrinix.chat.feature.privateChat.ChatActivity;
import by.dorrinix.ui.custom_dialog.CustomDialogBuilder;
import chataction.ChatAction;
import analytics.AnalyticsTracker;
import app.events.OpenObjectEvent;

public final class DirectChatMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final int variant;

    /**
     * The variant must fit the activity passed in; a mismatch throws ClassCastException on the
     * first menu click.
     */
    public DirectChatMenuListener(BaseActivity baseActivity, int variant) {
        this.variant = variant;
        this.baseActivity = baseActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.variant) {
            case 0:
                DirectChatActivity directChatActivity = (DirectChatActivity) this.baseActivity;
                int i = DirectChatActivity.NO_FLAGS;
                int itemId = menuItem.getItemId();
                if (itemId == R.id.delete) {
                    CustomDialogBuilder customDialogBuilder2 = new CustomDialogBuilder(directChatActivity);
                    customDialogBuilder2.setTitle(R.string.title_chat_delete);
                    customDialogBuilder2.setMessage(R.string.message_chat_delete);
                    // Listener variant 0 makes a confirmed tap request ChatAction.DELETE from the
                    // presenter.
                    customDialogBuilder2.setPositiveButton(R.string.chat_delete_accept, new DirectChatDialogListener(directChatActivity, 0));
                    customDialogBuilder2.setNegativeButton(R.string.decline_button_delete_message);
                    customDialogBuilder2.showDivider = false;
                    customDialogBuilder2.create().show();
                } else if (itemId == R.id.clear) {
                    CustomDialogBuilder customDialogBuilder3 = new CustomDialogBuilder(directChatActivity);
                    customDialogBuilder3.setTitle(R.string.title_clear_chat);
                    customDialogBuilder3.setMessage(R.string.message_clear_chat);
                    // Listener variant 1 makes a confirmed tap request ChatAction.CLEAR.
                    customDialogBuilder3.setPositiveButton(R.string.clear_chat_accept, new DirectChatDialogListener(directChatActivity, 1));
                    customDialogBuilder3.setNegativeButton(R.string.decline_button_delete_message);
                    customDialogBuilder3.showDivider = true;
                    customDialogBuilder3.create().show();
                } else if (itemId == R.id.change_status) {
                    // When editing is enabled the presenter is asked for CHANGE_STATUS; otherwise
                    // this does the same as click-listener variant 0.
                    if (directChatActivity.editingEnabled) {
                        directChatActivity.getPresenter().changeChatAction(ChatAction.CHANGE_STATUS);
                    } else {
                        directChatActivity.getPresenter().sendRequest();
                    }
                } else if (itemId == R.id.permission_open_advert) {
                    Chat chat = directChatActivity.chat;
                    ChatEntity chatEntity;
                    String str;
                    // A missing chat or chat entity leaves the id null, and no event is tracked.
                    if (chat != null && (chatEntity = chat.getChatEntity()) != null) {
                        str = chatEntity.getId();
                    } else {
                        str = null;
                    }
                    // This item only records an OpenObjectEvent with the entity id; nothing else
                    // happens in this branch.
                    if (str != null) {
                        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                        AnalyticsTracker.track(new OpenObjectEvent(str));
                    }
                }
                return true;
            default:
                ChatActivity chatActivity = (ChatActivity) this.baseActivity;
                int i2 = ChatActivity.DEFAULT_FLAGS;
                if (menuItem.getItemId() == R.id.delete) {
                    CustomDialogBuilder customDialogBuilder = new CustomDialogBuilder(chatActivity);
                    customDialogBuilder.setTitle(R.string.title_service_group_delete);
                    customDialogBuilder.setMessage(R.string.message_service_group_delete);
                    // The confirming button goes to DialogClickListener with the selector 3 as
                    // given.
                    customDialogBuilder.setPositiveButton(R.string.chat_delete_accept, new DialogClickListener(chatActivity, 3));
                    customDialogBuilder.setNegativeButton(R.string.decline_button_delete_message);
                    customDialogBuilder.create().show();
                }
                return true;
        }
    }

    public final BaseActivity baseActivity;
}
