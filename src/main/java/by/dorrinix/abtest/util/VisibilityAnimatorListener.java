/*
 * The one constructor fixes mode 0 and visible true. With those values, the end of the animation
 * hides the view through ViewHelpers.hide, then invokes the callback. The start of the animation
 * falls through to the adapter's default.
 */
package by.dorrinix.abtest.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import by.dorrinix.ui.base.ViewHelpers;

/**
 * Listener which handles visibility animations.
 */
public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {

    public final int mode;
    public final boolean visible;
    public final View view;
    /**
     * Cast to Function0 and invoked only in mode 0.
     */
    public final Object callback;

    public VisibilityAnimatorListener(View view, Function0 callback) {
        super();
        this.mode = 0;
        this.visible = true;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(animator, "animation");
                if (visible) {
                    ViewHelpers.hide(view);
                } else {
                    ViewHelpers.makeInvisible(view);
                }
                ((Function0) callback).invoke();
                break;
            }
            default: {
                if (!visible) {
                    view.setVisibility(View.INVISIBLE);
                }
                break;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (mode) {
            case 1: {
                // Showing the view at the start makes a fade-in visible from its first frame.
                if (visible) {
                    view.setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                super.onAnimationStart(animator);
            }
        }
    }
}
