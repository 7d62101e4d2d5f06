/*
 * Registers a start-for-result launcher as soon as it is constructed and passes each returned
 * Intent on to the given ResultCallback.
 */
package camera;

import by.dorrinix.ab.activity.reviews_filter.FilterClickListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

public abstract class ResultLauncherBase {
    public static final int resultCode = 0;
    public final androidx.activity.result.ActivityResultLauncher launcher;

    public ResultLauncherBase(androidx.activity.result.ActivityResultCaller caller, ResultCallback listener) {
        // A null caller or listener fails here with an exception before anything is registered.
        Intrinsics.checkNotNullParameter(caller, "caller");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // AndroidX accepts this call only before the caller reaches the started state, so
        // subclasses must be built early, for example as activity fields.
        androidx.activity.result.ActivityResultLauncher resultRegistry = caller.registerForActivityResult(new StartActivityForResult(), new FilterClickListener(listener, 24));
        Intrinsics.checkNotNullExpressionValue(resultRegistry, "registerForActivityResult(...)");
        this.launcher = resultRegistry;
    }
}
