package by.dorrinix.core.review;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import by.dorrinix.advert.activity.SendAppReviewActivity;
import by.dorrinix.ab.activity.adverts.AdvertsActivity;
import by.dorrinix.abtest.util.AppUtils;
import by.dorrinix.core.common.widget.RatingBar;

// import crash.TrackerHolder;

// import reporting.EventHub;
// import reporting.ExceptionLogTask;

import app.tasks.DispatchCallable;

/**
 * Handles a tap in the rate-us dialog. Mode 0 routes by rating; any other mode only records it.
 * Both paths end with fragment.dismiss().
 */
public final class RatingClickListener implements View.OnClickListener {
    public final int mode;
    public final RateUsDialogFragment fragment;
    public final RatingBar ratingBar;

    public RatingClickListener(RateUsDialogFragment fragment, RatingBar ratingBar, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.ratingBar = ratingBar;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        RatingBar ratingBar = this.ratingBar;
        RateUsDialogFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                ReviewHost host = fragment.getListener();
                // With no listener nothing is recorded or opened, but p5 below still runs.
                if (host != null) {
                    int rating = ratingBar.getRating();
                    // Throws ClassCastException if the host is any other ReviewHost.
                    AdvertsActivity activity = (AdvertsActivity) host;
                    // Ratings of 4 and 5 are recorded and open the rate-app intent; lower ratings
                    // are not passed to the presenter and open SendAppReviewActivity instead.
                    if (rating >= 4) {
                        activity.getPresenter().onRatingSelected(rating);
                        try {
                            activity.startActivity(AppUtils.createRateAppIntent(activity));
                        } catch (ActivityNotFoundException exception) {
                            // Record the failure as a non-fatal exception
                            /* Left out: Crashlytics' internals (its controller's non-fatal log task) merged into this class, no Crashlytics set up here to take it; the failed rate-app intent goes unrecorded.
                            EventHub hub = TrackerHolder.getInstance().core.controller;
                            // The thread is captured here, on the click thread, before the log
                            // task is handed to the worker.
                            Thread thread = Thread.currentThread();
                            hub.worker.submit(
                                    new DispatchCallable(
                                            hub.worker,
                                            new ExceptionLogTask(
                                                    hub,
                                                    System.currentTimeMillis(),
                                                    exception,
                                                    thread
                                            ),
                                            4
                                    )
                            );
                            */
                        }
                    } else {
                        Intent intent = new Intent(activity, SendAppReviewActivity.class);
                        intent.putExtra("KEY_RATING", (Integer) rating);
                        activity.startActivity(intent);
                    }
                }
                fragment.dismiss();
                break;
            default:
                // Any mode other than 0 records the rating without opening a screen.
                ReviewHost host2 = fragment.getListener();
                if (host2 != null) {
                    int rating2 = ratingBar.getRating();
                    ((AdvertsActivity) host2).getPresenter().onRatingSelected(rating2);
                }
                fragment.dismiss();
                break;
        }
    }
}
