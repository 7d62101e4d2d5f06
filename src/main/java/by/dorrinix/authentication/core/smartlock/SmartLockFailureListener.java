/*
 * Routes Play services task outcomes and activity results back into one SmartLockHelper, with the
 * int mode picking the reaction. The helper registers mode 2 for the credential read result and
 * mode 3 for the save result, and passes mode 1 as the failure listener of a save request. Read
 * paths remove the helper's timeoutRunnable from its handler and return to IDLE through
 * resetToIdle. Save paths set IDLE and call submitCredentials on the save listener so sign-in goes
 * on. An instance holds nothing beyond its mode and helper.
 */
package by.dorrinix.authentication.core.smartlock;

import android.app.Activity;
import by.dorrinix.authentication.feature.social.BaseAuthenticationActivity;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;

import logging.Logs;

import kotlin.jvm.internal.Intrinsics;

public final class SmartLockFailureListener implements OnFailureListener, OnCanceledListener, androidx.activity.result.ActivityResultCallback {
    /**
     * 2 parses a read result, 3 handles a save result, 1 logs a save failure and submits, and 0
     * makes onFailure behave like onCanceled.
     */
    public final int mode;
    public final SmartLockHelper helper;

    /**
     * Mode 0 ends a pending read quietly; any other mode logs the error and still submits the
     * credentials, so a failed save does not stop sign-in.
     */
    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception error) {
        int mode = this.mode;
        SmartLockHelper smartLockHelper = this.helper;
        switch (mode) {
            case 0:
                // Throws NullPointerException if constructed with a null helper or handed a null
                // error.
                Intrinsics.checkNotNullParameter(smartLockHelper, "this$0");
                Intrinsics.checkNotNullParameter(error, "it");
                // The IDLE check makes a late failure a no-op once something else, such as a read
                // result, has already set the state back.
                if (smartLockHelper.state != SmartLockState.IDLE) {
                    smartLockHelper.handler.removeCallbacks(smartLockHelper.timeoutRunnable);
                    smartLockHelper.resetToIdle();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(smartLockHelper, "this$0");
                Intrinsics.checkNotNullParameter(error, "it");
                Logs.logger.error(error);
                // Unlike mode 0, resetToIdle is not called here, so the read listener gets no
                // onStateChanged call.
                smartLockHelper.state = SmartLockState.IDLE;
                ((BaseAuthenticationActivity) smartLockHelper.saveListener).submitCredentials();
                return;
        }
    }

    public SmartLockFailureListener(SmartLockHelper smartLockHelper, int mode) {
        this.mode = mode;
        this.helper = smartLockHelper;
    }

    /**
     * The cast to ActivityResult holds because both launchers the helper registers use
     * StartIntentSenderForResult.
     */
    @Override // androidx.activity.result.b_2
    public final void onActivityResult(Object value) {
        int mode = this.mode;
        SmartLockHelper smartLockHelper = this.helper;
        // mode 2 handles the credential read result, other modes the save result
        switch (mode) {
            case 2: {
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
                Intrinsics.checkNotNullParameter(smartLockHelper, "this$0");
                // Removed first so the pending timeout no longer runs once a result has arrived.
                smartLockHelper.handler.removeCallbacks(smartLockHelper.timeoutRunnable);
                try {
                    // getSignInCredentialFromIntent throws ApiException when the intent carries no
                    // credential, for instance after the user backs out of the picker.
                    smartLockHelper.onCredentialRead(smartLockHelper.credentialsClient.getSignInCredentialFromIntent(result.getData()));
                } catch (com.google.android.gms.common.api.ApiException ignored) {
                    // A result that can't be parsed ends like a cancel: IDLE plus
                    // onStateChanged(false).
                    smartLockHelper.resetToIdle();
                }
                return;
            }
            default: {
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
                Intrinsics.checkNotNullParameter(smartLockHelper, "this$0");
                int resultCode = result.getResultCode();
                SaveListener saveListener = smartLockHelper.saveListener;
                // RESULT_OK and every other code end the same way, so declining the save still
                // lets sign-in continue.
                if (resultCode == Activity.RESULT_OK) {
                    smartLockHelper.state = SmartLockState.IDLE;
                    ((BaseAuthenticationActivity) saveListener).submitCredentials();
                } else {
                    smartLockHelper.state = SmartLockState.IDLE;
                    ((BaseAuthenticationActivity) saveListener).submitCredentials();
                }
                return;
            }
        }
    }

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public final void onCanceled() {
        SmartLockHelper smartLockHelper = this.helper;
        Intrinsics.checkNotNullParameter(smartLockHelper, "this$0");
        // Acts like a mode 0 failure whatever the mode, and does nothing if the state is already
        // IDLE.
        if (smartLockHelper.state != SmartLockState.IDLE) {
            smartLockHelper.handler.removeCallbacks(smartLockHelper.timeoutRunnable);
            smartLockHelper.resetToIdle();
        }
    }
}
