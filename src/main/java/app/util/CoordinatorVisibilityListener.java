/*
 * Animator listener that shows the given coordinator layout as its animation starts and hides it
 * once the animation ends.
 */
package app.util;

import android.animation.Animator;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.jetbrains.annotations.NotNull;
import by.dorrinix.ui.base.ViewHelpers;

/**
 * Calls m0 when the animation starts and G when it ends; slideOut attaches it.
 */
public final class CoordinatorVisibilityListener extends DefaultAnimatorListener {

    public final View view;

    public CoordinatorVisibilityListener(@NotNull CoordinatorLayout coordinatorLayout) {
        this.view = coordinatorLayout;
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
        ViewHelpers.show(this.view);
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        // Hiding only at the end, after showing at the start, keeps the layout visible for the
        // whole time it is moving.
        ViewHelpers.hide(this.view);
    }

}
