package app.util4;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

public final class GroupVisibilityListener extends DefaultAnimatorListener {

    public final View view;

    /**
     * Takes only a ViewGroup though the field is a View; circularReveal passes its group here.
     */
    public GroupVisibilityListener(@NotNull ViewGroup view) {
        this.view = view;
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
