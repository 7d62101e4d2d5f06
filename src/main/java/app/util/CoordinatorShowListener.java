/*
 * Animator listener that makes the given coordinator layout visible as soon as an animation
 * starts, so a slide-in is seen from its first frame; its other callbacks do nothing.
 */
package app.util;

import android.animation.Animator;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.jetbrains.annotations.NotNull;
import by.dorrinix.ui.base.ViewHelpers;

public final class CoordinatorShowListener extends DefaultAnimatorListener {

    public final View view;

    public CoordinatorShowListener(@NotNull CoordinatorLayout coordinatorLayout) {
        this.view = coordinatorLayout;
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
        ViewHelpers.show(this.view);
    }

}
