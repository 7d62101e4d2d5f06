/*
 * Click listener that tells every SubscriptionListener registered on a ProfileActivity to refresh
 * its subscribers. Both branches of the switch run the same code, so the type value chosen at
 * construction does not change the outcome. An empty subscriber list makes a click do nothing, and
 * a null list fails the not-null check with an exception.
 */
package by.dorrinix.ab.activity.profile;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SubscriberNotifyClickListener implements View.OnClickListener {

    public final int type;
    public final ProfileActivity activity;

    public SubscriberNotifyClickListener(ProfileActivity profileActivity, int i) {
        this.type = i;
        this.activity = profileActivity;
    }

    @Override
    public final void onClick(View it) {
        switch (type) {
            case 0:
                {
                    ProfileActivity profileActivity = activity;
                    int i = ProfileActivity.STABLE;
                    Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                    List subscribers = profileActivity.getSubscribers();
                    Intrinsics.checkNotNullExpressionValue(subscribers, "subscribers");
                    // Each listener is notified in list order; the raw list is cast on the
                    // assumption that it holds only SubscriptionListener instances.
                    for (SubscriptionListener subscriptionListener : (List<SubscriptionListener>) subscribers) {
                        subscriptionListener.refreshSubscribers();
                    }
                    return;
                }
            default:
                {
                    ProfileActivity profileActivity = activity;
                    int i2 = ProfileActivity.STABLE;
                    Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                    List subscribers = profileActivity.getSubscribers();
                    Intrinsics.checkNotNullExpressionValue(subscribers, "subscribers");
                    for (SubscriptionListener subscriptionListener : (List<SubscriptionListener>) subscribers) {
                        subscriptionListener.refreshSubscribers();
                    }
                    return;
                }
        }
    }
}
