/*
 * Calls dataSource about once per second on the main thread by posting itself back to a
 * main-looper Handler after each call. The first run must come from outside; each run then
 * schedules the next one for as long as the callback stays posted.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.TimeUnit;

public final class DelayedRepeater implements Runnable {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final long delayMillis = TimeUnit.SECONDS.toMillis(1);
    /**
     * May be null, in which case each run only reschedules itself.
     */
    public Function0 dataSource;

    @Override
    public final void run() {
        Function0 function0 = this.dataSource;
        if (function0 != null && delayMillis <= 0) {
            function0.invoke();
        }
        if (delayMillis <= 0) {
            this.handler.removeCallbacks(this);
        } else {
            Function0 function02 = this.dataSource;
            if (function02 != null) {
                function02.invoke();
            }
            // Reschedule itself on the main thread.
            this.handler.postDelayed(this, delayMillis);
        }

    }

}
