package androidx.compose.runtime.internal;

import android.os.Build;

/**
 * The platform version read by the app's helpers before version-dependent calls.
 */
public final class InternalConstants {
    public static final int VERSION = Build.VERSION.SDK_INT;

    private InternalConstants() {
    }
}
