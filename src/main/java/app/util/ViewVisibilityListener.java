/*
 * Animator listener that shows the view both when its animation starts and when it ends, so the
 * view stays visible after a circular reveal that grows it.
 */
package app.util;

import android.animation.Animator;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import by.dorrinix.ui.base.ViewHelpers;

public final class ViewVisibilityListener extends DefaultAnimatorListener {

    public final View view;

    public ViewVisibilityListener(@NotNull View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
        ViewHelpers.show(this.view);
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        ViewHelpers.show(this.view);
    }

}
