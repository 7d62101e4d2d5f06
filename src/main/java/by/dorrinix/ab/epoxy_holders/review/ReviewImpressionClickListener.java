/*
 * Click handler for the like and dislike controls of a review. The action chosen at construction
 * decides which impression a tap asks for. It vibrates through the ReviewVoteHolder and then
 * reports the resulting impression to the listener. A tap on the impression that is already active
 * asks for NONE instead.
 */
package by.dorrinix.ab.epoxy_holders.review;

import android.view.View;

import by.dorrinix.ab.activity.review.ReviewDetailsActivity;

import app.review.entity.ReviewImpression;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewImpressionClickListener implements View.OnClickListener {
    /**
     * 0 selects LIKE; any other value selects DISLIKE.
     */
    public final int action;
    public final ReviewVoteHolder holder;
    /**
     * The impression captured when the listener was built. Toggling compares against this value,
     * not against anything read at click time.
     */
    public final ReviewImpression impression;
    public final ReviewImpressionListener listener;

    public ReviewImpressionClickListener(ReviewVoteHolder reviewVoteHolder, ReviewImpression reviewImpression, ReviewImpressionListener reviewImpressionListener, int i) {
        this.action = i;
        this.holder = reviewVoteHolder;
        this.impression = reviewImpression;
        this.listener = reviewImpressionListener;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ReviewImpressionListener listener = this.listener;
        ReviewImpression impression = this.impression;
        ReviewVoteHolder holder = this.holder;
        switch (action) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(impression, "$impression");
                    // The vibration happens before dispatch and also when listener is null.
                    holder.vibrate();
                    // Clicking the current impression again resets it.
                    ReviewImpression selected = ReviewImpression.LIKE;
                    // Example: with impression LIKE, action 0 sends NONE; with impression DISLIKE,
                    // action 0 sends LIKE.
                    if (impression == selected) {
                        selected = ReviewImpression.NONE;
                    }
                    if (listener != null) {
                        ((ReviewDetailsActivity) listener).onImpressionClick(selected);
                    }
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(impression, "$impression");
                    holder.vibrate();
                    // Mirror of case 0. Example: with impression DISLIKE, a tap sends NONE; with
                    // impression LIKE, it sends DISLIKE.
                    ReviewImpression selected = ReviewImpression.DISLIKE;
                    if (impression == selected) {
                        selected = ReviewImpression.NONE;
                    }
                    if (listener != null) {
                        ((ReviewDetailsActivity) listener).onImpressionClick(selected);
                    }
                    return;
                }
        }
    }
}
