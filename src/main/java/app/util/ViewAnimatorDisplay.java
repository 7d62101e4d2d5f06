/*
 * Wraps a ViewAnimator so a caller can switch it to a given child view, changing the displayed
 * index only when it differs from that child's index.
 */
package app.util;

import android.view.View;
import android.widget.ViewAnimator;

import org.jetbrains.annotations.NotNull;

public final class ViewAnimatorDisplay {

    public final ViewAnimator viewAnimator;


    public ViewAnimatorDisplay(ViewAnimator viewAnimator) {
        this.viewAnimator = viewAnimator;
    }

    public static ViewAnimatorDisplay from(ViewAnimator viewAnimator) {
        return new ViewAnimatorDisplay(viewAnimator);
    }

    public final void showView(@NotNull View view) {
        ViewAnimator viewAnimator1 = this.viewAnimator;
        int i = viewAnimator1.indexOfChild(view);
        if (viewAnimator1.getDisplayedChild() != i) {
            viewAnimator1.setDisplayedChild(i);
        }
    }
}
