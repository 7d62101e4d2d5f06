/*
 * Click handler for the plus and minus buttons of one review mark. It works out the new selection
 * from the holder's current state, reports it to the listener's presenter, and then stores and
 * shows the selection on the holder. A tap on the state that is already selected clears it to
 * NONE.
 */
package by.dorrinix.ab.epoxy_holders.review;

import android.view.View;

import by.dorrinix.ab.activity.create_review.third_step.ThirdStepCreatingReviewFragment;
import by.dorrinix.ab.repository.model.car_review.mark.ReviewMarkEntity;
import by.dorrinix.ab.repository.model.car_review.mark.ReviewMarkSelectedState;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewMarkClickListener implements View.OnClickListener {
    /**
     * 0 selects PLUS; any other value selects MINUS.
     */
    public final int action;
    public final ReviewMarkHolder holder;
    public final ReviewMarkListener listener;
    /**
     * Its id identifies the mark to the presenter and must be non-null, otherwise the check throws
     * before updateMark runs.
     */
    public final ReviewMarkEntity mark;

    public ReviewMarkClickListener(ReviewMarkHolder reviewMarkHolder, ReviewMarkListener reviewMarkListener, ReviewMarkEntity reviewMarkEntity, int i) {
        this.action = i;
        this.holder = reviewMarkHolder;
        this.listener = reviewMarkListener;
        this.mark = reviewMarkEntity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ReviewMarkListener listener = this.listener;
        ReviewMarkEntity mark = this.mark;
        ReviewMarkHolder holder = this.holder;
        switch (action) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(mark, "$this_run");
                    // The state is read from the holder at click time, so repeated taps toggle
                    // correctly without rebuilding this listener.
                    ReviewMarkSelectedState current = holder.getSelectedState();
                    // Clicking the already selected state clears the selection.
                    ReviewMarkSelectedState state = ReviewMarkSelectedState.PLUS;
                    if (current == state) {
                        state = ReviewMarkSelectedState.NONE;
                    }
                    // A null listener skips the presenter, but the holder still updates. A
                    // listener that is not the fragment throws ClassCastException.
                    if (listener != null) {
                        ThirdStepCreatingReviewFragment fragment = (ThirdStepCreatingReviewFragment) listener;
                        String markId = mark.id;
                        Intrinsics.checkNotNullParameter(markId, "markId");
                        Intrinsics.checkNotNullParameter(state, "selection");
                        fragment.getPresenter().updateMark(markId, state, true);
                    }
                    // These run after the presenter is notified, so the holder is set and drawn
                    // with the same value just sent.
                    holder.setSelectedState(state);
                    holder.showSelectedState(state);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(mark, "$this_run");
                    ReviewMarkSelectedState current = holder.getSelectedState();
                    // Example: with current PLUS, a tap here gives MINUS; with current MINUS, it
                    // gives NONE.
                    ReviewMarkSelectedState state = ReviewMarkSelectedState.MINUS;
                    if (current == state) {
                        state = ReviewMarkSelectedState.NONE;
                    }
                    if (listener != null) {
                        ThirdStepCreatingReviewFragment fragment = (ThirdStepCreatingReviewFragment) listener;
                        String markId = mark.id;
                        Intrinsics.checkNotNullParameter(markId, "markId");
                        Intrinsics.checkNotNullParameter(state, "selection");
                        fragment.getPresenter().updateMark(markId, state, true);
                    }
                    // The same order as the PLUS branch: presenter first, then the stored state,
                    // then the display.
                    holder.setSelectedState(state);
                    holder.showSelectedState(state);
                    return;
                }
        }
    }
}
