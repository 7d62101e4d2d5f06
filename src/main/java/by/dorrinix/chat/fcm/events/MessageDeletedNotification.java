/*
 * Content for a chat messages-deleted push. It parses the JSON under the "data" key to find the
 * chat id, which serves as the notification tag, and the ids of the deleted messages. The caller
 * uses these to cancel notifications instead of posting one, which is why the display getters
 * return nothing. Both getters parse the payload separately, each time they are called.
 */
package by.dorrinix.chat.fcm.events;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import by.dorrinix.chat.fcm.entity.ChatMessageDelete;
import by.dorrinix.chat.fcm.notification.NotificationContent;

import collections.CollectionUtils;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.firebase.messaging.RemoteMessage;

final public class MessageDeletedNotification extends NotificationContent {
    public final RemoteMessage remoteMessage;
    /**
     * Built once per instance from the Moshi passed in and reused by both getters.
     */
    public final JsonAdapter chatDeleteAdapter;

    public MessageDeletedNotification(RemoteMessage remoteMessage, Moshi moshi) {
        super(remoteMessage, moshi);
        this.remoteMessage = remoteMessage;
        this.chatDeleteAdapter = moshi.adapter(ChatMessageDelete.class);
    }

    @Override
    public final String getNotificationTag() {
        try {
            Map<String, String> data = this.remoteMessage.getData();
            String chatId = "";
            if (data.containsKey("data")) {
                String existMessageData = data.get("data");
                // A key present with a null value is parsed as an empty string rather than
                // skipped.
                if (existMessageData == null) existMessageData = "";

                ChatMessageDelete messageDelete = (ChatMessageDelete) this.chatDeleteAdapter.fromJson(existMessageData);
                if (messageDelete != null) {
                    if (messageDelete.getChatId() != null) {
                        chatId = messageDelete.getChatId();
                    }
                }
            }

            return chatId;
        } catch (Throwable thrown) {
            // JSON parse errors leave this method unchanged, including checked IOExceptions from
            // the adapter.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns null when there is no "data" key, the JSON parses to null, or it has no message
     * list. Otherwise it returns one entry per message id, each the absolute value of that id's
     * String hash code. For example, message "a" maps to 97.
     */
    public final ArrayList<Integer> getMessageIds() {
        try {
            ArrayList<Integer> ids = null;

            Map<String, String> data = this.remoteMessage.getData();
            if (data.containsKey("data")) {
                String existMessageData = data.get("data");
                if (existMessageData == null) existMessageData = "";

                ChatMessageDelete messageDelete = (ChatMessageDelete) this.chatDeleteAdapter.fromJson(existMessageData);
                if (messageDelete != null) {
                    List<String> messages = messageDelete.getMessages();
                    if (messages != null) {
                        // Presizes the list to the message count, or to the helper's default size.
                        ids = new ArrayList<>(CollectionUtils.sizeOrDefault(messages));
                        Iterator<String> iterator = messages.iterator();

                        while (iterator.hasNext()) {
                            String messageId = iterator.next();
                            // Duplicate message ids give duplicate entries, and two different ids
                            // can share a hash.
                            ids.add(Math.abs(messageId.hashCode()));
                        }
                    }
                }
            }

            return ids;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final PendingIntent getContentIntent(Context context) {
        return null;
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final Bitmap getLargeIcon() {
        return null;
    }

    @Override
    public final int getNotificationId() {
        // A fixed placeholder, since deletions address existing notifications by the ids from
        // getMessageIds instead.
        return -1;
    }

    // Rethrows checked exceptions from the JSON adapter without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites and the cast is erased, so any Throwable
        // passes unchanged. Callers write throw rethrow(...) only so the compiler sees the branch
        // end.
        throw (T) thrown;
    }
}
