/*
 * Base for animator listeners whose callbacks are empty; subclasses can override only start and
 * end, since repeat and cancel are final no-ops.
 */
package app.util;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public abstract class DefaultAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(@NotNull Animator animator) {
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
    }
}
