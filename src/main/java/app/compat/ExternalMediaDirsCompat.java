/*
 * Returns the context's external media directories straight from Context.getExternalMediaDirs.
 */
package app.compat;

import android.content.Context;

import java.io.File;

public abstract class ExternalMediaDirsCompat {
    public static File[] getExternalMediaDirs(Context context) {
        return context.getExternalMediaDirs();
    }
}
