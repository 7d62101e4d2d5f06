/*
 * Adapts a Kotlin Function1 to Play services success callbacks and to activity result callbacks,
 * passing the success value or the ActivityResult to it unchanged. Which mode it is built with
 * does not change what happens.
 */
package by.dorrinix.authentication.core.smartlock;

// Left out: a minified library constant that only fed an unused local.
// import com.facebook.login.w;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessListener implements OnSuccessListener<Object>, androidx.activity.result.ActivityResultCallback {
    public final int mode;
    /**
     * Must be non-null: each callback checks it and throws NullPointerException naming $tmp0
     * otherwise.
     */
    public final Function1 callback;

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object value) {
        int mode = this.mode;
        Function1 clientInterface = this.callback;
        // Both branches invoke the callback identically.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(clientInterface, "$tmp0");
                clientInterface.invoke(value);
                return;
            default:
                Intrinsics.checkNotNullParameter(clientInterface, "$tmp0");
                clientInterface.invoke(value);
                return;
        }
    }

    public SuccessListener(int mode, Function1 clientInterface) {
        this.mode = mode;
        this.callback = clientInterface;
    }

    @Override // androidx.activity.result.b_2
    public final void onActivityResult(Object value) {
        // The cast throws ClassCastException if this is registered with a contract whose output is
        // not an ActivityResult.
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
        // int loginFlag = w.B0;
        Function1 clientInterface = this.callback;
        Intrinsics.checkNotNullParameter(clientInterface, "$tmp0");
        clientInterface.invoke(result);
    }
}
