package by.dorrinix.payment.feature.base;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * The app's back-press callbacks, by mode. Mode 1: the payment screens close on back.
 */
public final class CloseOnBackCallback extends OnBackPressedCallback {
    public final int mode;
    public final Activity activity;

    public CloseOnBackCallback(int mode, Activity activity, boolean enabled) {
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
