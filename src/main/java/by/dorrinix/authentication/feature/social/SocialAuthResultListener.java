/*
 * Receives activity results for an authentication screen, and kind decides how a result is read.
 * Kinds 0 and 1 act the same way: a RESULT_OK with data passes the intent to processSocialIntent,
 * and anything else is ignored. Other kinds also look for result code 42, the code the social
 * activity finishes with on error, and show its authentication_message text.
 */
package by.dorrinix.authentication.feature.social;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class SocialAuthResultListener implements androidx.activity.result.ActivityResultCallback {
    public final int kind;
    public final BaseAuthenticationActivity activity;

    /**
     * Takes the narrower activity type but stores it as its base type, which is all
     * onActivityResult needs.
     */
    public SocialAuthResultListener(OnlinerAuthenticationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        int kind = this.kind;
        BaseAuthenticationActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Cancelled results, or results without data, do nothing, so the screen stays
                    // as it was.
                    if (activityResult.getResultCode() == Activity.RESULT_OK) {
                        Intent data = activityResult.getData();
                        if (data != null) {
                            activity.processSocialIntent(data);
                        }
                    }
                    return;
                }
            case 1:
                {
                    androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (activityResult.getResultCode() == Activity.RESULT_OK) {
                        Intent data = activityResult.getData();
                        if (data != null) {
                            activity.processSocialIntent(data);
                        }
                    }
                    return;
                }
            default:
                {
                    androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    int resultCode = activityResult.getResultCode();
                    Intent data = activityResult.getData();
                    // Code 42 with data shows the message, and a null extra is still passed on to
                    // showErrorMessage.
                    if (resultCode == 42 && data != null) {
                        activity.showErrorMessage(data.getStringExtra("authentication_message"));
                    }
                    // This is checked apart from the error case. Both cannot hold for one result,
                    // because the two result codes differ.
                    if (activityResult.getResultCode() == Activity.RESULT_OK && data != null) {
                        activity.processSocialIntent(data);
                    }
                    return;
                }
        }
    }
}
