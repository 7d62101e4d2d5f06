/*
 * Builds and runs view animations: alpha fades, circular reveals and vertical slides of a
 * coordinator layout. The fade methods start their animators at once and skip views already in the
 * target state. The circular and slide methods return configured animators for the caller to
 * start. Visibility changes are left to the listener attached to each animator.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import by.dorrinix.abtest.util.ViewFadeListener;
import app.interpolation.AccelerateInterpolatorCompat;
import org.jetbrains.annotations.NotNull;
import by.dorrinix.ui.base.ViewHelpers;

public abstract class ViewAnimations {

    public static void fadeIn(@NotNull View view) {
        if (ViewHelpers.isVisible(view)) {
            return;
        }
        // Runs from fully transparent to opaque over the platform's short animation duration.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f);
        objectAnimator.setDuration(view.getResources().getInteger(android.R.integer.config_shortAnimTime));
        objectAnimator.setInterpolator(new AccelerateInterpolatorCompat());
        objectAnimator.addListener(new ViewFadeListener(view, 1));
        objectAnimator.start();
    }

    /**
     * Shrinks a circle from startRadius to zero around the given centre. Without a radius it uses
     * the distance from the view's top-left corner to the centre; for example, centre (30, 40)
     * gives 50.
     */
    public static Animator circularReveal(ViewGroup group, int centerX, int centerY, Float startRadius) {
        float radius;
        if (startRadius != null) {
            radius = startRadius;
        } else {
            radius = (float) Math.hypot(centerX, centerY);
        }

        Animator animator = ViewAnimationUtils.createCircularReveal(group, centerX, centerY, radius, 0.0F);
        animator.addListener(new GroupVisibilityListener(group));
        animator.setDuration(200L);
        return animator;
    }

    /**
     * Grows a circle from zero to endRadius, with the same default as circularReveal; its listener
     * keeps the view shown at both start and end.
     */
    public static Animator circularHide(@NotNull View view, int centerX, int centerY, Float endRadius) {
        float radius;
        if (endRadius != null) {
            radius = endRadius;
        } else {
            radius = (float) Math.hypot(centerX, centerY);
        }

        Animator animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0.0F, radius);
        animator.addListener(new ViewVisibilityListener(view));
        animator.setDuration(200L);
        return animator;
    }

    /**
     * hideAsGone selects the hidden state to test and to pass to the listener: an already gone
     * view is skipped when it is true, and an invisible one when it is false.
     */
    public static void toggleFade(@NotNull View view, boolean hideAsGone) {
        if (ViewHelpers.isGone(view) && hideAsGone) {
            return;
        }
        if (ViewHelpers.isInvisible(view) && !hideAsGone) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.0f);
        animator.setDuration(view.getResources().getInteger(android.R.integer.config_shortAnimTime));
        animator.setInterpolator(new AccelerateInterpolatorCompat());
        animator.addListener(new transition.ViewFadeListener(view, 2, hideAsGone));
        animator.start();
    }

    @NotNull
    public static AnimatorSet slideIn(@NotNull CoordinatorLayout coordinatorLayout) {
        // Moves the layout from one full height below its place up to its resting position over
        // 400 ms; the listener shows it on start.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(coordinatorLayout, View.TRANSLATION_Y, (float)coordinatorLayout.getHeight(), 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator);
        animatorSet.setDuration(400L);
        animatorSet.addListener(new CoordinatorShowListener(coordinatorLayout));
        return animatorSet;
    }

    @NotNull
    public static AnimatorSet slideOut(@NotNull CoordinatorLayout coordinatorLayout) {
        // The reverse of slideIn, run over 200 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(coordinatorLayout, View.TRANSLATION_Y, 0f, (float) coordinatorLayout.getHeight());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator);
        animatorSet.setDuration(200L);
        animatorSet.addListener(new CoordinatorVisibilityListener(coordinatorLayout));
        return animatorSet;
    }
}
