/*
 * Animator listener that shows the view group when its animation starts and hides it when the
 * animation ends, as circularReveal uses it for a circle that shrinks the group away.
 */
package app.util;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import by.dorrinix.ui.base.ViewHelpers;

public final class GroupVisibilityListener extends DefaultAnimatorListener {

    public final View view;

    public GroupVisibilityListener(@NotNull ViewGroup view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
        ViewHelpers.show(this.view);
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        ViewHelpers.hide(this.view);
    }

}
