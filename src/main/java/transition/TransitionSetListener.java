/*
 * Attached by TransitionSet.start to every child, this listener turns the first child start into a
 * single set start, guarded by started, and the last child end into the set's end. With three
 * children, notifyEnd fires on the third child end.
 */
package transition;

public final class TransitionSetListener extends TransitionListener {
    public TransitionSet transitionSet;

    @Override
    public final void onTransitionStart(Transition transition) {
        TransitionSet set = transitionSet;
        if (!set.started) {
            set.notifyStart();
            set.started = true;
        }
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        TransitionSet set = transitionSet;
        --set.childrenRemaining;
        if (set.childrenRemaining == 0) {
            set.started = false;
            set.notifyEnd();
        }
        // Detaching after the end keeps a reused child from decrementing the count twice.
        transition.removeListener(this);
    }
}
