/*
 * Switches the collapsing toolbar's text on and off as an AppBarLayout scrolls, on one of two
 * screens picked by mode: 0 drives a ProfileActivity and any other value drives a
 * SubscriptionsActivity. The activity is cast to the type matching mode, so mode and activity must
 * agree or the cast throws ClassCastException. Each branch stores the app bar's total scroll range
 * in an activity field on the first callback, with -1 meaning not yet stored. A boolean flag on
 * the activity records whether the title is currently shown, so the title is only rewritten when
 * that state flips, not on every scroll frame.
 */
package by.dorrinix.ab.activity.profile;

import app.activity.DebugBaseActivity;
import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.subscriptions.SubscriptionsActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import kotlin.jvm.internal.Intrinsics;

import lazy.LazyValue;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final int mode;
    public final DebugBaseActivity activity;

    public AppBarOffsetListener(DebugBaseActivity debugBaseActivity, int i) {
        this.mode = i;
        this.activity = debugBaseActivity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appbarLayout, int verticalOffset) {
        switch (mode) {
            case 0:
                {
                    ProfileActivity profileActivity = (ProfileActivity) activity;
                    int i = ProfileActivity.STABLE;
                    Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                    // The value from getSelectedTab is used as the cached total scroll range, and
                    // -1 means it has not been stored yet; on that first pass the title is also
                    // blanked.
                    int scrollRange = profileActivity.getSelectedTab();
                    CollapsingToolbarLayout collapsingToolbar = profileActivity.getCollapsingToolbar();
                    if (scrollRange == -1) {
                        collapsingToolbar.setTitle(" ");
                        scrollRange = appbarLayout.getTotalScrollRange();
                        profileActivity.setSelectedTab(scrollRange);
                    }
                    // The offset runs from 0 down to minus the total range, so a sum of 0 means
                    // fully collapsed: with a range of 300 and an offset of -300, the name or the
                    // fallback label is shown.
                    if (scrollRange + verticalOffset == 0) {
                        CollapsingToolbarLayout toolbarLayout = collapsingToolbar;
                        ProfileEntity profile = profileActivity.getCurrentProfile();
                        String title;
                        if (profile == null || (title = profile.name) == null) {
                            title = profileActivity.getString(R.string.label_profile);
                        }
                        toolbarLayout.setTitle(title);
                        profileActivity.setWasResumed(true);
                        return;
                    } else if (profileActivity.getWasResumed()) {
                        collapsingToolbar.setTitle(" ");
                        profileActivity.setWasResumed(false);
                        return;
                    } else {
                        return;
                    }
                }
            default:
                {
                    SubscriptionsActivity subscriptionsActivity = (SubscriptionsActivity) activity;
                    Intrinsics.checkNotNullParameter(subscriptionsActivity, "this$0");
                    if (subscriptionsActivity.getLastPosition() == -1) {
                        // The range is cached only once, while getLastPosition still returns -1.
                        Integer scrollRange = appbarLayout != null ? Integer.valueOf(appbarLayout.getTotalScrollRange()) : null;
                        Intrinsics.checkNotNull(scrollRange);
                        subscriptionsActivity.setLastPosition(scrollRange);
                    }
                    // The title becomes visible within 100 pixels of full collapse: with a range
                    // of 400 and an offset of -350, the sum is 50 and the dark colours are
                    // applied.
                    if (subscriptionsActivity.getLastPosition() + verticalOffset < 100) {
                        subscriptionsActivity.getToolbar().setTitleTextColor(ContextCompat.getColor(subscriptionsActivity, R.color.black_primary));
                        subscriptionsActivity.getToolbar().setSubtitleTextColor(ContextCompat.getColor(subscriptionsActivity, R.color.black_disabled));
                        subscriptionsActivity.setInitialLoad(true);
                        return;
                    } else if (subscriptionsActivity.isInitialLoad()) {
                        subscriptionsActivity.getToolbar().setTitleTextColor(ContextCompat.getColor(subscriptionsActivity, R.color.transparent));
                        subscriptionsActivity.getToolbar().setSubtitleTextColor(ContextCompat.getColor(subscriptionsActivity, R.color.transparent));
                        subscriptionsActivity.setInitialLoad(false);
                        return;
                    } else {
                        return;
                    }
                }
        }
    }
}
