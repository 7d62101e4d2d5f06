/*
 * Click handler with two behaviours chosen by kind. Kind 0 opens a fixed web page in a Custom Tab
 * over the activity, and any other value closes the activity.
 */
package by.dorrinix.authentication.feature.social;

import android.view.View;

import app.util.CustomTabsHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SocialAuthClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseAuthenticationActivity activity;

    public SocialAuthClickListener(BaseAuthenticationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        BaseAuthenticationActivity activity = this.activity;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CustomTabsHelper.openUrlInCustomTab(activity, "https://blog.portal.example/politika-konfidencialnosti");
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Closing the activity is the only effect; no result is set here.
                activity.finish();
                return;
        }
    }
}
