package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Mode 0 shows the view as a fade-in starts; any other mode is a fade-out, which hides the view
 * when it ends, removing it from the layout when gone is set.
 */
public final class ViewFadeListener extends AnimatorListenerAdapter {
    public final View view;
    public final int mode;
    public final boolean gone;

    public ViewFadeListener(View view, int mode, boolean gone) {
        this.view = view;
        this.mode = mode;
        this.gone = gone;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (mode == 0) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (mode != 0) {
            view.setVisibility(gone ? View.GONE : View.INVISIBLE);
        }
    }
}
