/*
 * Locks the rating bar during a transition: onTransitionStart disables it, so it takes no input
 * while the animation runs, and onTransitionEnd enables it again. The pause, resume and cancel
 * callbacks do nothing, so only start and end change the bar's state.
 */
package by.dorrinix.core.review;

import by.dorrinix.core.common.widget.RatingBar;

import androidx.transition.Transition;
import androidx.transition.Transition.TransitionListener;

public final class RatingTransitionListener implements TransitionListener {
    public final RatingBar ratingBar;

    public RatingTransitionListener(RatingBar ratingBar) {
        this.ratingBar = ratingBar;
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        this.ratingBar.setEnabled(false);
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        this.ratingBar.setEnabled(true);
    }
}
