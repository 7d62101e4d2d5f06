/*
 * Handles taps on advert screen views, and the kind given at construction picks the action. Kind 0
 * asks the activity's presenter to load the advert again. Any other kind logs a send-message
 * analytics event, then shows login when the account is not logged in or starts a chat when it is.
 */
package by.dorrinix.ab.activity.advert;

import android.view.View;

import by.dorrinix.abtest.util.AnalyticsTracker;

public final class AdvertClickListener implements View.OnClickListener {
    public final AdvertActivity activity;
    public final int kind;

    public AdvertClickListener(AdvertActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.requirePresenter().loadAdvert();
                break;
            default:
                AnalyticsTracker tracker = AnalyticsTracker.instance;
                if (tracker == null) {
                    throw new RuntimeException("Firebase Analytics wa not set up");
                }
                // The advert may still be null at tap time, and then the event is logged with a
                // null analytic entity.
                AnalyticsTracker.logAdEvent(tracker, "send_message", (activity.getAdvert() != null ? activity.getAdvert().advertAnalyticEntity : null), "ad_view");

                AdvertPresenter presenter = activity.requirePresenter();
                if (!presenter.getAccountManager().isLoggedIn()) {
                    presenter.getViewState().showLogin();
                } else {
                    presenter.startChat();
                }
                break;
        }
    }
}
