/*
 * Click handler that ReviewStatsProgressModel creates on every bind, once for the arrow and once
 * for the whole row. It captures the ReviewProgress and listener of that bind, and on a click
 * passes them to ReviewExpandHolder.updateReviewExpansion.
 */
package app.advert.reviews;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import review.ReviewStatsHolder;

public final class ReviewProgressClickListener implements View.OnClickListener {

    public final ReviewExpandHolder holder;
    public final ReviewProgress data;
    public final ReviewStatsHolder listener;
    /**
     * In the shown binding this is 0 for the arrow and 1 for the row. Any value other than 0 takes
     * the default branch.
     */
    public final int kind;

    public ReviewProgressClickListener(ReviewExpandHolder holder, ReviewProgress data, ReviewStatsHolder listener, int kind) {
        this.holder = holder;
        this.data = data;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {

        // Every kind runs the same static update with data and listener. The holder is only passed
        // to Intrinsics.checkNotNullParameter.
        switch (kind){
            case 0:
                // Fails on a null holder before any update runs.
                Intrinsics.checkNotNullParameter(holder, "this$0");
                ReviewExpandHolder.updateReviewExpansion(data, listener);
                return;
            default:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                ReviewExpandHolder.updateReviewExpansion(data, listener);
                return;
        }
    }
}
