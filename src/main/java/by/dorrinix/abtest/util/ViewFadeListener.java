package by.dorrinix.abtest.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import by.dorrinix.ui.base.ViewHelpers;

/**
 * Mode 0 makes the view visible as the animation starts, so a fade-in is seen from its first
 * frame. Other modes call ViewHelpers.show instead.
 */
public final class ViewFadeListener extends AnimatorListenerAdapter {

    public final int mode;

    public final View view;

    public ViewFadeListener(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(animator, "animation");
                view.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(animator, "animation");
                ViewHelpers.show(view);
            }
        }
    }
}
