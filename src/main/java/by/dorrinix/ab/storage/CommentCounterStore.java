/*
 * Stores the comment count in the private "counters" preferences file, then asks each
 * DrawerController in the public listeners set to refresh its chat counter. Callers add and remove
 * entries in that set themselves.
 */
package by.dorrinix.ab.storage;

import android.content.Context;
import android.content.SharedPreferences;

import by.dorrinix.advert.activity.DrawerController;

import androidx.collection.ArraySet;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class CommentCounterStore {

    public final SharedPreferences prefs;

    public final ArraySet listeners;

    public CommentCounterStore(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Going through the application context means that any Context passed in, including an
        // activity, opens the same process-wide file.
        final SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("counters", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        this.prefs = prefs;
        listeners = new ArraySet(0);
    }

    public final void setCommentCount(final int count) {
        // commit() blocks until the write has finished, so the loop below runs only after the
        // value is stored.
        prefs.edit().putInt("comments", count).commit();
        final Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DrawerController) it.next()).updateChatCounter();
        }
    }
}
