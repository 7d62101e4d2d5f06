/*
 * Runs a block on the Android main thread by posting it to the main Looper.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.TimeUnit;

public final class MainThreadPoster {
    public static final int stable = 0;

    public static void postOnMainThread(Function0 block) {
        TimeUnit timeUnitMillis = TimeUnit.MILLISECONDS;
        Intrinsics.checkNotNullParameter(timeUnitMillis, "timeunit");
        // A zero delay still queues the block behind pending messages, so even a call made on the
        // main thread runs it later, not inline.
        new Handler(Looper.getMainLooper()).postDelayed(() -> block.invoke(), timeUnitMillis.toMillis(0L));
    }
}
