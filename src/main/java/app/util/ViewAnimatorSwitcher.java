/*
 * Switches a ViewAnimator found by id to a child that is also found by id. Both lookups use
 * whichever of an activity, a fragment or a root view was supplied, in that fixed priority, and
 * fail with an IllegalStateException when none is usable.
 */
package app.util;

import android.app.Activity;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.fragment.app.Fragment;

public final class ViewAnimatorSwitcher {

    public final Activity activity;
    public final Fragment fragment;
    public final View rootView;
    public final int animatorId;

    public ViewAnimatorSwitcher(Activity activity, Fragment fragment, View rootView, int animatorId) {
        this.activity = activity;
        this.fragment = fragment;
        this.rootView = rootView;
        this.animatorId = animatorId;
    }

    /**
     * Both ids resolve through findView; the displayed child changes only when its index differs
     * from the current one.
     */
    public final void showChild(int viewId) {
        View animatorView = this.findView(this.animatorId);
        ViewAnimator animator = (ViewAnimator) animatorView;
        View child = this.findView(viewId);
        int childIndex = animator.indexOfChild(child);
        if (animator.getDisplayedChild() != childIndex) {
            animator.setDisplayedChild(childIndex);
        }
    }

    // Looks the view up in the activity, then the fragment's view, then the root view.
    public final View findView(int id) {
        if (this.activity != null) {
            return this.activity.findViewById(id);
        } else if (this.fragment != null && this.fragment.getView() != null) {
            return this.fragment.requireView().findViewById(id);
        } else if (this.rootView != null) {
            return this.rootView.findViewById(id);
        } else {
            throw new IllegalStateException("You should provide valid activity, fragment or view.");
        }
    }
}
