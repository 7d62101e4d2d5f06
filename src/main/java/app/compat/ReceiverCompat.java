/*
 * Wraps broadcast receiver registration and foreground service start on a Context.
 */
package app.compat;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import util.RxUtils;

import util.ListUtils;

public abstract class ReceiverCompat {
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler, int flags) {
        // Without the 4 bit, or with a permission given, the receiver is registered directly and
        // only the 1 bit of flags is kept. Example: flags 5 with permission "p" registers with "p"
        // and flags 1. Flags 4 with no permission instead needs ListUtils.checkPermission to
        // return 0 for the package's permission, and throws a RuntimeException naming that
        // permission otherwise.
        if ((flags & 4) == 0 || permission != null) {
            return context.registerReceiver(receiver, filter, permission, handler, flags & 1);
        }
        // A not-exported receiver without a permission is guarded by the app's own dynamic permission
        Object lock = ContextCompat.legacyLock;
        String receiverPermission = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
        if (ListUtils.checkPermission(context, receiverPermission) == 0) {
            return context.registerReceiver(receiver, filter, receiverPermission, handler);
        }
        throw new RuntimeException(RxUtils.concat("Permission ", receiverPermission, " is required by your application to receive broadcasts, please add it to your manifest"));
    }

    public static ComponentName startForegroundService(Context context, Intent intent) {
        return context.startForegroundService(intent);
    }
}
