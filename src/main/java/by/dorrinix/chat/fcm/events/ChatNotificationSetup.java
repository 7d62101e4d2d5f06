/*
 * Holds the context and app name and defers channel setup to a LazyValue, so the initializer runs
 * only when the notifier is first used.
 */
package by.dorrinix.chat.fcm.events;

import android.content.Context;

import lazy.LazyValue;

final public class ChatNotificationSetup {
    public final Context context;
    public final String appName;
    public final LazyValue notifier;

    public ChatNotificationSetup(Context context, String appName) {
        this.context = context;
        this.appName = appName;
        this.notifier = new LazyValue(new ChatChannelInitializer(this));
    }
}
