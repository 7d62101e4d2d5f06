/*
 * Looks up views by id from whichever of an activity, a fragment or a root view was supplied. It
 * uses that lookup to switch the child a ViewAnimator container displays.
 */
package by.dorrinix.abtest.util;

import android.app.Activity;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.fragment.app.Fragment;

public final class ViewFinder {
    public final Activity activity;
    public final Fragment fragment;
    public final View view;
    public final int containerId;

    public ViewFinder(Activity activity, Fragment fragment, View view, int containerId) {
        this.activity = activity;
        this.fragment = fragment;
        this.view = view;
        this.containerId = containerId;
    }

    /**
     * Lookup order is activity, then a fragment that has a view, then the plain view. A fragment
     * without a view falls through to the view, and if all are missing, the lookup throws.
     */
    public final View findView(int viewId) {
        if (activity != null) {
            return activity.findViewById(viewId);
        }

        if (fragment != null && fragment.getView() != null) {
            return fragment.getView() != null ? fragment.getView().findViewById(viewId) : null;
        }

        if (view != null) {
            return view.findViewById(viewId);
        }

        throw new IllegalStateException("You should provide valid activity, fragment or view.");
    }

    public final void showChild(int childId) {
        // The cast throws ClassCastException if containerId names a view that is not a
        // ViewAnimator.
        ViewAnimator contentView = (ViewAnimator) findView(containerId);
        View nextChildView = findView(childId);

        if (contentView != null && nextChildView != null) {
            // Skips setDisplayedChild when the child is already shown. indexOfChild returns -1 for
            // a view that is not a direct child.
            if (contentView.getDisplayedChild() != contentView.indexOfChild(nextChildView)) {
                contentView.setDisplayedChild(contentView.indexOfChild(nextChildView));
            }
        }
    }
}
