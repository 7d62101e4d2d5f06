/*
 * Captures the context, ActivityManager and display metrics, and picks a multiplier from the
 * platform version.
 */
package app.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class MemorySizeCalculator {
    public final Context context;
    public final ActivityManager activityManager;
    public final ObjectAdapter displayMetrics;
    /**
     * The value is 4 below API 26 and 1 from API 26 on.
     */
    public static final int POOL_MULTIPLIER = Build.VERSION.SDK_INT < 26 ? 4 : 1;
    public float multiplier;

    public MemorySizeCalculator(Context context) {
        this.multiplier = POOL_MULTIPLIER;
        this.context = context;
        this.activityManager = (ActivityManager)context.getSystemService("activity");
        this.displayMetrics = new ObjectAdapter(context.getResources().getDisplayMetrics(), 0);
        // Low-RAM devices on API 26 and later get a multiplier of 0, overriding the default.
        if(Build.VERSION.SDK_INT >= 26 && activityManager.isLowRamDevice()) {
            this.multiplier = 0.0f;
        }
    }
}
