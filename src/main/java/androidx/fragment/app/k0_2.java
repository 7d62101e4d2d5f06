package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * The app's back-press callbacks, by mode. Mode 1: the payment screens close on back.
 */
public final class k0_2 extends OnBackPressedCallback {
    public final int mode;
    public final Activity activity;

    public k0_2(int mode, Activity activity, boolean enabled) {
        super(enabled);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (mode) {
            default:
                activity.finish();
                break;
        }
    }
}
