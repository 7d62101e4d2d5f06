package app.util4;

import android.animation.Animator;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.jetbrains.annotations.NotNull;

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
        com.bumptech.glide.c_2.m0(this.view);
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        com.bumptech.glide.c_2.G(this.view);
    }

}
