/*
 * Handles the two buttons of the site rules screen; the action code given at construction decides
 * which one a click means. Action 0 confirms the rules. It needs the activity's checkbox to be
 * checked, then logs an accepted event and closes the screen; otherwise it shows an error message.
 * Any other action starts adding an account through the activity's auth provider, logs a declined
 * event and closes the screen.
 */
package by.dorrinix.authentication.feature.site_rules;

import android.view.View;
import android.widget.CompoundButton;

import by.dorrinix.advert.R;
import by.dorrinix.authentication.AccountSessionManager;
import by.dorrinix.authentication.OnlinerAccountManager;

import analytics.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;
import by.dorrinix.ui.base.ViewHelpers;

public final class SiteRulesClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 is the confirm path, and every other value is the alternative
     * path.
     */
    public final int action;
    public final SiteRulesActivity activity;

    public SiteRulesClickListener(SiteRulesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SiteRulesActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    // $stable is the Compose compiler's stability field of the activity; the value read
                    // is not used.
                    int defaultInt = SiteRulesActivity.$stable;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    CompoundButton rulesCheckBox = activity.rulesCheckBox;
                    // A null checkbox means the property was never assigned, so this throws
                    // instead of going on.
                    if (rulesCheckBox == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rulesCheckBox");
                        throw null;
                    }
                    if (rulesCheckBox.isChecked()) {
                        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                        AnalyticsTracker.track(new SiteRulesAcceptedEvent(true));
                        activity.finish();
                    } else {
                        // The rules screen stays open and nothing is tracked, so the user can tick
                        // the box and press again.
                        ViewHelpers.showColoredMessage(activity, activity.getString(R.string.accept_site_rules_toast_error),
                                R.color.re_500);
                    }
                    return;
                }
            default:
                {
                    int defaultInt = SiteRulesActivity.$stable;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The account flow starts before finish, while the activity can still launch
                    // it. The second argument is null.
                    activity.getAuthProvider().addAccount(activity, null);
                    AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                    AnalyticsTracker.track(new SiteRulesAcceptedEvent(false));
                    activity.finish();
                    return;
                }
        }
    }
}
